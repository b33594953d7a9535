package ps.center.adsdk.adm;

/**
 * The ad config's timers (seconds before switching to another source) and cache sizes.
 */
public class AdConstant {

    public static int otherSplashTime = 4;
    /**
     * Multiplied by 1000 for CSJ's splash load timeout, so 3 gives 3000 ms.
     */
    public static int csjSplashTime = 3;
    public static int insertTime = 15;
    public static int rewardVideoTime = 15;

    /** How many ads of each kind every network keeps loaded. */
    public static int splashCacheNumber = 1;
    public static int insertCacheNumber = 1;
    public static int feedCacheNumber = 1;

    /**
     * Takes the values in order: other splash, CSJ splash, insert, reward video.
     */
    public static void setTimers(int otherKaiping, int csjKaiping, int chaping, int jlvideo) {
        otherSplashTime = otherKaiping;
        csjSplashTime = csjKaiping;
        insertTime = chaping;
        rewardVideoTime = jlvideo;
    }

    /**
     * One number is set for all three caches.
     */
    public static void setCacheNumber(int number) {
        splashCacheNumber = number;
        insertCacheNumber = number;
        feedCacheNumber = number;
    }
}
