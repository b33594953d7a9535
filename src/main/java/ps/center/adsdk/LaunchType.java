package ps.center.adsdk;

/**
 * How the app came to show a splash ad.
 */
public enum LaunchType {
    /** Back in the foreground. */
    HOT
}
