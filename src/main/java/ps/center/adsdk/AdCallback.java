package ps.center.adsdk;

/**
 * ADManager's end of the start-up ad flow.
 */
public interface AdCallback {
    /**
     * @param loaded true when the ad config was loaded and the networks started, false when no
     *               ad ran or the splash ad is over
     */
    void adOver(boolean loaded);
}
