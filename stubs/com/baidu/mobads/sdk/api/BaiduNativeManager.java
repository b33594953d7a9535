// Stand-in for the Baidu ad SDK's BaiduNativeManager: loadExpressAd hands back one stand-in
// feed ad, or fails without an ad place id.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        if (adPlaceId == null || adPlaceId.isEmpty()) listener.onNativeFail(-1, "adPlaceId is empty", null);
        else listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String msg, ExpressResponse response);
    }
}
