/*
 * Shows a full-screen dialog holding an empty FrameLayout that callers fill with an insert ad,
 * plus a close button, and tells an optional listener whenever the dialog is dismissed.
 */
package ps.center.adsdk.player;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ps.center.application.R;
import ps.center.application.databinding.BusinessDialogInsertAdBinding;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * 程序化插屏
 */
public class InsertAdDialog extends BaseDialogVB2<BusinessDialogInsertAdBinding> {

    public InsertAdListener listener;

    public InsertAdDialog(Context context) {
        super(context, R.style.dialogAlphaBack, 0, false);
    }

    @Override
    public BusinessDialogInsertAdBinding getLayout() {
        return BusinessDialogInsertAdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        setFullScreen();
    }

    @Override
    public void setListener() {
        binding.closeAdBtn.setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the dialog first, then hands back binding.insertView, the container the caller adds
     * the ad view to.
     */
    public FrameLayout showDialog(){
        show();
        return binding.insertView;
    }

    /**
     * 设置dialog全屏可见
     */
    public final void setFullScreen() {
        Window window = getWindow();
        // Without a window, the layout is left at its default size.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after every dismiss, whether it comes from the close button or any
        // other caller, and only if one was set.
        super.dismiss();
        if (listener != null)
            listener.close();
    }

    public void setInsertAdListener(InsertAdListener listener){
        this.listener = listener;
    }

    public interface InsertAdListener {
        void close();
    }
}
