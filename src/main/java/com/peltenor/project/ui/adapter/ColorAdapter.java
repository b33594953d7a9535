/*
 * Shows one swatch per ColorBean: convert parses the item's colour string and paints the swatch's
 * background with it.
 */
package com.peltenor.project.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.ColorBean;

/**
 * Preset colours of FPSBottomDialog, one swatch per ColorBean.
 */
public class ColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

    public ColorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, ColorBean item) {
        ImageView iv = holder.getView(R.id.iv);
        // string2Int parses an ARGB string; for example "#FF0091FE" becomes alpha FF, red 00,
        // green 91, blue FE.
        iv.setBackgroundColor(ColorUtils.string2Int(item.colorValue));
    }
}
