/*
 * Posts the ad request form as JSON to a fixed endpoint on its own thread and passes the parsed
 * AdInsertAdResponse, or an error, to a listener on the main thread. start(listener) must be used
 * so the listener is set before run executes; the inherited start() sends the request but delivers
 * nothing. Error codes are 0 for exceptions, 500 when the body's code field is 500, and the HTTP
 * status otherwise.
 */
package com.elvazo.litead.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.elvazo.litead.mana.http.root.HttpClient;
import com.elvazo.litead.request.bodys.AdRequestForm;
import com.elvazo.litead.response.AdInsertAdResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InsertHttpRequest extends Thread {
    /*
     * 声明一个主线程Handler，用于将代码抛到主线程运行
     * */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AdRequestForm requestForm;
    /**
     * Set only by start(listener); while it is null, every result is dropped.
     */
    public InsertRequestListener listener;

    public InsertHttpRequest(AdRequestForm requestForm) {
        this.requestForm = requestForm;
    }

    @Override
    public void run() {
        try {
            OkHttpClient okhttp = HttpClient.getOkhttp();

            /*
             * 1. 将请求数据封装成json，以String形式上传
             * */
            MediaType mediaType = MediaType.parse("application/json");
            Gson gson = new Gson();
            String json = gson.toJson(requestForm);
            System.out.println(json);
            RequestBody requestBody = RequestBody.create(mediaType, json);

            /* 2. 构建Request对象 */
            Request request = new Request.Builder().addHeader("Content-Type", "application/json").post(requestBody).url("http://203.0.113.10:8080/get/ad").build();
            // execute() blocks this thread; network errors and Gson parse failures land in the
            // catch and are reported with code 0.
            Response response = okhttp.newCall(request).execute();
            if (response.isSuccessful()) {
                // 请求成功了
                ResponseBody body = response.body();
                if (body != null) {
                    String responseJson = body.string();
                    System.out.println(responseJson);
                    // An empty body string is reported like a missing body, with the HTTP status
                    // (for example 200) and "body == null".
                    if (responseJson.length() <= 0) {
                        if (listener != null) mainHandler.post(() -> notifyEmptyBody(response));
                        return;
                    }

                    /*
                     * 3. 从String中解出AdInsertAdResponse类型的数据
                     * */
                    AdInsertAdResponse adInsertAdResponse = new Gson().fromJson(responseJson, AdInsertAdResponse.class);
                    // A code field of 500 counts as a server error even though the HTTP status was
                    // successful; any other code value goes to success.
                    if (adInsertAdResponse.code == 500) {
                        // 后台出现异常
                        if (listener != null) mainHandler.post(() -> notifyServerError(response));
                        return;
                    }

                    if (listener != null) mainHandler.post(() -> notifySuccess(adInsertAdResponse));
                } else if (listener != null) mainHandler.post(() -> notifyEmptyBody(response));


            } else if (listener != null) mainHandler.post(() -> notifyHttpError(response));

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) mainHandler.post(() -> notifyException(e));
        }
    }

    /**
     * Assigning the listener before super.start() makes it visible to run; as a Thread this object
     * can be started only once, and a second call throws IllegalThreadStateException.
     */
    public void start(InsertRequestListener listener) {
        this.listener = listener;
        super.start();
    }

    /**
     * Reports 500 with the HTTP reason phrase, not any message from the parsed body.
     */
    private void notifyServerError(Response response) {
        listener.error(500, response.message());
    }

    private void notifySuccess(AdInsertAdResponse adInsertAdResponse) {
        listener.success(adInsertAdResponse);
    }

    private void notifyEmptyBody(Response response) {
        listener.error(response.code(), "body == null");
    }


    private void notifyHttpError(Response response) {
        listener.error(response.code(), response.message());
    }

    /**
     * getMessage() can be null for some exceptions, so error may receive a null message.
     */
    private void notifyException(Exception e) {
        listener.error(0, e.getMessage());
    }

    /*
     * 结果回调监听接口
     * */
    public interface InsertRequestListener {
        // 请求成功
        void success(AdInsertAdResponse adInsertAdResponse);

        // 错误码：{0:出现异常，500：服务器出现异常，其余为HTTP状态码}
        void error(int errorCode, String errorMessage);

    }
}
