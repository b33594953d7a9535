package ps.center.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * Dialog built from a layout id with a theme and a window animation style (0 for none):
 * onCreate sets the layout, then runs initView and initData.
 */
public abstract class BaseDialog extends Dialog {

    private final int anim;

    public BaseDialog(Context context, int theme, int anim) {
        super(context, theme);
        this.anim = anim;
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so getLayout is read then.
        setContentView(getLayout());
        Window window = getWindow();
        // Style 0 keeps the theme's animations.
        if (window != null && anim != 0) window.setWindowAnimations(anim);
        // Runs after setContentView, so the layout's views can be found here.
        initView();
        initData();
    }

    /**
     * Hands a dialog's result back to its opener.
     */
    public interface Call {
        /**
         * The result is an Object; the opener casts it.
         */
        void call(Object o);
    }
}
