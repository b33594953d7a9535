package com.peltenor.project.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ColorUtils;
import com.peltenor.gamesight.databinding.FragmentTab1Binding;
import com.peltenor.project.ui.bean.ColorBean;
import com.peltenor.project.ui.dialog.FPSBottomDialog;
import com.peltenor.project.ui.view.SightView;

import java.util.ArrayList;
import java.util.List;

import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.fragment.BaseFragmentVB;

/**
 * Tab 1 of the home screen: the game sight, previewed here and, once opened, shown over other
 * apps. Its colour (FPSBottomDialog) and size are kept in Save.
 */
public class Tab1Fragment extends BaseFragmentVB<FragmentTab1Binding> {
    /**
     * Sight sizes in dp; each volume key steps to the next.
     */
    public static final int[] SIZES = {40, 60, 80, 100};
    /**
     * COLORS[0] is the default sight colour and the dialog lists these in this order.
     */
    public static final String[] COLORS = {"#FFFF0000", "#FF00FF00", "#FF0091FE", "#FFFFFF00", "#FFFFFFFF", "#FF000000"};
    /**
     * The sight shown over other apps; null while it is closed.
     */
    public SightView overlay;

    @Override
    public FragmentTab1Binding getLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentTab1Binding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        applySight(binding.sight);
        binding.tvOpen.setOnClickListener(this::onOpenClicked);
        binding.tvColor.setOnClickListener(this::onColorClicked);
    }

    private void applySight(SightView sight) {
        // With nothing saved the colour falls back to COLORS[0].
        sight.setColor(ColorUtils.string2Int(Save.instance.getString("sight_color", COLORS[0])));
        // The saved size is an index into SIZES, default 1, giving 60 dp; resetSize keeps it
        // within 0 to 3.
        sight.setSize(Super.dp2px(SIZES[Save.instance.getInt("sight_size", 1)]));
    }

    private void refresh() {
        applySight(binding.sight);
        // The preview and the open overlay are both updated so they always match.
        if (overlay != null) applySight(overlay);
    }

    private void onColorClicked(View v) {
        List<ColorBean> list = new ArrayList<>();
        for (String color : COLORS) list.add(new ColorBean(color));
        new FPSBottomDialog(requireContext(), list, o -> {
            // Saved before refresh, because applySight reads the colour back from Save.
            Save.instance.put("sight_color", o.toString());
            refresh();
        }).show();
    }

    /**
     * Opens the sight over other apps (asking for that right first), or closes it.
     */
    private void onOpenClicked(View v) {
        if (overlay != null) {
            onDestroySelf();
            return;
        }
        // Without the overlay right the window cannot be added; the user is sent to its settings
        // page and must tap again after granting it.
        if (!Settings.canDrawOverlays(requireContext())) {
            ToastUtils.show(requireContext(), "请开启悬浮窗权限");
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName())));
            return;
        }
        // Built on the application context so it does not hold the activity it outlives.
        overlay = new SightView(requireContext().getApplicationContext(), null);
        applySight(overlay);
        // Not focusable and not touchable, so touches and keys pass through to the app underneath;
        // translucent keeps the area around the sight see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        // Removal must go through the same application WindowManager, as onDestroySelf does.
        windowManager().addView(overlay, params);
        binding.tvOpen.setText("关闭准星");
    }

    private WindowManager windowManager() {
        return (WindowManager) requireContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Called on a volume key while this tab shows: the sight steps to the next size.
     */
    public void resetSize() {
        // Wraps around: index 3 gives (3 + 1) % 4 = 0, back to 40 dp.
        Save.instance.put("sight_size", (Save.instance.getInt("sight_size", 1) + 1) % SIZES.length);
        refresh();
    }

    /**
     * Called on the first back press, before the user confirms leaving: the sight over other
     * apps is taken down, as it would outlive the app.
     */
    public void onDestroySelf() {
        if (overlay != null) {
            windowManager().removeView(overlay);
            // Cleared so the next tap opens a new sight and refresh skips the overlay.
            overlay = null;
            binding.tvOpen.setText("开启准星");
        }
    }
}
