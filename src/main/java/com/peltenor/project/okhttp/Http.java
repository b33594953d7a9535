/*
 * Singleton over HttpManager that turns a request object into Gson JSON, encodes it with
 * OO3.enCode and passes it to the Apis interface from getApi. Each endpoint method subscribes on
 * the IO scheduler and observes on the Android main thread. It forwards success, end and err from
 * HttpObserver to the caller's Result and drops them when the callback is null. Each call passes
 * its Activity to HttpObserver.
 */
package com.peltenor.project.okhttp;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.peltenor.project.ui.bean.CommonBean;
import com.peltenor.project.ui.bean.QupuBean;
import com.umeng.common.OO3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ps.center.library.http.LogUtils;
import ps.center.library.http.base.HttpManager;
import ps.center.library.http.base.HttpObserver;
import ps.center.library.http.base.Result;

public final class Http extends HttpManager {

    /**
     * Volatile, so the double-checked locking in get() never hands another thread a half-built
     * instance; being public and non-final, it can also be replaced directly.
     */
    public static volatile Http instance;

    /**
     * The GET and POST overloads do the same work. A null request is logged and yields "", and the
     * endpoint methods still send that empty string.
     */
    public String getRequestData(BaseGetRequest request) {
        if (request != null) {
            return OO3.enCode(new Gson().toJson(request));
        } else {
            LogUtils.e("request = null");
            return "";
        }
    }

    public String getRequestData(BasePostRequest request) {
        if (request != null) {
            return OO3.enCode(new Gson().toJson(request));
        } else {
            LogUtils.e("request = null");
            return "";
        }
    }

    /**
     * The outer null check skips locking after the first call; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static Http get() {
        if (instance == null) {
            synchronized (Http.class) {
                if (instance == null) {
                    instance = new Http();
                }
            }
        }
        return instance;
    }

    /**
     * Network work runs on the IO scheduler and callbacks arrive on the main thread, so the
     * callback may update views directly.
     */
    public void byPianoMaterialList(Activity activity, BaseGetRequest request, Result<List<QupuBean>> callback) {
        getApi(Apis.class).byPianoMaterialList(getRequestData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<QupuBean>>(activity) {
                    @Override
                    public void success(@Nullable List<QupuBean> data) {
                        // The callback may be null for fire-and-forget calls; each override checks
                        // it separately, because any of the three may be invoked.
                        if (callback == null) {
                            return;
                        }
                        callback.success(data);
                    }

                    @Override
                    public void end() {
                        if (callback == null) {
                            return;
                        }
                        callback.end();
                    }

                    @Override
                    public void err(int code, String msg) {
                        if (callback == null) {
                            return;
                        }
                        callback.err(code, msg);
                    }
                });
    }

    /**
     * Same flow as byPianoMaterialList, but for the getCommonBeanList endpoint with CommonBean
     * items.
     */
    public void getCommonBeanList(Activity activity, BaseGetRequest request, Result<List<CommonBean>> callback) {
        getApi(Apis.class).getCommonBeanList(getRequestData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<CommonBean>>(activity) {
                    @Override
                    public void success(@Nullable List<CommonBean> data) {
                        if (callback == null) {
                            return;
                        }
                        callback.success(data);
                    }

                    @Override
                    public void end() {
                        if (callback == null) {
                            return;
                        }
                        callback.end();
                    }

                    @Override
                    public void err(int code, String msg) {
                        if (callback == null) {
                            return;
                        }
                        callback.err(code, msg);
                    }
                });
    }

    /**
     * Uses the same CommonBean item type as getCommonBeanList; only the Apis method called
     * differs.
     */
    public void getDubberList(Activity activity, BaseGetRequest request, Result<List<CommonBean>> callback) {
        getApi(Apis.class).getDubberList(getRequestData(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<CommonBean>>(activity) {
                    @Override
                    public void success(@Nullable List<CommonBean> data) {
                        if (callback == null) {
                            return;
                        }
                        callback.success(data);
                    }

                    @Override
                    public void end() {
                        if (callback == null) {
                            return;
                        }
                        callback.end();
                    }

                    @Override
                    public void err(int code, String msg) {
                        if (callback == null) {
                            return;
                        }
                        callback.err(code, msg);
                    }
                });
    }
}
