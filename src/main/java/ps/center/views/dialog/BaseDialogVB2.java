package ps.center.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog built on a view binding: onCreate sets getLayout()'s root as the content, then runs
 * initData and setListener.
 */
public abstract class BaseDialogVB2<T extends ViewBinding> extends Dialog {

    public T binding;
    private final int anim;

    public BaseDialogVB2(Context context) {
        // Theme 0 takes the context's default dialog theme; no animation; cancelable.
        this(context, 0, 0, true);
    }

    /**
     * cancelable false keeps the dialog open on back and outside touches.
     */
    public BaseDialogVB2(Context context, int theme, int anim, boolean cancelable) {
        super(context, theme);
        this.anim = anim;
        // Non-cancelable also keeps taps outside from closing it.
        setCancelable(cancelable);
    }

    public abstract T getLayout();

    public abstract void initData();

    public void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the first show; binding is null until then.
        binding = getLayout();
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Style 0 keeps the theme's animations.
        if (window != null && anim != 0) window.setWindowAnimations(anim);
        initData();
        setListener();
    }
}
