// Stand-in for the Kuaishou ad SDK's KsAdSDK: init succeeds with an app id and fails without
// one; its load manager hands back stand-in ads.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    private static Context context;

    public static boolean init(Context appContext, SdkConfig config) {
        context = appContext;
        return config.appId != null && !config.appId.isEmpty();
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager(context);
    }
}
