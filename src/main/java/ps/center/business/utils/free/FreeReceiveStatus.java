package ps.center.business.utils.free;

/**
 * How a claim of the free trial ended: given, nobody signed in, or turned down by the user
 * centre (already claimed, or no answer).
 */
public enum FreeReceiveStatus {
    /**
     * NOT_LOGIN is decided locally from uid 0. REFUSED comes from any error of tryVip.
     */
    SUCCESS, NOT_LOGIN, REFUSED
}
