/*
 * Tests the colour dialog over tab 1's sight. The third preset and a touch on the picker each
 * update the hex text and the swatch. Finish closes the dialog, saves the colour as sight_color
 * and repaints the sight, and cancel closes it while the saved colour stays as it was.
 */
package com.peltenor.project.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltenor.gamesight.R;
import com.peltenor.project.ToolTestBase;
import com.peltenor.project.ui.fragment.Tab1Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ps.center.utils.Save;

/**
 * The sight's colour dialog, opened from tab 1: presets and the picker set the preview, confirm
 * hands the colour back, cancel hands back nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FPSBottomDialogTest extends ToolTestBase {

    /**
     * The tap opens the dialog, and idle runs pending main-looper work so the dialog is showing
     * before it is fetched as the latest one.
     */
    private static FPSBottomDialog openDialog(Tab1Fragment tab) {
        tab.binding.tvColor.performClick();
        idle();
        return (FPSBottomDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void presetAndPickerSetPreviewConfirmHandsBack() throws Exception {
        Tab1Fragment tab = home("1", "0").tab1Fragment;
        FPSBottomDialog dialog = openDialog(tab);
        TextView shown = dialog.findViewById(R.id.tv_show_color);
        RecyclerView presets = dialog.findViewById(R.id.rv);
        // Preset rows are indexed from 0, so child 2 is the third preset.
        presets.getChildAt(2).performClick();
        assertEquals("#FF0091FE", shown.getText().toString());
        assertEquals(0xFF0091FE, ((ColorDrawable) dialog.findViewById(R.id.iv_show_color).getBackground()).getColor());

        // tv_color swaps the preset list for the picker panel and its underline.
        dialog.findViewById(R.id.tv_color).performClick();
        idle();
        assertEquals(View.GONE, presets.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_color).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_color_line).getVisibility());
        View picker = dialog.findViewById(R.id.cpv_color);
        // A touch at the picker's top centre, one pixel down, picks cyan; the preview prints
        // picker colours in lower case.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, 1);
        assertEquals("#ff00ffff", shown.getText().toString());
        dialog.findViewById(R.id.tv_finish).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("#ff00ffff", Save.instance.getString("sight_color", ""));
        assertEquals(Color.CYAN, tab.binding.sight.paint.getColor());

        dialog = openDialog(tab);
        ((RecyclerView) dialog.findViewById(R.id.rv)).getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("#ff00ffff", Save.instance.getString("sight_color", ""));
    }
}
