/*
 * Application subclass whose onCreate initialises the static helpers before any activity runs and
 * registers the score dialog's callback with DataChangeManager. It also tracks live activities in
 * ActivityStackUtils, so that other code, such as the exit dialog, can finish them all.
 */
package ps.center.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import ps.center.application.dialog.ScoreDialog;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * Sets up the helpers the rest reads (Super, Save, blankj's Utils) and keeps the activity stack.
 * ScoreDialog hears event 1003.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first in onCreate, which runs before any activity is created, so activities can use
        // these helpers.
        Super.init(this);
        Save.init(this);
        Utils.init(this);
        DataChangeManager.get().registerChangCallBack(ScoreDialog.SHOW);
        // Registered before any activity exists, so no activity is missed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on create and removed on destroy, so the stack holds exactly the
                // activities created and not yet destroyed.
                ActivityStackUtils.getInstance().add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackUtils.getInstance().remove(activity);
            }
        });
    }
}
