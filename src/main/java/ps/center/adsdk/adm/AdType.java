package ps.center.adsdk.adm;

/**
 * One network's kind of ad; adType is the kind's name in the configs ("kaiping" splash,
 * "chaping" insert, "xxl" feed).
 */
public enum AdType {
    LITE_SPLASH_AD(AdnType.LITE, "kaiping"),
    BAIDU_INSERT_AD(AdnType.BAIDU, "chaping"),
    CSJ_INSERT_AD(AdnType.CSJ, "chaping"),
    KS_INSERT_AD(AdnType.KWAI, "chaping"),
    TENCENT_INSERT_AD(AdnType.TENCENT, "chaping"),
    LITE_INSERT_AD(AdnType.LITE, "chaping"),
    BAIDU_FEED_AD(AdnType.BAIDU, "xxl"),
    CSJ_FEED_AD(AdnType.CSJ, "xxl"),
    KS_FEED_AD(AdnType.KWAI, "xxl"),
    TENCENT_FEED_AD(AdnType.TENCENT, "xxl"),
    LITE_FEED_AD(AdnType.LITE, "xxl");

    public final AdnType adnType;
    /**
     * Compared with a rule step's ad_type and used as the getCache key, so these strings must
     * match the config's.
     */
    public final String adType;

    AdType(AdnType adnType, String adType) {
        this.adnType = adnType;
        this.adType = adType;
    }
}
