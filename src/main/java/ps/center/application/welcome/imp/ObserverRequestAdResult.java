package ps.center.application.welcome.imp;

/**
 * Told once the ad config, the show rules and the bidding have all arrived, or that one of them
 * failed.
 */
public interface ObserverRequestAdResult {
    void requestSuccess();

    /**
     * Empty by default, so an observer that ignores failure need not implement it.
     */
    default void requestFail() {
    }
}
