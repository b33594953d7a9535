/*
 * Sends tracking requests for one bid of a native ad response, and opens the ad's target when it
 * is clicked. Every report method starts a new thread and returns right away. On that thread each
 * url's placeholders are filled by replaceMacros, and the urls are fetched in turn with the client
 * from HttpClient.getOkhttp, each result being logged. clickEvent tries a deeplink first, then the
 * installed app named by the bundle, then clickurl, then a mini app through WechatPullUtils, and
 * triggers reportDeeplinkSuccess only once a deeplink activity has started.
 */
package com.elvazo.litead.mana.evnet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.elvazo.litead.mana.http.root.HttpClient;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.utils.WechatPullUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NativeEvent {
    public final Context context;
    /**
     * Source of all values placed into tracking urls. It is read on the worker thread as each url
     * is built, not at the moment a report method is called.
     */
    public final EventBody eventBody;
    /**
     * Provides the tracking url lists plus the deeplink, bundle, clickurl and mini app fields that
     * steer every method here.
     */
    public final AdNativeAdResponse.SeatbidBean.BidBean bidBean;

    public NativeEvent(Context context, AdNativeAdResponse.SeatbidBean.BidBean bidBean, EventBody eventBody) {
        super();
        this.context = context;
        this.eventBody = eventBody;
        this.bidBean = bidBean;
    }

    public void showEvent() {
        // With no impression urls, the method returns before fetching a client or starting a
        // thread.
        if ((bidBean.showMurls == null) || (bidBean.showMurls.size() == 0)) {
            return;
        }
        // The same client instance serves every request made by this report.
        final OkHttpClient okHttpClient = HttpClient.getOkhttp();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Requests go out strictly in list order, each waiting for its response. For
                    // three urls, the third starts only after the second has answered.
                    for (int i = 0; i < bidBean.showMurls.size(); i++) {
                        String url = replaceMacros(bidBean.showMurls.get(i));
                        Request request = new Request.Builder().url(url).build();
                        // This call blocks until the server answers, which is why it runs here
                        // rather than on the calling thread; Android throws
                        // NetworkOnMainThreadException for network calls made on the main thread.
                        Response response = okHttpClient.newCall(request).execute();
                        String result;
                        // Success means a 2xx code. Any other code is just logged, and the next
                        // url is still requested.
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            String content;
                            // body.string() loads the full body into memory for logging; when the
                            // body is null, the text null is logged instead.
                            if (body != null) {
                                content = body.string();
                                result = String.format("展示上报成功, code=%s, url=%s, body=%s", response.code(), url, content);
                            } else {
                                result = String.format("展示上报成功, code=%s, url=%s, body=%s", response.code(), url, "null");
                            }
                        } else {
                            result = String.format("展示上报失败, code=%s, url=%s", response.code(), url);
                        }
                        // Both outcomes are logged at error level with the tag NativeEvent.
                        Log.e("NativeEvent", result);
                    }
                } catch (Exception e) {
                    // The first exception stops the loop and the later urls are skipped. Causes
                    // include a bad url rejected by Request.Builder, a network error, or a null
                    // list entry passed to replaceMacros.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void rankingUpperEvent() {
        // The win notice is a single url. When nurl is null or empty, a message is logged and
        // nothing is sent.
        if (bidBean.nurl == null || bidBean.nurl.length() == 0) {
            Log.e("NativeEvent", "程序化竞胜上报失败， 上报链接(nurl)为空");
            return;
        }
        final OkHttpClient okHttpClient = HttpClient.getOkhttp();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Sends exactly one request and logs it like the list-based reports do.
                    String url = replaceMacros(bidBean.nurl);
                    Request request = new Request.Builder().url(url).build();
                    Response response = okHttpClient.newCall(request).execute();
                    String result;
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            String content = body.string();
                            result = String.format("竞胜上报成功, code=%s, url=%s, body=%s", response.code(), url, content);
                        } else {
                            result = String.format("竞胜上报成功, code=%s, url=%s, body=%s", response.code(), url, "null");
                        }
                    } else {
                        result = String.format("竞胜上报失败, code=%s, url=%s", response.code(), url);
                    }
                    Log.e("NativeEvent", result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * ignoreReport only skips the click tracking requests, as a bid without click tracking urls
     * does. The navigation below always runs.
     */
    public void clickEvent(boolean ignoreReport) {
        // Tracking runs on its own thread while navigation proceeds below. Navigation never waits
        // on tracking, and tracking errors cannot block it.
        if (!ignoreReport && bidBean.clickMurls != null && bidBean.clickMurls.size() > 0) {
            final OkHttpClient okHttpClient = HttpClient.getOkhttp();
            new Thread() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < bidBean.clickMurls.size(); i++) {
                            String url = replaceMacros(bidBean.clickMurls.get(i));
                            Request request = new Request.Builder().url(url).build();
                            Response response = okHttpClient.newCall(request).execute();
                            String result;
                            if (response.isSuccessful()) {
                                ResponseBody body = response.body();
                                String content;
                                if (body != null) {
                                    content = body.string();
                                    result = String.format("点击上报成功, code=%s, url=%s, body=%s", response.code(), url, content);
                                } else {
                                    result = String.format("点击上报成功, code=%s, url=%s, body=%s", response.code(), url, "null");
                                }
                            } else {
                                result = String.format("点击上报失败, code=%s, url=%s", response.code(), url);
                            }
                            Log.e("NativeEvent", result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        // Only null is checked, so an empty deeplink string is still passed to a view intent.
        if (bidBean.deeplink != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(bidBean.deeplink);
                intent.setData(content_url);
                // When no activity handles the uri, startActivity throws
                // (ActivityNotFoundException, for instance), and the catch block's fallbacks take
                // over.
                context.startActivity(intent);
                // Runs only if startActivity did not throw, so only a deeplink that really opened
                // is reported.
                reportDeeplinkSuccess();
            } catch (Exception e) {
                Intent intent;
                // An apk clickurl takes priority over the mini app in this fallback. A clickurl
                // ending in .apk opens even when miniAppId and miniAppPath are set, while any
                // other clickurl is used only when no mini app is set.
                if (bidBean.clickurl != null && bidBean.clickurl.endsWith(".apk")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bidBean.clickurl));
                } else {
                    if (bidBean.miniAppId != null && bidBean.miniAppPath != null) {
                        WechatPullUtils.pullMiniApp(context, bidBean.miniAppId, bidBean.miniAppPath);
                        return;
                    }
                    // If there is no mini app and no clickurl, nothing opens and only a log line
                    // is written.
                    if (bidBean.clickurl == null) {
                        Log.e("LiteAD:", "没有任何可执行的方式了...");
                        return;
                    }
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bidBean.clickurl));
                }
                // No try surrounds this startActivity, so if it throws, the exception propagates
                // out of clickEvent.
                context.startActivity(intent);
            }
        } else if (bidBean.app != null && bidBean.app.bundle != null && bidBean.app.bundle.length() > 0) {
            try {
                String packageName = bidBean.app.bundle;
                // Returns null when the package is missing or lacks a launcher activity, which
                // sends control to the fallbacks that follow.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    context.startActivity(launchIntent);
                } else {
                    // The mini app comes before clickurl here, opposite to the apk case in the
                    // deeplink fallback. When neither exists, only a log line results.
                    if (bidBean.miniAppId != null && bidBean.miniAppPath != null) {
                        WechatPullUtils.pullMiniApp(context, bidBean.miniAppId, bidBean.miniAppPath);
                    } else {
                        Log.e("SplashEvent", "未安装应用");
                        if (bidBean.clickurl != null) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bidBean.clickurl)));
                        }
                    }
                }
            } catch (Exception e) {
                // An exception while resolving or launching the app follows the same order: mini
                // app, clickurl, then a log line.
                e.printStackTrace();
                Log.e("SplashEvent", "未安装应用");
                if (bidBean.miniAppId != null && bidBean.miniAppPath != null) {
                    WechatPullUtils.pullMiniApp(context, bidBean.miniAppId, bidBean.miniAppPath);
                } else if (bidBean.clickurl != null) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bidBean.clickurl)));
                } else {
                    Log.e("LiteAD:", "没有任何可执行的方式了...");
                }
            }
        } else if (bidBean.clickurl != null) {
            // Reached only without a deeplink or a non-empty bundle. clickurl is tried before the
            // mini app.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bidBean.clickurl));
            context.startActivity(intent);
        } else if (bidBean.miniAppId != null && bidBean.miniAppPath != null) {
            // Final option; the mini app opens only if both miniAppId and miniAppPath are
            // non-null.
            WechatPullUtils.pullMiniApp(context, bidBean.miniAppId, bidBean.miniAppPath);
        } else {
            Log.e("LiteAD:", "没有任何可执行的方式了...");
        }
    }

    // Fills the tracking url placeholders with the recorded event values
    public final String replaceMacros(String macroStr) {
        // Each replace substitutes every literal occurrence, without regex. If String.valueOf
        // yields 120 for downX and 640 for slotx, then a?x=_DOWNX_&w=_SLOTX_ turns into
        // a?x=120&w=640. A null macroStr throws NullPointerException on this line.
        macroStr = macroStr.replace("_DOWNX_", String.valueOf(eventBody.downX));
        macroStr = macroStr.replace("_DOWNY_", String.valueOf(eventBody.downY));
        // The _DP_UP_ and _C_UP_ placeholders share upX and upY, and the _ABDOWN placeholders
        // reuse downX and downY.
        macroStr = macroStr.replace("_DP_UP_X_", String.valueOf(eventBody.upX));
        macroStr = macroStr.replace("_DP_UP_Y_", String.valueOf(eventBody.upY));
        macroStr = macroStr.replace("_C_UP_X_", String.valueOf(eventBody.upX));
        macroStr = macroStr.replace("_C_UP_Y_", String.valueOf(eventBody.upY));
        macroStr = macroStr.replace("_ABDOWNX_", String.valueOf(eventBody.downX));
        macroStr = macroStr.replace("_ABDOWNY_", String.valueOf(eventBody.downY));
        macroStr = macroStr.replace("_SLOTX_", String.valueOf(eventBody.slotx));
        macroStr = macroStr.replace("_SLOTY_", String.valueOf(eventBody.sloty));
        macroStr = macroStr.replace("_MTS_", String.valueOf(eventBody.mts));
        macroStr = macroStr.replace("_TS_", String.valueOf(eventBody.ts));
        macroStr = macroStr.replace("_C_DOWN_TIME_", String.valueOf(eventBody.downTime));
        macroStr = macroStr.replace("_C_UP_TIME_", String.valueOf(eventBody.upTime));
        macroStr = macroStr.replace("_CLICKAREA_", String.valueOf(eventBody.clickArea));
        // Any placeholder not handled in this method stays in the url as it was.
        macroStr = macroStr.replace("_AUCTION_PRICE_AES_", String.valueOf(eventBody.price));
        return macroStr;
    }

    public final void reportDeeplinkSuccess() {
        // Both a null and an empty list return before any client or thread is set up.
        if (bidBean.deeplinkSucc == null) {
            return;
        }
        if (bidBean.deeplinkSucc.size() == 0) {
            return;
        }
        final OkHttpClient okHttpClient = HttpClient.getOkhttp();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Works like the impression report: requests are sent one at a time and
                    // blocking, each outcome is logged, and the first exception ends the loop.
                    for (int i = 0; i < bidBean.deeplinkSucc.size(); i++) {
                        String url = replaceMacros(bidBean.deeplinkSucc.get(i));
                        Request request = new Request.Builder().url(url).build();
                        Response response = okHttpClient.newCall(request).execute();
                        String result;
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                String content = body.string();
                                result = String.format("拉活上报成功, code=%s, url=%s, body=%s", response.code(), url, content);
                            } else {
                                result = String.format("拉活上报成功, code=%s, url=%s, body=%s", response.code(), url, "null");
                            }
                        } else {
                            result = String.format("拉活上报失败, code=%s, url=%s", response.code(), url);
                        }
                        Log.e("NativeEvent", result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
