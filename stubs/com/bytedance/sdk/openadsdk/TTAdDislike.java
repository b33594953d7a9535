// Stand-in for the CSJ ad SDK's TTAdDislike: what the dislike choice of a feed ad reports.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
