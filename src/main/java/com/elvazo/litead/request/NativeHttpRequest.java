/*
 * Serializes the AdRequestForm with Gson, posts it as JSON through the shared OkHttp client and
 * parses the reply into AdNativeAdResponse. start(listener) must be the entry point, because it
 * stores the listener before the thread begins, and run posts every outcome to that listener
 * through mainHandler. Each error branch returns right after posting, and the success post is the
 * last step, so each request gives the listener one result.
 */
package com.elvazo.litead.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.elvazo.litead.mana.http.root.HttpClient;
import com.elvazo.litead.request.bodys.AdRequestForm;
import com.elvazo.litead.response.AdNativeAdResponse;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the ad server for a native ad on a thread of its own and reports on the main thread, as
 * InsertHttpRequest does for insert ads.
 */
public class NativeHttpRequest extends Thread {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AdRequestForm requestForm;
    public NativeRequestListener listener;

    public NativeHttpRequest(AdRequestForm requestForm) {
        this.requestForm = requestForm;
    }

    @Override
    public void run() {
        try {
            String json = new Gson().toJson(requestForm);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
            Request request = new Request.Builder().addHeader("Content-Type", "application/json").post(requestBody).url("http://203.0.113.10:8080/get/ad").build();
            // execute blocks this worker thread until a reply arrives or a 10-second timeout of
            // the shared client expires. A timeout lands in the catch and is reported as code 0.
            Response response = HttpClient.getOkhttp().newCall(request).execute();
            if (!response.isSuccessful()) {
                // A non-2xx status sends the listener its status code and reason phrase.
                mainHandler.post(() -> listener.error(response.code(), response.message()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                mainHandler.post(() -> listener.error(response.code(), "body == null"));
                return;
            }
            // string() reads the whole body into memory. An empty text is reported like a missing
            // body, with the HTTP status as code.
            String text = body.string();
            if (text.length() <= 0) {
                mainHandler.post(() -> listener.error(response.code(), "body == null"));
                return;
            }
            // A body that Gson cannot parse as this class throws, and the catch reports it as code
            // 0.
            AdNativeAdResponse adResponse = new Gson().fromJson(text, AdNativeAdResponse.class);
            // 后台出现异常
            if (adResponse.code == 500) {
                mainHandler.post(() -> listener.error(500, response.message()));
                return;
            }
            mainHandler.post(() -> listener.success(adResponse));
        } catch (Exception e) {
            e.printStackTrace();
            // Network failures and parse errors both arrive here, and getMessage may be null.
            mainHandler.post(() -> listener.error(0, e.getMessage()));
        }
    }

    /**
     * Call this rather than the inherited no-argument start. run posts to listener without a null
     * check, so the listener must be set before the thread begins.
     */
    public void start(NativeRequestListener listener) {
        this.listener = listener;
        super.start();
    }

    /*
     * 结果回调监听接口
     * */
    public interface NativeRequestListener {
        // 错误码：{0:出现异常，500：服务器出现异常，其余为HTTP状态码}
        void error(int code, String msg);

        // 请求成功
        void success(AdNativeAdResponse response);
    }
}
