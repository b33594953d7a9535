/*
 * Builds one shared Retrofit for the app's service interfaces and runs their Rx calls. A request
 * first passes SERVER_ADDRESS, which may move it to another server, then the network interceptor,
 * which adds the pairs the installed Headers returns. Each non-scalar response body goes through
 * the installed Encrypt before Gson parses it. Both callbacks are static fields read at request
 * time, and initHttp also drops the cached Retrofit so the next getApi builds a new one.
 */
package ps.center.library.http.base;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The HTTP layer: every request carries the headers that initHttp's Headers adds, and every
 * response body is passed through its Encrypt before it is read as JSON.
 */
public class HttpManager {

    /**
     * Base of the app API; the other services name full URLs.
     */
    public static final String BASE_URL = "https://api.example/";

    /**
     * Null leaves requests without extra headers.
     */
    private static Headers headers;
    /**
     * Null hands bodies to Gson as received.
     */
    private static Encrypt encrypt;
    private static Retrofit retrofit;

    public static void initHttp(Headers headers, Encrypt encrypt) {
        HttpManager.headers = headers;
        HttpManager.encrypt = encrypt;
        // The next getApi rebuilds the client and the converters.
        retrofit = null;
    }

    /**
     * With the system property gamesight.server set (such as http://127.0.0.1:8080), every request
     * goes to that server, whatever address the code names; without it the addresses stay.
     */
    public static final Interceptor SERVER_ADDRESS = chain -> {
        Request request = chain.request();
        String server = System.getProperty("gamesight.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl to = HttpUrl.get(server);
            // Only scheme, host and port change; path, query and the rest of the URL stay as they
            // were.
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
        }
        return chain.proceed(request);
    };

    public static OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    // A network interceptor runs after the application interceptor SERVER_ADDRESS,
                    // so it sees the rewritten request. headers.add gets a fresh empty map on
                    // every request, and header replaces any header of the same name already set.
                    Request.Builder builder = chain.request().newBuilder();
                    if (headers != null) {
                        for (Map.Entry<String, String> e : headers.add(new HashMap<>()).entrySet()) {
                            builder.header(e.getKey(), e.getValue());
                        }
                    }
                    return chain.proceed(builder.build());
                })
                .addInterceptor(SERVER_ADDRESS)
                .build();
    }

    public static <T> T getApi(Class<T> api) {
        if (retrofit == null) {
            Gson gson = new Gson();
            // Scalars is registered first, so String and primitive return types are read as raw
            // text and never decoded; every other type falls to the factory below.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, java.lang.annotation.Annotation[] annotations, Retrofit r) {
                            return body -> {
                                String text = body.string();
                                // encrypt is read when each body is converted, not when Retrofit
                                // is built.
                                return gson.fromJson(encrypt == null ? text : encrypt.deCode(text), type);
                            };
                        }
                    })
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(api);
    }

    /**
     * Runs the request on the io scheduler and delivers to result on the main thread.
     */
    public <T> void request(Observable<BaseResponse<T>> observable, Result<T> result) {
        // The observer has no activity, so its callbacks are never suppressed; end comes from
        // onComplete or after an error.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<T>() {
                    @Override
                    public void success(T data) {
                        result.success(data);
                    }

                    @Override
                    public void err(int code, String msg) {
                        result.err(code, msg);
                    }

                    @Override
                    public void end() {
                        result.end();
                    }
                });
    }

    /**
     * Gets an empty map and returns the pairs to send as headers.
     */
    public interface Headers {
        HashMap<String, String> add(HashMap<String, String> data);
    }

    /**
     * Turns raw response text into the JSON text that Gson parses.
     */
    public interface Encrypt {
        String deCode(String result);
    }
}
