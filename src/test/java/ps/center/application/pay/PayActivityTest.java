/*
 * Goes from the mine tab's VIP banner to PayActivity. It checks that the plan list fills with
 * three plans and that the clock config is asked for while the clock icon stays hidden. Paying
 * while signed out only shows the login dialog and creates no order. After signIn, the second plan
 * is ordered with the "from" extra, and WXPayEntryActivity is built with the intent the pay page
 * started. The order is first left unpaid and then marked paid by the test, and the pay page
 * finishes only in the second case.
 */
package ps.center.application.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvazo.quyou.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ps.center.application.AccountTestBase;
import ps.center.application.login.LoginDialog;
import ps.center.application.mine.MineFragment;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * The pay flow from the mine page's VIP banner: the plans and the clock config, sign-in before
 * paying, an order for the chosen plan, WeChat pay through WXPayEntryActivity, and the order
 * status, which the stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends AccountTestBase {

    @Test
    public void payFlowOrdersThePlanAndStaysUnpaid() throws Exception {
        MineFragment mine = openMine(servedConfig());
        mine.binding.vipBannerBtn.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The banner passes "我的" as the "from" extra, which the order request later repeats.
        assertEquals("我的", intent.getStringExtra("from"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // Both the plans and the clock config come from the server after setup, so the test waits
        // for the three plans and for the /config/clock request.
        await(() -> pay.binding.plans.getAdapter().getItemCount() == 3 && server.last("/config/clock") != null);
        assertEquals(View.GONE, pay.binding.clockIcon.getVisibility());

        pay.binding.submitBtn.performClick();
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        login.dismiss();
        // server.last returns null here because no /pay/gen_create request was made while nobody
        // was signed in.
        assertEquals(null, server.last("/pay/gen_create"));

        // signIn goes straight to the user centre calls, so the pay page sees a signed-in user
        // without using the dialog.
        signIn("13500135000");
        // Row 1 is the second plan, which the server records as plan_id "2".
        tapRow(pay.binding.plans, 1);
        pay.binding.submitBtn.performClick();
        // peek waits without taking the intent, so getNextStartedActivity can then take it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), weChat.getComponent().getClassName());
        // The intent's order_no extra is the key of the order the server created.
        JsonObject order = server.orders.get(weChat.getStringExtra("order_no"));
        assertEquals("2", order.get("plan_id").getAsString());
        assertEquals("我的", server.last("/pay/gen_create").body.get("from").getAsString());

        Robolectric.buildActivity(WXPayEntryActivity.class, weChat).setup();
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // While the order is unpaid the page stays open and the user is not VIP.
        assertFalse(CenterConstant.getUser().isVip);

        // Only the test's own call marks the order paid.
        order.addProperty("status", 1);
        // The entry activity is built again with the same intent, so it checks the same order, now
        // marked paid.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChat).setup();
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
    }
}
