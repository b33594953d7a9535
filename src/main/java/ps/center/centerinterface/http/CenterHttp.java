/*
 * Wraps the user centre's endpoints as POST calls whose bodies are key-value JSON maps passed
 * through OO3.enCode; answers reach the caller's Result through HttpManager's request. Side
 * effects run in doOnNext before the caller hears back. Logins and phone binding save uid and
 * access_token, user info and the free trial replace the user in CenterConstant, and logout or
 * deletion reset all three. The pay calls fetch plans, create an order and read its status without
 * keeping anything.
 */
package ps.center.centerinterface.http;

import com.google.gson.Gson;
import com.umeng.common.OO3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.PayOrder;
import ps.center.centerinterface.bean.PayPlan;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.url.CenterUrls;
import ps.center.library.http.base.BaseResponse;
import ps.center.library.http.base.HttpManager;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The user centre at CenterUrls. A login keeps the uid and token in Save; the user info is kept
 * in CenterConstant.
 */
public class CenterHttp extends HttpManager {

    /**
     * Created once when the class loads; get() always returns it.
     */
    private static final CenterHttp instance = new CenterHttp();

    public static CenterHttp get() {
        return instance;
    }

    interface Api {
        @POST(CenterUrls.getUserInfo)
        Observable<BaseResponse<User>> getUserInfo(@Body String data);

        @POST(CenterUrls.weChatLogin)
        Observable<BaseResponse<CreateApp>> weChatLogin(@Body String data);

        @POST(CenterUrls.loginPhone)
        Observable<BaseResponse<CreateApp>> codeLogin(@Body String data);

        @POST(CenterUrls.getSMSCode)
        Observable<BaseResponse<Object>> getPhoneCode(@Body String data);

        @POST(CenterUrls.is_bind)
        Observable<BaseResponse<Boolean>> isBind(@Body String data);

        @POST(CenterUrls.bind_sign_tel)
        Observable<BaseResponse<CreateApp>> bindPhone(@Body String data);

        @POST(CenterUrls.logout)
        Observable<BaseResponse<Object>> logout(@Body String data);

        @POST(CenterUrls.delete)
        Observable<BaseResponse<Object>> delete(@Body String data);

        @POST(CenterUrls.tryVip)
        Observable<BaseResponse<User>> tryVip(@Body String data);

        @POST(CenterUrls.getPayPage)
        Observable<BaseResponse<List<PayPlan>>> getPayPage(@Body String data);

        @POST(CenterUrls.getOrder)
        Observable<BaseResponse<PayOrder>> getOrder(@Body String data);

        @POST(CenterUrls.checkOrderStatus)
        Observable<BaseResponse<PayOrder>> checkOrderStatus(@Body String data);
    }

    /**
     * Arguments are read in pairs, key then value: an odd last argument is dropped, no arguments
     * give an empty map, and a repeated key keeps its last value. For example, body("plan_id",
     * "3", "from", "mine") makes a map with two entries.
     */
    private static String body(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return OO3.enCode(new Gson().toJson(map));
    }

    private static Observable<BaseResponse<CreateApp>> keepLogin(Observable<BaseResponse<CreateApp>> login) {
        return login.doOnNext(r -> {
            // Needs both code 200 and data; a 200 without data leaves the earlier uid and token in
            // Save.
            if (r.code == 200 && r.data != null) {
                Save.instance.put("uid", r.data.uid);
                Save.instance.put("access_token", r.data.access_token);
            }
        });
    }

    /**
     * Once the user centre has signed the user out (or deleted the account), the uid, token and
     * user kept here are cleared too.
     */
    private static Observable<BaseResponse<Object>> clearLogin(Observable<BaseResponse<Object>> call) {
        return call.doOnNext(r -> {
            if (r.code == 200) {
                // uid 0 is the signed-out value, and the new User also has uid 0, so Save and
                // CenterConstant agree after clearing.
                Save.instance.put("uid", 0L);
                Save.instance.put("access_token", "");
                CenterConstant.setUser(new User());
            }
        });
    }

    public void getUserInfo(Result<User> result) {
        request(getApi(Api.class).getUserInfo(body())
                .doOnNext(r -> {
                    // Only a 200 replaces the stored user; other codes keep the old one.
                    if (r.code == 200) CenterConstant.setUser(r.data);
                }), result);
    }

    public void weChatLogin(String code, Result<CreateApp> result) {
        // The WeChat code that BaseWXEntryActivity forwards is sent here; keepLogin then saves the
        // returned uid and token.
        request(keepLogin(getApi(Api.class).weChatLogin(body("code", code))), result);
    }

    public void codeLogin(String code, String phone, Result<CreateApp> result) {
        request(keepLogin(getApi(Api.class).codeLogin(body("code", code, "phone", phone))), result);
    }

    public void getPhoneCode(String phone, Result<Object> result) {
        request(getApi(Api.class).getPhoneCode(body("phone", phone)), result);
    }

    public void logout(Result<Object> result) {
        // logout and delete share clearLogin, so local sign-in data is reset only after the user
        // centre answers 200.
        request(clearLogin(getApi(Api.class).logout(body())), result);
    }

    /**
     * Deletes the signed-in user's account; the user centre keeps nothing of it.
     */
    public void delete(Result<Object> result) {
        request(clearLogin(getApi(Api.class).delete(body())), result);
    }

    /**
     * Whether the signed-in user has a phone bound.
     */
    public void isBind(Result<Boolean> result) {
        request(getApi(Api.class).isBind(body()), result);
    }

    public void bindPhone(String code, String phone, Result<CreateApp> result) {
        // Binding a phone also returns a login, so it goes through keepLogin like the two logins.
        request(keepLogin(getApi(Api.class).bindPhone(body("code", code, "phone", phone))), result);
    }

    /**
     * Claims the free trial; the answer is the user with the trial's VIP time.
     */
    public void tryVip(Result<User> result) {
        request(getApi(Api.class).tryVip(body())
                .doOnNext(r -> {
                    // The trial user is saved before the caller's success runs, so FreeManager's
                    // listener already sees the new VIP state.
                    if (r.code == 200) CenterConstant.setUser(r.data);
                }), result);
    }

    public void getPayPage(int type, Result<List<PayPlan>> result) {
        // type is sent as its decimal text, e.g. 0 becomes "0".
        request(getApi(Api.class).getPayPage(body("type", String.valueOf(type))), result);
    }

    public void getOrder(int planId, String from, Result<PayOrder> result) {
        // plan_id goes as text; from is passed on unchanged from the pay page's intent.
        request(getApi(Api.class).getOrder(body("plan_id", String.valueOf(planId), "from", from)), result);
    }

    public void checkOrderStatus(String orderNo, Result<PayOrder> result) {
        // Only reads the status and saves nothing, so PayActivity reloads the user itself after a
        // paid answer.
        request(getApi(Api.class).checkOrderStatus(body("order_no", orderNo)), result);
    }
}
