package ps.center.adsdk.adm.rule;

/**
 * The places where the app shows ads, by their scene id in the show rules: 16 the mine page,
 * 21 leaving the app.
 */
public enum Scenes {
    /**
     * getScenesRule compares these ids exactly with the config's scene strings.
     */
    Scenes_15("15"), Scenes_16("16"), Scenes_21("21");

    public final String id;

    Scenes(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
