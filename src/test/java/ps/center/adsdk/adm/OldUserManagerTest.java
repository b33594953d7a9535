/*
 * Checks how OldUserManager decides from values in Save that a user is old. oldUserStatus picks
 * the rule: "3" counts app starts, "2" times from the first recorded start, and "1" never counts
 * as old in these cases. The first test sets those keys directly between calls. The second runs
 * the ad config request step and reads which rules template the request named, for a VIP user,
 * then after five recorded starts, then for a non-VIP user. It also checks that the stored rules
 * config is the one served for that template.
 */
package ps.center.adsdk.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import ps.center.adsdk.AdTestBase;
import ps.center.application.welcome.imp.ObserverRequestAdConfig;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;

/**
 * Old users: status "3" counts launches, status "2" counts minutes since the first start; the
 * start-up flow asks for the rule template of old/new and VIP users.
 */
@RunWith(RobolectricTestRunner.class)
public class OldUserManagerTest extends AdTestBase {

    @Test
    public void oldByLaunchCountOrByMinutes() throws Exception {
        AdConfig adConfig = served("config/ad.json", AdConfig.class);
        BusinessConstant.setAdConfig(adConfig);
        // execute stores the status taken from the ad config. Running it again after old_users_sw
        // changes to "2" still leaves "3", so the first call's value stays.
        OldUserManager.execute();
        adConfig.ad_conf.opscreen_ad.func.old_users_sw = "2";
        OldUserManager.execute();
        assertEquals("3", Save.instance.getString("oldUserStatus", ""));
        // Three starts are not yet old, and the fourth start makes the user old.
        for (int i = 0; i < 3; i++) {
            OldUserManager.startApp();
            assertFalse(OldUserManager.isOldUser());
        }
        OldUserManager.startApp();
        assertTrue(OldUserManager.isOldUser());

        Save.instance.put("oldUserStatus", "2");
        OldUserManager.startApp();
        // The first start under status "2" stores its time, and a later start leaves that time
        // unchanged.
        long first = Save.instance.getLong("oldUser_StartAppTime", 0L);
        assertFalse(OldUserManager.isOldUser());
        OldUserManager.startApp();
        assertEquals(first, Save.instance.getLong("oldUser_StartAppTime", 0L));
        // Five seconds short of three minutes since the first start is not old, while five seconds
        // past three minutes is.
        Save.instance.put("oldUser_StartAppTime", System.currentTimeMillis() - 3 * 60000L + 5000L);
        assertFalse(OldUserManager.isOldUser());
        Save.instance.put("oldUser_StartAppTime", System.currentTimeMillis() - 3 * 60000L - 5000L);
        assertTrue(OldUserManager.isOldUser());

        // Status "1" is not old, even with the start time more than three minutes back.
        Save.instance.put("oldUserStatus", "1");
        assertFalse(OldUserManager.isOldUser());
    }

    @Test
    public void startUpAsksForTheTemplateOfTheUser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
        assertEquals("gamesight_new_vip", requestedTemplate(activity));
        // Five recorded starts make the user old, so the template moves from the new VIP one to
        // the old VIP one.
        Save.instance.put("oldUser_StartAppCount", 5);
        assertEquals("gamesight_old_vip", requestedTemplate(activity));
        // With the same count and a non-VIP user, the non-VIP old template is chosen.
        CenterConstant.setUser(new User());
        assertEquals("gamesight_old", requestedTemplate(activity));
    }

    /**
     * The template asked for, whose own rules the stand-in answered.
     */
    private static String requestedTemplate(Activity activity) throws Exception {
        // Runs the request step with the channel key and waits for its callback. It then takes the
        // template from the body of the last rules request.
        AtomicBoolean ready = new AtomicBoolean();
        new ObserverRequestAdConfig().getConfig(activity, "wx_gamesight", () -> ready.set(true));
        await(ready::get);
        String template = server.last("/config/ad_rules").body.get("masterplate").getAsString();
        // Both sides are turned into JSON strings, so the stored rules are compared field by field
        // with the stub file for that template.
        assertEquals(new Gson().toJson(served("config/ad_rules/" + template + ".json", AdShowRulesConfig.class)),
                new Gson().toJson(BusinessConstant.getAdShowRulesConfig()));
        return template;
    }
}
