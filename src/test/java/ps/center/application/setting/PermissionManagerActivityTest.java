/*
 * Opens more settings from the mine tab and the permission manager from there. For a guest, items
 * 4 and 5 are hidden. The permission list has one row per permission from
 * PermissionInfo.getRequestPermission, with its text and state. Tapping a row opens the app's
 * system settings page, and pause then resume reads the state again. The second test signs in
 * through signIn and checks item5, which signs out at /login/out. It then signs the same phone in
 * again and checks item4, which deletes the account from the server.
 */
package ps.center.application.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ps.center.application.AccountTestBase;
import ps.center.application.databinding.BusinessItemPermissionManagerBinding;
import ps.center.application.mine.MineFragment;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.permission.PermissionInfo;
import ps.center.utils.Save;

/**
 * More settings and the permission manager, from the mine page: no account entries for a guest,
 * each asked permission with its text and state, the system settings, the state read again on
 * return; sign-out and account deletion at the user centre for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest extends AccountTestBase {

    @Test
    public void listsPermissionsWithStateAndOpensSystemSettings() throws Exception {
        MineFragment mine = openMine(servedConfig());
        tapRow(mine.binding.settings, 1);
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, settings.binding.item4.getVisibility());
        // Items 4 and 5 act only for a signed-in user, as the second test shows, so for a guest
        // they are hidden.
        assertEquals(View.GONE, settings.binding.item5.getVisibility());
        settings.binding.item1.performClick();

        // The camera is granted before setup so its row reads "已开启" from the first time it is
        // drawn.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PermissionManagerActivity> controller = Robolectric.buildActivity(
                PermissionManagerActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        PermissionManagerActivity manager = controller.get();
        String[] asked = PermissionInfo.getRequestPermission(manager);
        // Each permission that getRequestPermission returns gets exactly one row, in the same
        // order, so indexOf gives a row's position.
        assertEquals(asked.length, manager.binding.list.getAdapter().getItemCount());
        int camera = Arrays.asList(asked).indexOf(Manifest.permission.CAMERA);
        int audio = Arrays.asList(asked).indexOf(Manifest.permission.RECORD_AUDIO);
        assertEquals("允许GameSight访问相机权限", row(manager, camera).title.getText().toString());
        assertEquals("已开启", row(manager, camera).statusText.getText().toString());
        assertEquals("去开启", row(manager, audio).statusText.getText().toString());

        // RECORD_AUDIO is not granted, so its row reads "去开启" and tapping it opens the app details
        // screen for this package.
        tapRow(manager.binding.list, audio);
        Intent system = shadowOf(manager).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:com.peltenor.gamesight", system.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The state is only read again when the activity resumes, so the grant shows only after
        // pause and resume.
        controller.pause().resume();
        assertEquals("已开启", row(manager, audio).statusText.getText().toString());
    }

    @Test
    public void signsOutThenDeletesTheAccount() throws Exception {
        MineFragment mine = openMine(servedConfig());
        signIn("13600136000");
        long uid = CenterConstant.getUser().uid;
        // signIn does not touch the UI, so refreshUser makes the mine tab show the signed-in user
        // before settings is opened.
        mine.refreshUser();
        tapRow(mine.binding.settings, 1);
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.binding.item5.performClick();
        await(settings::isFinishing);
        // The sign-out request carries the signed-in uid in its "uid" header.
        assertEquals(String.valueOf(uid), server.last("/login/out").header("uid"));
        assertEquals("点击登录", mine.binding.userName.getText().toString());
        // A default of -1 tells a saved 0 apart from no saved value at all.
        assertEquals(0L, Save.instance.getLong("uid", -1L));

        signIn("13600136000");
        // Signing in again with the same phone gives back the same server user.
        assertEquals(uid, CenterConstant.getUser().uid);
        mine.refreshUser();
        tapRow(mine.binding.settings, 1);
        MoreSettingActivity again = Robolectric.buildActivity(MoreSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        again.binding.item4.performClick();
        await(again::isFinishing);
        // Deleting removes the user from the server's map, and the mine tab goes back to "点击登录".
        assertFalse(server.users.containsKey(uid));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", mine.binding.userName.getText().toString());
    }

    /**
     * Lays the list out 4000 pixels tall, taller than tapRow's 1920, so rows lower down also get
     * view holders. Without this, findViewHolderForAdapterPosition returns null for a row that is
     * not laid out.
     */
    private static BusinessItemPermissionManagerBinding row(PermissionManagerActivity manager, int position) {
        manager.binding.list.measure(1080, 4000);
        manager.binding.list.layout(0, 0, 1080, 4000);
        return BusinessItemPermissionManagerBinding.bind(
                manager.binding.list.findViewHolderForAdapterPosition(position).itemView);
    }
}
