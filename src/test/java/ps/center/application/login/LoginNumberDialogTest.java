/*
 * Follows phone login from the LoginDialog's number button to a signed-in mine tab. It checks that
 * the return button goes back to the LoginDialog and that a ten-digit phone is refused before any
 * request. It then checks the resend countdown and that a wrong code keeps the dialog usable. The
 * user info reply is then broken on purpose, and the test checks that the login button comes back
 * so the user can try again. Last, a fresh code signs in, and the uid saved by Save points at the
 * server user whose phone and nickname are shown.
 */
package ps.center.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ps.center.application.AccountTestBase;
import ps.center.application.mine.MineFragment;
import ps.center.utils.Save;

/**
 * Phone login, reached from the WeChat login dialog of the mine page: the checks on the fields,
 * the code and its countdown, a rejected code, a failed user info, the login, and the way back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNumberDialogTest extends AccountTestBase {

    @Test
    public void phoneLoginSendsCodeCountsDownAndSignsIn() throws Exception {
        MineFragment mine = openMine(servedConfig());
        mine.binding.userInfoLayout.performClick();
        ((LoginDialog) ShadowDialog.getLatestDialog()).binding.numberLoginBtn.performClick();
        LoginNumberDialog back = (LoginNumberDialog) ShadowDialog.getLatestDialog();
        back.binding.returnBtn.performClick();
        // Return closes the phone dialog, and the LoginDialog is again the latest dialog, still
        // ready to reopen the phone form.
        assertTrue(!back.isShowing() && ShadowDialog.getLatestDialog() instanceof LoginDialog);
        ((LoginDialog) ShadowDialog.getLatestDialog()).binding.numberLoginBtn.performClick();
        LoginNumberDialog dialog = (LoginNumberDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录", dialog.binding.title.getText().toString());

        dialog.binding.checkbox.performClick();
        // "1370013700" has ten digits; with the box ticked the check on the phone and code fields
        // refuses it with a toast.
        dialog.binding.phone.setText("1370013700");
        dialog.binding.code.setText("1234");
        dialog.binding.loginBtn.performClick();
        assertEquals("请输入正确的手机号或验证码", ShadowToast.getTextOfLatestToast());

        String phone = "13700137000";
        dialog.binding.phone.setText(phone);
        dialog.binding.sendCode.performClick();
        // Once a code is sent the button text turns into a countdown starting with "重新发送(", and a
        // tap during it only toasts.
        await(() -> dialog.binding.sendCode.getText().toString().startsWith("重新发送("));
        dialog.binding.sendCode.performClick();
        assertEquals("请稍后再次发送", ShadowToast.getTextOfLatestToast());

        String code = server.codes.get(phone);
        // The same trick as in the binding test picks a code that cannot match the served one.
        dialog.binding.code.setText(code.equals("0000") ? "1111" : "0000");
        dialog.binding.loginBtn.performClick();
        await(() -> "请检查手机号和验证码是否正确".equals(ShadowToast.getTextOfLatestToast()));
        // After the rejected code the login button is enabled again.
        assertTrue(dialog.binding.loginBtn.isEnabled());

        // The code login goes through but the user info does not come: the login can be tried again.
        server.served.put("/user/info", new JsonPrimitive("unreadable"));
        dialog.binding.code.setText(code);
        dialog.binding.loginBtn.performClick();
        // The code login succeeds but the user info reply cannot be read, so the dialog must stay
        // open; the await ends once the button is enabled again.
        await(() -> dialog.binding.loginBtn.isEnabled());
        // The override is removed so the next login gets a real user info reply.
        server.served.remove("/user/info");
        assertTrue(dialog.isShowing());
        // Moves the main looper's clock on 60 seconds so the countdown has ended and a new code
        // can be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        dialog.binding.sendCode.performClick();
        await(() -> server.codes.containsKey(phone));

        // The server now holds a fresh code for the phone, so this login gets through.
        dialog.binding.code.setText(server.codes.get(phone));
        dialog.binding.loginBtn.performClick();
        await(() -> !dialog.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The uid is read from Save, which the login writes and signOut resets to 0.
        long uid = Save.instance.getLong("uid", 0L);
        assertEquals(phone, server.users.get(uid).get("tel").getAsString());
        assertEquals(server.users.get(uid).get("nickname").getAsString(), mine.binding.userName.getText().toString());
    }
}
