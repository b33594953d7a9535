package ps.center.adsdk.player;

/**
 * What a player reports of the ad it plays.
 */
public interface PlayerEventListener {
    /**
     * Called by players, and by loaders through ADEventManager.
     */
    void onShow();

    void onClick();

    /**
     * @param isFinish true when the ad was played and closed, false when it could not be played
     */
    void onClose(boolean isFinish);
}
