/*
 * Sends each config request as a POST whose body is a small JSON map passed through OO3.enCode.
 * HttpManager's request returns the answer to the caller's Result. The app config, ad config, ad
 * show rules and ad bidding are saved into BusinessConstant in a doOnNext step, only on code 200;
 * this runs before the Result sees the answer. The ability, agreement and clock answers go to the
 * caller without being kept.
 */
package ps.center.business.http.base;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.ClockConfig;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.business.bean.config.AgreementUrl;
import ps.center.business.bean.config.AppConfig;
import ps.center.library.http.base.BaseResponse;
import ps.center.library.http.base.HttpManager;
import ps.center.library.http.base.Result;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.umeng.common.OO3;

/**
 * The config API: the app config, the ability switches, the ad configs, agreements and the clock
 * config. The app and ad configs (ad config, show rules, bidding) are kept in BusinessConstant as
 * they arrive.
 */
public class BusHttp extends HttpManager {

    public static final String CONFIG_BASE_URL = "https://config.example/";

    /**
     * Created once when the class loads and returned by config().
     */
    private static final BusHttp instance = new BusHttp();

    public static BusHttp config() {
        return instance;
    }

    interface Api {
        @POST(CONFIG_BASE_URL + "config/app")
        Observable<BaseResponse<AppConfig>> getConfig(@Body String data);

        @POST(CONFIG_BASE_URL + "config/ability")
        Observable<BaseResponse<JsonObject>> getAbility(@Body String data);

        @POST(CONFIG_BASE_URL + "config/ad")
        Observable<BaseResponse<AdConfig>> getAdConfig(@Body String data);

        @POST(CONFIG_BASE_URL + "config/ad_rules")
        Observable<BaseResponse<AdShowRulesConfig>> getAdShowRuleConfig(@Body String data);

        @POST(CONFIG_BASE_URL + "config/bidding")
        Observable<BaseResponse<AdBidding>> getAdBidding(@Body String data);

        @POST(CONFIG_BASE_URL + "config/agreement")
        Observable<BaseResponse<AgreementUrl>> getAgreementData(@Body String data);

        @POST(CONFIG_BASE_URL + "config/clock")
        Observable<BaseResponse<ClockConfig>> getClockConfig(@Body String data);
    }

    /**
     * With a null key the map stays empty, giving "{}" before encoding. Otherwise it holds one
     * pair, e.g. ("id", "user_agreement") gives {"id":"user_agreement"}.
     */
    private static String body(String key, String value) {
        Map<String, String> map = new HashMap<>();
        if (key != null) map.put(key, value);
        return OO3.enCode(new Gson().toJson(map));
    }

    public void getConfig(Result<AppConfig> result) {
        request(getApi(Api.class).getConfig(body(null, null))
                .doOnNext(r -> {
                    // Any code other than 200 leaves the config saved earlier in place.
                    if (r.code == 200) BusinessConstant.setConfig(r.data);
                }), result);
    }

    public void getAbility(Result<JsonObject> result) {
        // The ability switches arrive as a raw JsonObject and are not kept.
        request(getApi(Api.class).getAbility(body(null, null)), result);
    }

    public void getAdConfig(Result<AdConfig> result) {
        request(getApi(Api.class).getAdConfig(body(null, null))
                .doOnNext(r -> {
                    if (r.code == 200) BusinessConstant.setAdConfig(r.data);
                }), result);
    }

    /**
     * masterplate is sent as given; the saved rules replace the earlier ones whatever masterplate
     * they were for, since there is a single key.
     */
    public void getAdShowRuleConfig(String masterplate, Result<AdShowRulesConfig> result) {
        request(getApi(Api.class).getAdShowRuleConfig(body("masterplate", masterplate))
                .doOnNext(r -> {
                    if (r.code == 200) BusinessConstant.setAdShowRulesConfig(r.data);
                }), result);
    }

    /**
     * The same goes for bidding: one stored AdBidding, replaced by each 200 answer.
     */
    public void getAdBidding(String bidding, Result<AdBidding> result) {
        request(getApi(Api.class).getAdBidding(body("bidding", bidding))
                .doOnNext(r -> {
                    if (r.code == 200) BusinessConstant.setAdBidding(r.data);
                }), result);
    }

    public void getAgreementData(String id, Result<AgreementUrl> result) {
        // id is the agreement key that MoreSettingActivity passes on, e.g. "privacy_policy".
        request(getApi(Api.class).getAgreementData(body("id", id)), result);
    }

    public void getClockConfig(Result<ClockConfig> result) {
        request(getApi(Api.class).getClockConfig(body(null, null)), result);
    }
}
