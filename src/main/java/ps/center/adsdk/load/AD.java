package ps.center.adsdk.load;

/**
 * One ad type's state on one network in the bidding config.
 */
public class AD {
    public String adCode;
    public boolean isBidding;
    /**
     * 0 when the config's ecpm is missing or not an integer.
     */
    public int ecpm;
}
