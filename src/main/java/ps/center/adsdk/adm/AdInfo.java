package ps.center.adsdk.adm;

import java.util.Random;

/**
 * One loaded ad: the network's ad object, its kind, its price and the id its events go by.
 */
public class AdInfo {
    public String eventId;
    public AdType type;
    public int ecpm;
    public Object ad;
    /** The slot id of the source that CSJ's mediation showed (mode "3"). */
    public String nativeAdId;

    /**
     * Leaves eventId, type and ad null and ecpm at 0.
     */
    public AdInfo() {
    }

    /**
     * A new ad of the given kind, with an event id made as the loaders make it.
     */
    public AdInfo(AdType type, int ecpm) {
        this.type = type;
        this.ecpm = ecpm;
        // The millisecond time is followed by an unpadded random number from 0 to 999998. Time T
        // with random 42 gives T followed by 42.
        eventId = System.currentTimeMillis() + "" + new Random().nextInt(999999);
    }
}
