package com.elvazo.litead.mana.http.root;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import ps.center.library.http.base.HttpManager;

/**
 * The one OkHttp client of the ad requests, images and tracking URLs. It carries the app's
 * server address setting, so -Dgamesight.server redirects them as it does the other services.
 */
public class HttpClient {

    private static OkHttpClient okhttp;

    /**
     * Synchronized because ImgLoad and request threads call it concurrently. Without the lock, two
     * clients could be built, each with its own connection pool.
     */
    public static synchronized OkHttpClient getOkhttp() {
        if (okhttp == null) {
            // Connect and read each time out after 10 seconds.
            okhttp = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(HttpManager.SERVER_ADDRESS)
                    .build();
        }
        return okhttp;
    }
}
