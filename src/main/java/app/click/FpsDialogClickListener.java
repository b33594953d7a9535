/*
 * A click listener that holds six views of the FPS bottom dialog, fixed when it is constructed. On
 * each click it hands them to the dialog's static onFpsOptionClick handler. Because every click
 * forwards the same stored views, one instance can serve any number of option views.
 */
package app.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltenor.project.ui.dialog.FPSBottomDialog;

public final class FpsDialogClickListener implements View.OnClickListener {

    public final TextView tv_moren;
    public final TextView tv_moren_line;
    public final TextView tv_color;
    public final TextView tv_color_line;
    public final RecyclerView rv;
    public final LinearLayout ll_color;

    public FpsDialogClickListener(TextView tv_moren, TextView tv_moren_line, TextView tv_color, TextView tv_color_line, RecyclerView rv, LinearLayout ll_color) {
        this.tv_moren = tv_moren;
        this.tv_moren_line = tv_moren_line;
        this.tv_color = tv_color;
        this.tv_color_line = tv_color_line;
        this.rv = rv;
        this.ll_color = ll_color;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the six stored ones, so the static handler receives
        // the views and the click source together.
        FPSBottomDialog.onFpsOptionClick(tv_moren, tv_moren_line, tv_color, tv_color_line, rv, ll_color, view);
    }
}
