package app.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltenor.project.ui.dialog.FPSBottomDialog;

/**
 * Forwards a click to FPSBottomDialog.onFpsOptionClick together with the six views captured when
 * the listener was built, so the dialog logic can act on them.
 */
public final class FpsDialogClickListener implements View.OnClickListener {

    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final RecyclerView rv_fps;
    public final LinearLayout lin_lay;

    public FpsDialogClickListener(TextView text1, TextView text2, TextView text3, TextView text4, RecyclerView rv_fps, LinearLayout lin_lay) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.rv_fps = rv_fps;
        this.lin_lay = lin_lay;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed last, so the handler can tell which option was tapped.
        FPSBottomDialog.onFpsOptionClick(text1, text2, text3, text4, rv_fps, lin_lay, view);
    }
}
