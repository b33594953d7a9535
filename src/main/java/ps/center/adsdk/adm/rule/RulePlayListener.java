package ps.center.adsdk.adm.rule;

/**
 * Told when a scene's rule is done, or skipped.
 */
public interface RulePlayListener {
    /**
     * Not called for a rule that starts with no steps, nor after setFinish(true).
     */
    void onSuccess();
}
