package ps.center.application.welcome.imp;

/**
 * Told once the ad config, the show rules and the bidding have all arrived.
 */
public interface ObserverRequestAdResult {
    void requestSuccess();
}
