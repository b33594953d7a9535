package ps.center.application.login;

import android.app.Activity;

import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.ToastUtils;
import ps.center.utils.interfaces.BoolResultListener;

/**
 * The phone binding around a login: a WeChat user without a phone is asked to bind one once the
 * login is done, and a phone code given while someone is signed in binds that phone to them.
 */
public class LoginManager {

    public static void checkUploadBindPhone(Activity activity, BoolResultListener listener) {
        CenterHttp.get().isBind(new Result<Boolean>() {
            @Override
            public void success(Boolean bound) {
                // The listener always hears true, on success and on error alike, so the caller
                // goes on whether or not a phone is bound.
                listener.result(true);
                // The bind dialog opens only for an unbound user and only while the activity is
                // not finishing.
                if (!bound && !activity.isFinishing()) {
                    new LoginNumberDialog(activity, true, false, false).show();
                }
            }

            @Override
            public void err(int code, String msg) {
                listener.result(true);
            }
        });
    }

    /**
     * Nobody signed in: nothing to bind, the listener hears false at once.
     */
    public static void checkUploadBindPhone(String code, String phone, BoolResultListener listener) {
        // uid 0 means nobody is signed in.
        if (CenterConstant.getUser().uid == 0) {
            listener.result(false);
            return;
        }
        CenterHttp.get().bindPhone(code, phone, new Result<CreateApp>() {
            @Override
            public void success(CreateApp createApp) {
                listener.result(true);
            }

            @Override
            public void err(int code, String msg) {
                // The server's message is shown and the caller hears false, so it can keep the
                // user on the form.
                ToastUtils.show(msg);
                listener.result(false);
            }
        });
    }
}
