/*
 * Turns one splash ad bid into the actions of its lifecycle: the impression, win-notice, click and
 * deeplink-success tracking requests, and the navigation a click triggers. Each tracking method
 * runs every tracking url through replaceMacros, which fills in touch, slot, time and price values
 * from the EventBody. It then sends GET requests in order on a new background thread with the
 * shared OkHttp client and only logs the outcome. clickEvent starts its reporting thread first and
 * then, on the calling thread, picks one destination: the deeplink, an installed app, a mini app
 * or the click url.
 */
package com.elvazo.litead.mana.evnet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.elvazo.litead.mana.http.root.HttpClient;
import com.elvazo.litead.response.AdSplashAdResponse;
import com.elvazo.litead.utils.WechatPullUtils;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SplashEvent {

    /**
     * Used to start every activity that clickEvent opens and to get the package manager.
     */
    public final Context context;
    public final EventBody eventBody;
    /**
     * Supplies the tracking url lists, nurl and the click destinations (deeplink, app bundle, mini
     * app id and path, clickurl); they are read when each method runs, not at construction.
     */
    public final AdSplashAdResponse.SeatbidBean.BidBean bidBean;

    /**
     * Each placeholder is replaced literally at every occurrence, and the string concatenation
     * turns numbers into their decimal text, so with downX 120 and downY 340,
     * "a?x=_DOWNX_&y=_DOWNY_" becomes "a?x=120&y=340". The _DP_ and _C_ up variants both get
     * upX/upY, and no placeholder is a substring of another, so the order of the replace calls
     * does not change the result. Placeholders not listed here stay in the url unchanged.
     */
    public final String replaceMacros(String str) {

        return str.replace("_DOWNX_", eventBody.downX + "")//按下时坐标X
                .replace("_DOWNY_", eventBody.downY + "")//按下时坐标Y
                .replace("_DP_UP_X_", eventBody.upX + "")//抬起时坐标X
                .replace("_DP_UP_Y_", eventBody.upY + "")//抬起时坐标Y
                .replace("_C_UP_X_", eventBody.upX + "")//抬起时坐标X（冗余）
                .replace("_C_UP_Y_", eventBody.upY + "")//抬起时坐标Y（冗余）
                .replace("_ABDOWNX_", eventBody.downX + "")//按下时坐标X（冗余）
                .replace("_ABDOWNY_", eventBody.downY + "")//按下时坐标Y（冗余）
                .replace("_SLOTX_", eventBody.slotx + "")//广告位宽度
                .replace("_SLOTY_", eventBody.sloty + "")//广告位高度
                .replace("_MTS_", eventBody.mts + "")
                .replace("_TS_", eventBody.ts + "")
                .replace("_C_DOWN_TIME_", eventBody.downTime + "")//点击按下时间
                .replace("_C_UP_TIME_", eventBody.upTime + "")//点击抬起时间
                .replace("_CLICKAREA_", eventBody.clickArea + "")//点击区域标识
                .replace("_AUCTION_PRICE_AES_", eventBody.price + "");//竞价价格

    }

    public SplashEvent(Context context, AdSplashAdResponse.SeatbidBean.BidBean bidBean, EventBody eventBody) {
        this.context = context;
        this.eventBody = eventBody;
        this.bidBean = bidBean;
    }

    /**
     * Starts click tracking asynchronously and opens the ad's destination without waiting for it.
     * A non-null deeplink takes precedence. Otherwise an installed app bundle is launched, with
     * the mini app and then clickurl as fallbacks. Without a bundle, clickurl is tried before the
     * mini app.
     */
    public void clickEvent() {
        List<String> clickMurls = bidBean.clickMurls;
        OkHttpClient okHttpClient = HttpClient.getOkhttp();
        // Without click tracking urls only the reporting is skipped; the click is still handled
        if (clickMurls != null && clickMurls.size() > 0) new Thread() {
            @Override
            public void run() {
                // One try wraps the whole loop, so an exception on any url (malformed url, network
                // failure) skips the urls after it; a non-2xx response is only logged, and the
                // loop goes on.
                try {
                    // 上报
                    for (int i = 0; i < bidBean.clickMurls.size(); i++) {
                        // Each url gets its own substitution with the EventBody values current at
                        // the time the worker thread reaches it.
                        String url = replaceMacros(bidBean.clickMurls.get(i));
                        Request request = new Request.Builder()
                                .url(url)
                                .build();
                        Response response = okHttpClient.newCall(request).execute();
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                // body.string() reads the whole response body into memory just for
                                // this log line.
                                Log.e("SplashEvent", String.format("点击上报成功, code=%s, url=%s, body=%s", response.code(), url, body.string()));
                            } else {
                                Log.e("SplashEvent", String.format("点击上报成功, code=%s, url=%s, body=%s", response.code(), url, "null"));
                            }
                        } else {
                            Log.e("SplashEvent", String.format("点击上报失败, code=%s, url=%s", response.code(), url));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // 业务逻辑如下
        if (this.bidBean.deeplink != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(this.bidBean.deeplink));
                this.context.startActivity(intent);
                // Success is reported only when startActivity returned without throwing, for
                // example when some activity can handle the deeplink scheme.
                this.reportDeeplinkSuccess();
                return;
            } catch (Exception e) {
                // When the deeplink cannot be opened, an apk click url is tried first and then the
                // mini app; either one returns at once.
                if (this.bidBean.clickurl != null && this.bidBean.clickurl.endsWith(".apk")) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bidBean.clickurl)));
                    return;
                }
                if (bidBean.miniAppId != null && bidBean.miniAppPath != null) {
                    WechatPullUtils.pullMiniApp(this.context, bidBean.miniAppId, bidBean.miniAppPath);
                    return;
                }
            }
            // Reached only after a failed deeplink when the click url is not an apk and the
            // mini-app fields are incomplete, so only a non-apk clickurl can open here.
            if (this.bidBean.clickurl != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bidBean.clickurl)));
            }
            return;
        }
        if (this.bidBean.app != null && this.bidBean.app.bundle != null && this.bidBean.app.bundle.length() > 0) {
            try {
                String packageName = this.bidBean.app.bundle;
                PackageManager packageManager = context.getPackageManager();
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, which leads to the fallbacks below instead of an
                // exception.
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent != null) context.startActivity(intent);
                else {
                    /*
                     * 有小程序字段时唤起小程序，
                     * 否则如果有提供clickurl字段，会打开网页
                     */
                    if (bidBean.miniAppId != null && bidBean.miniAppPath != null) {
                        WechatPullUtils.pullMiniApp(this.context, bidBean.miniAppId, bidBean.miniAppPath);
                    } else {
                        Log.e("SplashEvent", "未安装应用");
                        if (this.bidBean.clickurl != null) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bidBean.clickurl)));
                        }
                    }
                }
            } catch (Exception e) {
                // Failures from getPackageManager or startActivity use the same
                // mini-app-then-clickurl order as the case where no launch intent was found.
                e.printStackTrace();
                Log.e("SplashEvent", "未安装应用");
                //如果有程序化小程序字段，尝试唤起小程序
                if (bidBean.miniAppId != null && bidBean.miniAppPath != null) {
                    WechatPullUtils.pullMiniApp(this.context, bidBean.miniAppId, bidBean.miniAppPath);
                } else {
                    if (this.bidBean.clickurl != null) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bidBean.clickurl)));
                    } else {
                        Log.e("LiteAD:", "没有任何可执行的方式了...");
                    }
                }
            }
        } else {
            // With no usable bundle the order is reversed, clickurl before the mini app; an empty
            // bundle string also lands here because of the length check.
            if (this.bidBean.clickurl != null)
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bidBean.clickurl)));
            else if (bidBean.miniAppId != null && bidBean.miniAppPath != null)
                WechatPullUtils.pullMiniApp(this.context, bidBean.miniAppId, bidBean.miniAppPath);
            else Log.e("LiteAD:", "没有任何可执行的方式了...");
        }
    }

    /**
     * Sends the win notice as a single GET to nurl after macro substitution. A null or empty nurl
     * is logged and nothing is sent; otherwise the method returns before the request finishes.
     */
    public void rankingUpperEvent() {
        String nurl = bidBean.nurl;
        if (nurl == null || nurl.length() == 0) {
            Log.e("SplashEvent", "程序化竞胜上报失败， 上报链接(nurl)为空");
            return;
        }
        OkHttpClient okHttpClient = HttpClient.getOkhttp();
        new Thread() {
            @Override
            public void run() {
                try {
                    // 上报
                    String url = replaceMacros(bidBean.nurl);
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            Log.e("SplashEvent", String.format("竞胜上报成功, code=%s, url=%s, body=%s", response.code(), url, body.string()));
                        } else {
                            Log.e("SplashEvent", String.format("竞胜上报成功, code=%s, url=%s, body=%s", response.code(), url, "null"));
                        }
                    } else {
                        Log.e("SplashEvent", String.format("竞胜上报失败, code=%s, url=%s", response.code(), url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Sends impression tracking: returns silently when there are no urls; otherwise it requests
     * each url in order on one background thread, stopping at the first exception just like the
     * click loop.
     */
    public void showEvent() {
        List<String> showMurls = bidBean.showMurls;
        if (showMurls == null || showMurls.size() == 0) return;
        OkHttpClient okHttpClient = HttpClient.getOkhttp();
        new Thread() {
            @Override
            public void run() {
                try {
                    // 上报
                    for (int i = 0; i < bidBean.showMurls.size(); i++) {
                        String url = replaceMacros(bidBean.showMurls.get(i));
                        Request request = new Request.Builder()
                                .url(url)
                                .build();
                        Response response = okHttpClient.newCall(request).execute();
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                Log.e("SplashEvent", String.format("展示上报成功, code=%s, url=%s, body=%s", response.code(), url, body.string()));
                            } else {
                                Log.e("SplashEvent", String.format("展示上报成功, code=%s, url=%s, body=%s", response.code(), url, "null"));
                            }
                        } else {
                            Log.e("SplashEvent", String.format("展示上报失败, code=%s, url=%s", response.code(), url));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * clickEvent calls this right after the deeplink activity starts; a null or empty list creates
     * no thread.
     */
    public final void reportDeeplinkSuccess() {
        List<String> deeplinkSucc = bidBean.deeplinkSucc;
        if (deeplinkSucc == null || deeplinkSucc.size() == 0) return;
        OkHttpClient okHttpClient = HttpClient.getOkhttp();
        new Thread() {
            @Override
            public void run() {
                try {
                    // 上报
                    for (int i = 0; i < bidBean.deeplinkSucc.size(); i++) {
                        String url = replaceMacros(bidBean.deeplinkSucc.get(i));
                        Request request = new Request.Builder()
                                .url(url)
                                .build();
                        Response response = okHttpClient.newCall(request).execute();
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                Log.e("SplashEvent", String.format("拉活上报成功, code=%s, url=%s, body=%s", response.code(), url, body.string()));
                            } else {
                                Log.e("SplashEvent", String.format("拉活上报成功, code=%s, url=%s, body=%s", response.code(), url, "null"));
                            }
                        } else {
                            Log.e("SplashEvent", String.format("拉活上报失败, code=%s, url=%s", response.code(), url));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
