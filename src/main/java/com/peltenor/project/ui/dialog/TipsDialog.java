/*
 * Tip dialog showing a two-page banner that explains measuring an object on the ground and off the
 * ground. Pages are chosen by position alone, so the banner data is just two blank BannerDataBean
 * entries. Tapping any page dismisses the dialog.
 */
package com.peltenor.project.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.ScalePageTransformer;
import com.peltenor.gamesight.R;
import com.peltenor.project.ui.bean.BannerDataBean;

import java.util.ArrayList;
import java.util.List;

import ps.center.views.dialog.BaseDialog;

/**
 * 提示对话框
 */
public class TipsDialog extends BaseDialog {
    public BaseDialog.Call callback;
    public XBanner banner;
    public ScalePageTransformer pageTransformer;
    public Context context;

    public TipsDialog(Context context, BaseDialog.Call callback) {
        super(context, R.style.dialogBlackBack, R.style.dialogAnimation__min__max);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_tips;
    }

    @Override
    public void initView() {
        banner = findViewById(R.id.xbanner);
        pageTransformer = new ScalePageTransformer();
        // Dots are hidden and autoplay is off, so the user swipes between the two pages by hand.
        banner.setPointsIsVisible(false);
        banner.setAutoPlayAble(false);
        // Each page's bean is ignored; the text, image and which step list to show depend only on
        // position.
        banner.loadImage((banner, model, view, position) -> {
            TextView title = view.findViewById(R.id.tv1);
            ImageView iv = view.findViewById(R.id.iv);
            LinearLayout groundSteps = view.findViewById(R.id.ll1);
            LinearLayout offGroundSteps = view.findViewById(R.id.ll2);
            // Position 0 is the on-ground page. Any other position, which is only 1 with two
            // entries, gets the off-ground content.
            if (position == 0) {
                title.setText("当物体在地面时");
                iv.setImageResource(R.mipmap.img_tips1);
                groundSteps.setVisibility(View.VISIBLE);
                offGroundSteps.setVisibility(View.GONE);
            } else {
                title.setText("当物体不在地面时");
                iv.setImageResource(R.mipmap.img_tips2);
                groundSteps.setVisibility(View.GONE);
                offGroundSteps.setVisibility(View.VISIBLE);
            }
        });
        // A tap anywhere on a page closes the dialog.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                dismiss();
            }
        });
        // The entries carry no data and only set the page count. A third entry would repeat the
        // off-ground page, because every position except 0 takes the else branch.
        List<BannerDataBean> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            BannerDataBean bannerDataBean = new BannerDataBean();
            list.add(bannerDataBean);
        }
        // item_xbanner must contain tv1, iv, ll1 and ll2, since loadImage looks each one up on
        // every page.
        banner.setBannerData(R.layout.item_xbanner, list);
        // Applies the scale transformer created earlier to the page transitions.
        banner.setCustomPageTransformer(pageTransformer);
    }

    @Override
    public void initData() {

    }
}
