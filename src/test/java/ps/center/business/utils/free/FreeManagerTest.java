/*
 * Claims the free trial from row 0 of the mine settings list and checks what it changes. It first
 * checks that the VIP countdown timer exists from the start and that a signed-out tap shows the
 * login dialog. After signIn, running AutoReceiveFreeTry and the us gate leave both headers at "0"
 * and the gate at "pay". A tapped claim then makes one /user/test_play request, turns on
 * isFreeUser and the is_trial header, changes the banner and opens the gate. A second claim fails,
 * and a vip_time in the past ends the free state.
 */
package ps.center.business.utils.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.AccountTestBase;
import ps.center.application.login.LoginDialog;
import ps.center.application.manager.freeTry.AutoReceiveFreeTry;
import ps.center.application.mine.MineFragment;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.service.VipCountDownService;

/**
 * The free trial from the mine page's settings list: sign-in first, one trial per user, and what
 * it changes: the us gate, the money and is_trial headers, the VIP banner. The automatic trial
 * stays off; the VIP countdown runs from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeManagerTest extends AccountTestBase {

    /**
     * Holds the outcome of each us call in order: "free" or "pay".
     */
    private final List<String> gate = new ArrayList<>();

    /**
     * Calls FreeManager.us on the home screen and records which of the listener's two callbacks
     * ran.
     */
    private void us() {
        FreeManager.get().us(main, new FreeManager.UsFreeListener<Object>() {
            @Override
            public void success(Object o) {
                gate.add("free");
            }

            @Override
            public void notFree() {
                gate.add("pay");
            }
        });
    }

    @Test
    public void trialIsClaimedOnceBySignedInUserAndOpensTheGate() throws Exception {
        AppConfig config = servedConfig();
        config.standard_conf.free_control.func.free_zdtry_sw = "1";
        MineFragment mine = openMine(config);
        // The countdown timer is created once the home screen opens, before any sign-in or claim.
        await(() -> VipCountDownService.get().countDownTimer != null);
        tapRow(mine.binding.settings, 0);
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        login.dismiss();

        signIn("13600136000");
        // Counts the claims already made so that the later check proves the tap made exactly one,
        // and that AutoReceiveFreeTry, run next with free_zdtry_sw "1", made none.
        long claims = server.received.stream().filter(r -> r.path.equals("/user/test_play")).count();
        new AutoReceiveFreeTry(config).execute();
        us();
        assertEquals("0", FreeManager.get().getHttpHeaderToMoney());
        assertEquals("0", FreeManager.get().getHttpHeaderToIsTrial());

        tapRow(mine.binding.settings, 0);
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(claims + 1, server.received.stream().filter(r -> r.path.equals("/user/test_play")).count());
        assertTrue(FreeManager.get().isFreeUser());
        assertEquals("1", FreeManager.get().getHttpHeaderToIsTrial());
        assertEquals("尊贵VIP会员", mine.binding.vipBannerTitle.getText().toString());
        us();
        // The first call, before the claim, gave "pay"; the second, after it, gave "free".
        assertEquals(List.of("pay", "free"), gate);

        // Clears earlier toasts so the toast read next comes from this second tap.
        ShadowToast.reset();
        tapRow(mine.binding.settings, 0);
        await(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
        // vip_time is in seconds since the epoch; setting it one second in the past makes
        // isFreeUser false.
        CenterConstant.getUser().vip_time = System.currentTimeMillis() / 1000 - 1;
        assertEquals(false, FreeManager.get().isFreeUser());
    }
}
