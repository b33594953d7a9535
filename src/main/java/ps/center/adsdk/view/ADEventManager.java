package ps.center.adsdk.view;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ps.center.adsdk.player.PlayerEventListener;

/**
 * Hands an ad's events, reported by its loader, to the player that plays it, by the ad's
 * eventId.
 */
public class ADEventManager {

    /**
     * A ConcurrentHashMap, because SDK callbacks may read it from other threads. It takes no null
     * key or value, and nothing here removes entries.
     */
    public static final Map<String, PlayerEventListener> listeners = new ConcurrentHashMap<>();

    public static void registerEvent(String eventId, PlayerEventListener listener) {
        // Throws if eventId or listener is null, and replaces an earlier listener with the same
        // id.
        listeners.put(eventId, listener);
    }

    /**
     * The player listening to the ad; null when none does.
     */
    public static PlayerEventListener onEvent(String eventId) {
        // The null check is needed because ConcurrentHashMap.get(null) throws.
        return eventId == null ? null : listeners.get(eventId);
    }
}
