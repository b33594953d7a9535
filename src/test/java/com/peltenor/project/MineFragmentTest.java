/*
 * Opens the mine tab from the home screen with a blank User set and checks how it shows a guest
 * and the VIP banner: the text, the avatar and banner resources, and the colours.
 */
package com.peltenor.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.peltenor.gamesight.R;
import com.peltenor.project.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ps.center.application.mine.MineFragment;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * The mine tab, opened from the home screen: who is signed in and the VIP banner, in the look
 * BaseApp gave ApplicationConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestBase {

    @Test
    public void showsGuestAndVipBannerInConfiguredLook() throws Exception {
        useConfig(servedConfig());
        // A new User with no fields set counts as signed out, so the name reads 点击登录 and the
        // avatar is the default resource.
        CenterConstant.setUser(new User());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle after the click lets the fragment transaction commit; without it mineFragment
        // and its binding may not exist yet.
        main.binding.tvTab4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = main.mineFragment;
        assertEquals("点击登录", mine.binding.userName.getText().toString());
        assertEquals(R.mipmap.img_mine_avatar, shadowOf(mine.binding.userIcon.getDrawable()).getCreatedFromResId());
        // The colours are compared as ints parsed from hex, because views report them as ints.
        assertEquals(Color.parseColor("#12162C"), ((ColorDrawable) mine.binding.rootLayout.getBackground()).getColor());
        assertEquals(Color.parseColor("#0A223F"), mine.binding.vipBannerTitle.getCurrentTextColor());
        assertEquals(R.mipmap.vip_banner, shadowOf(mine.binding.vipBannerLayout.getBackground()).getCreatedFromResId());
        assertEquals("开通VIP会员", mine.binding.vipBannerTitle.getText().toString());
    }
}
