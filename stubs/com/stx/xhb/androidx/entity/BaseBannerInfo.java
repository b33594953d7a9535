// Stand-in for XBanner (com.stx.xhb.androidx): the model a banner page is built from.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
