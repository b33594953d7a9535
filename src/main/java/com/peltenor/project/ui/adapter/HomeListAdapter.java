/*
 * Binds each CommonBean in a list to a row whose layout id comes from the constructor, loading the
 * bean's name field into the row's image view with Glide.
 */
package com.peltenor.project.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.CommonBean;

/**
 * @FileName: com.peltenor.project.ui.adapter.HomeListAdapter.java
 **/
public class HomeListAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

    public HomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CommonBean item) {
        ImageView iv_icon = holder.getView(R.id.iv);
        // Glide takes name as the image source string; mContext is the context held by the base
        // adapter.
        Glide.with(mContext)
                .load(item.name)
                .into(iv_icon);
    }
}
