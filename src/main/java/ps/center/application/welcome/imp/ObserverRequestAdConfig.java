/*
 * Loads the ad config and, from it, picks one show-rules template and a bidding key, then tells
 * the caller once the config, rules and bidding requests have all succeeded. getConfig wraps
 * requestAdConfig in an Observable that subscribes on the io scheduler and delivers on the main
 * thread. The same emitter is handed on to requestShowRules and requestBidding, which start only
 * from the ad-config success handler. Each success emits 1, and the observer sums these into
 * readyCount. Any failure goes through tryOnError to requestFail.
 */
package ps.center.application.welcome.imp;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.OldUserManager;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;
import ps.center.utils.ToastUtils;

/**
 * Gathers three config responses (ad config, show rules, bidding) and fires the callback once all
 * three have reported success, or tells it of the first failure.
 */
public class ObserverRequestAdConfig {

    /**
     * Running total of the 1s emitted by the three requests. getConfig does not reset it, and it
     * is changed only in onNext, which runs on the main thread.
     */
    public int readyCount = 0;
    /**
     * May be null: both observer methods check it. With no callback, reaching 3 also skips
     * initializeAll.
     */
    public ObserverRequestAdResult callback;

    /**
     * The bidding body is not read; only success or failure counts. tryOnError drops the error if
     * the stream has already ended, so a second failure raises nothing more.
     */
    public final void requestBidding(String bidding, ObservableEmitter<Integer> observableEmitter) {
        BusHttp.config().getAdBidding(bidding, new Result<AdBidding>() {
            @Override
            public void success(AdBidding bidding) {
                observableEmitter.onNext(1);
            }

            @Override
            public void err(int code, String err) {
                ToastUtils.show(String.format("bidding config err:%s", err));
                observableEmitter.tryOnError(new Throwable(err));
            }
        });
    }

    /**
     * Other requests start only from this success handler, so if this request fails nothing else
     * runs and the failure goes to the callback.
     */
    public final void requestAdConfig(ObservableEmitter<Integer> observableEmitter) {
        BusHttp.config().getAdConfig(new Result<AdConfig>() {
            @Override
            public void success(AdConfig adConfig) {
                // Emits before the fields below are parsed, so the ad config counts toward
                // readyCount even when those fields are missing or not numeric.
                observableEmitter.onNext(1);
                // If any of the four strings is null or not an integer, an exception is thrown
                // before setTimers runs. All four timers then fall back to 4, 3, 15, 15 together,
                // never a mix.
                try {
                    AdConstant.setTimers(Integer.parseInt(adConfig.ad_conf.opscreen_ad.func.auto_change_otherkaiping_time),
                            Integer.parseInt(adConfig.ad_conf.opscreen_ad.func.auto_change_csjkaiping_time),
                            Integer.parseInt(adConfig.ad_conf.opscreen_ad.func.auto_change_chaping_time),
                            Integer.parseInt(adConfig.ad_conf.opscreen_ad.func.auto_change_jlvideo_time));
                } catch (Exception e) {
                    e.printStackTrace();
                    AdConstant.setTimers(4, 3, 15, 15);
                }

                try {
                    // Only "1", "2" or "3" is used as given. Any other text, such as "5", gives 2,
                    // while a null value makes equals throw and gives 1.
                    if (adConfig.ad_conf.opscreen_ad.func.ad_auto_cache_num.equals("1") ||
                            adConfig.ad_conf.opscreen_ad.func.ad_auto_cache_num.equals("2") ||
                            adConfig.ad_conf.opscreen_ad.func.ad_auto_cache_num.equals("3")) {
                        AdConstant.setCacheNumber(Integer.parseInt(adConfig.ad_conf.opscreen_ad.func.ad_auto_cache_num));
                    } else {
                        AdConstant.setCacheNumber(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AdConstant.setCacheNumber(1);
                }
                OldUserManager.execute();
                OldUserManager.startApp();
                // Exactly one rules template is requested, chosen by old-user and VIP status. Old
                // VIP, old non-VIP, new VIP and new non-VIP each map to their own field, so at
                // most three successes can be emitted.
                if (OldUserManager.isOldUser()) {
                    if (CenterConstant.getUser().isVip) {
                        requestShowRules(adConfig.ad_conf.opscreen_ad.func.ad_old_vip_rule_masterplate, observableEmitter);
                    } else {
                        requestShowRules(adConfig.ad_conf.opscreen_ad.func.ad_old_rule_masterplate, observableEmitter);
                    }
                } else {
                    if (CenterConstant.getUser().isVip) {
                        requestShowRules(adConfig.ad_conf.opscreen_ad.func.ad_vip_rule_masterplate, observableEmitter);
                    } else {
                        requestShowRules(adConfig.ad_conf.opscreen_ad.func.ad_rule_masterplate, observableEmitter);
                    }
                }
                requestBidding(adConfig.ad_conf.opscreen_ad.func.ad_bidding, observableEmitter);
            }

            @Override
            public void err(int code, String err) {
                ToastUtils.show(String.format("ad config err:%s", err));
                observableEmitter.tryOnError(new Throwable(err));
            }
        });
    }

    /**
     * A failed rules request shows no message; its failure goes to the callback.
     */
    public final void requestShowRules(String ad_rule_masterplate, ObservableEmitter<Integer> observableEmitter) {
        BusHttp.config().getAdShowRuleConfig(ad_rule_masterplate, new Result<AdShowRulesConfig>() {
            @Override
            public void success(AdShowRulesConfig obj) {
                observableEmitter.onNext(1);
            }

            @Override
            public void err(int code, String err) {
                observableEmitter.tryOnError(new Throwable(err));
            }
        });
    }

    /**
     * Stores the callback first, since onNext reads it.
     */
    public void getConfig(Activity activity, String channel, ObserverRequestAdResult callback) {
        this.callback = callback;
        // subscribeOn puts the subscribe call, and so requestAdConfig, on an io thread whatever
        // its place in the chain. observeOn moves onNext and onError to the main thread, where
        // readyCount and the callback are handled.
        Observable.create((ObservableOnSubscribe<Integer>) observableEmitter ->
                        requestAdConfig(observableEmitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer s) {
                        // Each of the three config requests reports 1 when it succeeds
                        readyCount += s;
                        // Example: the ad config emits 1, rules brings it to 2, and bidding brings
                        // it to 3, so this block runs once.
                        if (readyCount == 3) {
                            if (ObserverRequestAdConfig.this.callback != null) {
                                ADInitializeManager.get().initializeAll(activity, channel);
                                ObserverRequestAdConfig.this.callback.requestSuccess();
                            }
                            // Disposing also disposes the shared emitter, so any later onNext or
                            // tryOnError from these requests is dropped.
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first failed request ends the stream; later results are dropped.
                        if (ObserverRequestAdConfig.this.callback != null) {
                            ObserverRequestAdConfig.this.callback.requestFail();
                        }
                    }

                    // Nothing here calls onComplete on the emitter; the stream ends through
                    // dispose or an error.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
