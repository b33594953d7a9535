/*
 * Carries one banner entry as public string fields and adapts it to XBanner through
 * BaseBannerInfo, using cover_picture as the image and no title.
 */
package com.peltenor.project.ui.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerDataBean implements BaseBannerInfo {

    public String id;
    public String title;

    /**
     * 封面图
     */
    public String cover_picture;

    public String time;

    public String second;
    public String video_url;
    public String difficulty;
    public String day_num;
    public String date;
    public String is_free;
    public String num;
    public String calorie;
    public String status;

    @Override
    public Object getXBannerUrl() {
        // XBanner receives this as a plain Object, so a null cover_picture reaches the banner as
        // null.
        return cover_picture;
    }

    @Override
    public String getXBannerTitle() {
        // Always empty, whatever title holds, so the banner shows no caption.
        return "";
    }
}
