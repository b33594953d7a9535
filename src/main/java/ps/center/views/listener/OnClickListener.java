package ps.center.views.listener;

/**
 * The views package's name for ps.center.utils.ui.OnClickListener.
 */
public abstract class OnClickListener extends ps.center.utils.ui.OnClickListener {

    /**
     * Unlike the parent class, there is no default interval; it must be given.
     */
    public OnClickListener(long interval) {
        super(interval);
    }
}
