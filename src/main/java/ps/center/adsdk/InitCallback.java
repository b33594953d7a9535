package ps.center.adsdk;

/**
 * An ad network's start-up result.
 */
public interface InitCallback {
    void success();

    /**
     * Carries no code or message. Each network's error detail ends in its init class.
     */
    void fail();
}
