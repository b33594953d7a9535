/*
 * Starts the ad SDK with an app id, supplying the device and app details it asks for through a
 * settings listener, and passes the outcome on to an optional InitCallback. The user agent is read
 * once from a throwaway WebView and kept in Save. The device ids come from values already stored
 * in Save, so they are empty strings until some other code stores them.
 */
package ps.center.adsdk.litead;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elvazo.litead.LiteAd;
import com.elvazo.litead.mana.InitializeListener;
import com.elvazo.litead.mana.SettingsListener;

import ps.center.adsdk.InitCallback;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;

/**
 * 程序化初始化
 */
public class LiteAdInit {

    /**
     * Read when the SDK answers, not when initialization starts, so whatever is assigned here by
     * then receives success or fail. When it is null, the outcome is only logged, and only on
     * failure.
     */
    public InitCallback callback;

    public void initializeLiteAd(Context context, String appId){
        LiteAd.initialize(appId, new SettingsListener() {

            @Override
            public String getUa() {
                String ua = Save.instance.getString("lite_ad_user_agent", "");
                // An empty stored value, including a first run with nothing saved, triggers a
                // WebView lookup. The result is saved, so later calls skip building a WebView.
                if (ua.equals(""))
                {
                    WebView webView = new WebView(context);
                    WebSettings webSettings = webView.getSettings(); //获取webview配置属性
                    ua = webSettings.getUserAgentString(); //获取当前webview的userAgent
                    Save.instance.put("lite_ad_user_agent", ua);
                }
                return ua;
            }

            @Override
            public String androidId() {
                return Super.getAndroidID(context);
            }

            @Override
            public String imsi() {
                return null;
            }

            @Override
            public String imei() {
                return Save.instance.getString("imei","");
            }

            @Override
            public String mac() {
                return Save.instance.getString("mac","");
            }

            @Override
            public String oaid() {
                return Save.instance.getString("oaid","");
            }

            @Override
            public String appName() {
                return ManifestUtils.getMetaDataValue(context, "APP_NAME");
            }

            @Override
            public String appVersion() {
                return Super.getSelfVersion();
            }
        }, new InitializeListener() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void error() {
                System.out.print("广告初始化：程序化初始化失败.");
                if (callback != null) {
                    callback.fail();
                }
            }
        });
    }

    public void initializeLiteAd(Context context, String appId, InitCallback initCallback){
        // Set before delegating so the listener created in the two-argument overload already sees
        // it.
        callback = initCallback;
        initializeLiteAd(context, appId);
    }
}
