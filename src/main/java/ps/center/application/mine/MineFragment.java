/*
 * Themes the mine tab from ApplicationConfig colors and drawables, then shows the current user and
 * VIP state. refreshUser is the only method that writes user data. It runs in initData, on every
 * onResume and from change on key 1. The change callback is registered in setListener and removed
 * in onDestroyView, so events stop before the views go. initData also asks RuleManager to place a
 * feed ad into adLayout.
 */
package ps.center.application.mine;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessFragmentMineTestLiteAdBinding;
import ps.center.application.login.LoginDialog;
import ps.center.application.manager.PayManager;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.fragment.BaseFragmentVB;

/**
 * The mine tab: the user's name and icon, and the VIP banner, in the look ApplicationConfig was
 * given.
 */
public class MineFragment extends BaseFragmentVB<BusinessFragmentMineTestLiteAdBinding> implements DataChangeCallBack {

    @Override
    public BusinessFragmentMineTestLiteAdBinding getLayout(LayoutInflater inflater, ViewGroup container) {
        return BusinessFragmentMineTestLiteAdBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        ApplicationConfig config = ApplicationConfig.getSettingConfig();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. Each color
        // in the config must therefore be a form such as #RRGGBB or #AARRGGBB, or a known color
        // name.
        binding.rootLayout.setBackgroundColor(Color.parseColor(config.minePageThemeColor));
        binding.topLayout.setImageResource(config.mineTopThemeImage);
        binding.userName.setTextColor(Color.parseColor(config.mineNicknameColor));
        binding.userInfoGotoImg.setImageResource(config.mineUserInfoJumpBtnDrawable);
        binding.vipBannerLayout.setBackgroundResource(config.mineVipImage);
        binding.vipBannerLogo.setImageResource(config.mineVipBannerLogoIcon);
        binding.vipBannerTitle.setTextColor(Color.parseColor(config.mineVipTitleTextColor));
        binding.vipBannerDesc.setTextColor(Color.parseColor(config.mineVipTipsTextColor));
        binding.vipBannerBtn.setTextColor(Color.parseColor(config.mineVipBtnTextColor));
        binding.vipBannerBtn.setBackgroundResource(config.mineVipBtnDrawable);
        // Fills the user fields right after theming, so the page shows the signed-in state before
        // any later refresh.
        refreshUser();
        // 我的页面信息流广告
        RuleManager.get().executeRule(getActivity(), binding.adLayout, Scenes.Scenes_16, () -> {
        });
    }

    /**
     * The account joins: sign-in for nobody signed in, the settings list, the pay page from the
     * banner; the user is shown again on every change of who is signed in (key 1).
     */
    @Override
    public void setListener() {
        binding.userInfoLayout.setOnClickListener(v -> {
            // Only a signed-out user, uid 0, gets the login dialog; a tap while signed in does
            // nothing.
            if (CenterConstant.getUser().uid == 0) new LoginDialog(requireActivity(), true, false).show();
        });
        binding.settings.setAdapter(new MineSettingAdapter());
        // "我的" tells the pay page where the request came from, and 0 is the type passed on with
        // it.
        binding.vipBannerBtn.setOnClickListener(v -> new PayManager(requireActivity(), "我的", 0).go());
        DataChangeManager.get().registerChangCallBack(this);
    }

    @Override
    public void change(int key, Object value) {
        if (key == 1) refreshUser();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps a later change event from calling refreshUser on a
        // binding whose views are gone. This call and the registration in setListener must stay
        // paired.
        DataChangeManager.get().unregisterChangCallBack(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the user on each resume picks up sign-in or VIP changes made while another
        // screen was in front.
        refreshUser();
    }

    /**
     * Shows who is signed in: nickname and avatar, or the default icon and a prompt when nobody
     * is; the banner tells a VIP until when it lasts.
     */
    public void refreshUser() {
        User user = CenterConstant.getUser();
        // uid 0 marks nobody signed in, the same test the user-info click handler uses.
        if (user.uid == 0) {
            binding.userName.setText("点击登录");
            binding.userIcon.setImageResource(ApplicationConfig.getSettingConfig().mineUserDefaultIcon);
        } else {
            binding.userName.setText(user.nickname);
            // Glide loads the avatar in step with this fragment's lifecycle and shows the
            // configured default icon if the load fails.
            Glide.with(this).load(user.avatar)
                    .error(ApplicationConfig.getSettingConfig().mineUserDefaultIcon)
                    .into(binding.userIcon);
        }
        binding.vipBannerTitle.setText(user.isVip ? "尊贵VIP会员" : "开通VIP会员");
        binding.vipBannerDesc.setText(user.isVip
                ? "有效期至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(user.vip_time * 1000L))
                : "解锁全部测量工具");
        binding.vipBannerBtn.setText(user.isVip ? "续费" : "立即开通");
    }
}
