package com.elvazo.litead.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class WechatPullUtils {

    /**
     * Opens the WeChat mini program through WeChat's URL scheme; without WeChat nothing opens and
     * the miss is logged.
     */
    public static void pullMiniApp(Context context, String miniAppId, String path) {
        // Uri.encode escapes & and = inside the values, so a path cannot add or split query
        // parameters.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("weixin://dl/business/?appid=" + Uri.encode(miniAppId) + "&path=" + Uri.encode(path)));
        // Needed when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("LiteAD:", "未安装微信");
        }
    }
}
