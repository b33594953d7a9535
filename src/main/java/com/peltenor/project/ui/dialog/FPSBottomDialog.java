/*
 * Bottom sheet for picking a colour from either a preset list or a free colour picker. Two tab
 * labels switch which of the two is visible, through one FpsDialogClickListener. A preset tap and
 * a picker change both write the colour into the same preview swatch and preview text. Finish
 * reads that preview text, passes it to the Call if one was given, and dismisses. Cancel only
 * dismisses.
 */
package com.peltenor.project.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.FpsDialogClickListener;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltenor.gamesight.R;
import com.shixia.colorpickerview.ColorPickerView;
import com.peltenor.project.ui.adapter.ColorAdapter;
import com.peltenor.project.ui.bean.ColorBean;

import java.util.List;

import ps.center.views.dialog.BaseDialog;

public class FPSBottomDialog extends BaseDialog {
    public TextView tvCancel;
    public Context mContext;
    /**
     * Receives the chosen colour text on Finish; may be null, which onConfirm tolerates.
     */
    public Call call;
    /**
     * Presets shown by the list tab; handed to the adapter in initView.
     */
    public List<ColorBean> colorList;

    public FPSBottomDialog(Context context, List<ColorBean> list, Call call) {
        // The two style arguments set a dark backdrop and a slide-up animation from the bottom.
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__down__center);
        mContext = context;
        this.call = call;
        colorList = list;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_fps_bottom;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initView() {
        tvCancel = findViewById(R.id.tv_cancle);

        TextView tv_finish = findViewById(R.id.tv_finish);

        TextView tv_color_value = findViewById(R.id.tv_color_value);

        ColorPickerView cpv_color = findViewById(R.id.cpv_color);

        TextView tv_show_color = findViewById(R.id.tv_show_color);

        ImageView iv_show_color = findViewById(R.id.iv_show_color);

        TextView tv_moren = findViewById(R.id.tv_moren);
        TextView tv_moren_line = findViewById(R.id.tv_moren_line);

        TextView tv_color = findViewById(R.id.tv_color);
        TextView tv_color_line = findViewById(R.id.tv_color_line);

        RecyclerView rv = findViewById(R.id.rv);
        LinearLayout ll_color = findViewById(R.id.ll_color);

        // Each preset row uses item_color; rows come from colorList.
        ColorAdapter adapter = new ColorAdapter(R.layout.item_color);
        rv.setAdapter(adapter);
        adapter.setNewData(colorList);

        // One listener serves both tabs. It receives every view it must toggle so it can tell
        // which tab was tapped.
        FpsDialogClickListener tabClick = new FpsDialogClickListener(tv_moren, tv_moren_line, tv_color, tv_color_line, rv, ll_color);
        // 默认颜色页
        tv_moren.setOnClickListener(tabClick);

        // colorValue must be a string ColorUtils.string2Int can parse, because it is turned into
        // the swatch colour directly.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ColorBean colorBean = (ColorBean) adapter1.getItem(position);
            iv_show_color.setBackgroundColor(ColorUtils.string2Int(colorBean.colorValue));
            tv_show_color.setText(colorBean.colorValue);
        });
        // The picker reports an int colour. It is turned into an ARGB hex string, which then
        // drives the value label, the preview text and the swatch.
        cpv_color.setOnColorChangeListener(color -> {
            String colorHexString = ColorUtils.int2ArgbString(color);
            LogUtils.e(""+colorHexString);
            tv_color_value.setText(colorHexString);
                // tv_show_color holds the current choice. Both paths write to it, and onConfirm
                // reads it back.
                tv_show_color.setText(colorHexString);
            iv_show_color.setBackgroundColor(ColorUtils.string2Int(colorHexString));
        });

        // 自定义颜色页
        tv_color.setOnClickListener(tabClick);

        // Passes the preview text view, so Finish sends whatever colour text it holds at that
        // moment.
        tv_finish.setOnClickListener((colorv) -> {
            onConfirm(tv_show_color, colorv);
        });

        tvCancel.setOnClickListener(this::onCancel);
    }

    /**
     * The preset/custom tab switch; v is the tab that was tapped (tv_moren or tv_color).
     */
    public static void onFpsOptionClick(TextView tv_moren, TextView tv_moren_line, TextView tv_color, TextView tv_color_line, RecyclerView rv, LinearLayout ll_color, View v) {
        // Any v other than tv_moren, null included, selects the custom tab. Each branch gives
        // white text and a visible underline to one tab, and shows exactly one of rv and ll_color.
        if (v == tv_moren) {
            tv_moren.setTextColor(ColorUtils.getColor(R.color.white));
            tv_moren_line.setVisibility(View.VISIBLE);
            tv_color.setTextColor(ColorUtils.getColor(R.color.color_999));
            tv_color_line.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            ll_color.setVisibility(View.GONE);
        } else {
            tv_moren.setTextColor(ColorUtils.getColor(R.color.color_999));
            tv_moren_line.setVisibility(View.GONE);
            tv_color.setTextColor(ColorUtils.getColor(R.color.white));
            tv_color_line.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            ll_color.setVisibility(View.VISIBLE);
        }
    }

    private void onCancel(View view) {
        dismiss();
    }

    private void onConfirm(TextView view, View view1) {
        String colorHexString = view.getText().toString();
        // Guards a null callback, so the dialog still closes when built without one.
        if (ObjectUtils.isNotEmpty(call)) {
            call.call(colorHexString);
        }
        dismiss();
    }

    @Override
    public void initData() {

    }
}
