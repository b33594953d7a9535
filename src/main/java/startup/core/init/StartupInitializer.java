package startup.core.init;

import android.content.Context;

import ps.center.application.manager.freeTry.AutoReceiveFreeTry;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.centerinterface.service.VipCountDownService;
import ps.center.library.http.base.Result;

/**
 * What starts once the home screen opens: the user is fetched again from the user centre, the
 * VIP countdown runs on it and the automatic free trial is tried. Later calls in the same process
 * do nothing.
 */
public class StartupInitializer {

    /**
     * Held in memory only; a new process starts everything again.
     */
    private static boolean started;

    public static void init(Context context) {
        if (started) return;
        // Set before the request, so a failed fetch is not retried in this process.
        started = true;
        CenterHttp.get().getUserInfo(new Result<User>() {
            @Override
            public void success(User user) {
                // Runs only on success; an error just logs through Result's default.
                VipCountDownService.get().run(user);
                new AutoReceiveFreeTry(BusinessConstant.getConfig()).execute();
            }
        });
    }
}
