/*
 * Hosts the main screen's four text-view tabs, which swap fragments inside one frame layout.
 * initData stores the screen size once, schedules an update check 500 ms later and reads the saved
 * "ability" JSON to pick the starting tab. It then wires the tab clicks, listens for free-time
 * expiry and for a local foreground broadcast that loads a hot-start splash ad, and may start a
 * rating countdown. Fragments are created lazily and shown through showFrag, which hides every
 * other fragment held by the manager. Activity results, resume calls and volume keys are forwarded
 * to whichever of tab1 or tab2 is visible.
 */
package com.peltenor.project.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.ActivityMainBinding;
import com.peltenor.project.ui.bean.Ability;
import com.peltenor.project.ui.fragment.MainFragment;
import com.peltenor.project.ui.fragment.Tab1Fragment;
import com.peltenor.project.ui.fragment.Tab2Fragment;

import java.lang.reflect.Type;

import ps.center.adsdk.ADTask;
import ps.center.adsdk.LaunchType;
import ps.center.application.mine.MineFragment;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.update.AppUpdateManager;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.IntentGet;
import ps.center.views.fragment.BaseFragmentVB;

import startup.core.init.StartupInitializer;

public class MainActivity extends MyBaseActivity<ActivityMainBinding> implements FreeManager.FreeTimeOverListener {

    /**
     * Each tab fragment is created the first time its tab is selected and then reused, so null
     * means that tab has not been shown yet.
     */
    public Tab1Fragment tab1Fragment;
    public Tab2Fragment tab2Fragment;
    public MainFragment mainFragment;
    public MineFragment mineFragment;
    /**
     * Time of the last back press that showed the exit toast, in epoch milliseconds. Starting at
     * 2000 puts the first press in the toast branch, because the current time minus 2000 is far
     * above the 2000 ms window.
     */
    public long lastBackPressTime = 2000L;
    /**
     * Registered in initData for the local "Foreground_Action" broadcast and unregistered in
     * onDestroy, so it lives exactly as long as this activity.
     */
    private final BroadcastReceiver foregroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each foreground broadcast starts a new splash-ad task with LaunchType.HOT, with no
            // check against an ad that is already showing.
            new ADTask(MainActivity.this, null).loadKaiPingAd(LaunchType.HOT);
        }
    };

    @Override
    public ActivityMainBinding getLayout() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void change(int dataType, Object data) {

    }

    @Override
    public void initData(IntentGet intentGet) {

        // Runs the startup initializer before anything else in initData reads saved values or
        // config.
        StartupInitializer.init(this);

        // 保存屏幕尺寸
        int screenWidth = Save.instance.getInt("screenWidth", 0);
        int screenHeight = Save.instance.getInt("screenHeight", 0);
        int screenDensityDpi = Save.instance.getInt("screenDensityDpi", 0);

        // getInt returns 0 when nothing is stored, so each dimension is written on the first
        // launch only and later launches keep the first values, even after a rotation or display
        // change.
        if (screenWidth == 0) {
            Save.instance.put("screenWidth", ScreenUtils.getScreenWidth());
        }
        if (screenHeight == 0) {
            Save.instance.put("screenHeight", ScreenUtils.getScreenHeight());
        }
        if (screenDensityDpi == 0) {
            Save.instance.put("screenDensityDpi", ScreenUtils.getScreenDensityDpi());
        }

        ActivityStackUtils.getInstance().finishAllActivity(MainActivity.this);

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper delays the update dialog by 500 ms, so it runs after initData
        // has finished building the tabs.
        handler.postDelayed(this::runDelayedUpdateCheck, 500);


        // With no saved ability, no tab is activated and no fragment is shown until the user taps
        // a tab.
        String abilityStr = Save.instance.getString("ability", "");
        if (ObjectUtils.isNotEmpty(abilityStr)) {
            Type abilityToken = new TypeToken<Ability>() {
            }.getType();
            Ability ability = new Gson().fromJson(abilityStr, abilityToken);

            // page_two "1" starts on tab1. "2" hides tab1 and lets compliance_sw choose between
            // tab2 and tab3. Any other value leaves the tabs as laid out and shows no fragment.
            if ("1".equals(ability.getAbility().getUsed().getFunc().getPage_two())) {

                binding.tvTab1.setVisibility(View.VISIBLE);
                // 显示 1
                activateTab(binding.tvTab1);
                if (tab1Fragment == null) {
                    tab1Fragment = new Tab1Fragment();
                }
                showFrag(tab1Fragment);
            } else if ("2".equals(ability.getAbility().getUsed().getFunc().getPage_two())) {
                // 2 3 中选一个
                binding.tvTab1.setVisibility(View.GONE);

                // Only "0" leads to tab2 (Tab2Fragment). Any other value, for example "1", hides
                // tab2 and starts on tab3 with MainFragment.
                switch (ability.getAbility().getUsed().getFunc().getCompliance_sw()) {

                    case "0":
                        binding.tvTab2.setVisibility(View.VISIBLE);
                        binding.tvTab3.setVisibility(View.GONE);
                        // 显示 2
                        activateTab(binding.tvTab2);
                        if (tab2Fragment == null) {
                            tab2Fragment = new Tab2Fragment();
                        }
                        showFrag(tab2Fragment);
                        break;
                    default:
                        binding.tvTab2.setVisibility(View.GONE);
                        binding.tvTab3.setVisibility(View.VISIBLE);
                        // 显示 3
                        activateTab(binding.tvTab3);
                        if (mainFragment == null) {
                            mainFragment = new MainFragment();
                        }
                        showFrag(mainFragment);
                        break;
                }
            }
        }

        // Every tab click follows the same order: highlight the tab, create its fragment if
        // needed, then show it.
        binding.tvTab1.setOnClickListener(v -> {
            activateTab(binding.tvTab1);
            if (tab1Fragment == null) {
                tab1Fragment = new Tab1Fragment();
            }
            showFrag(tab1Fragment);
        });
        binding.tvTab2.setOnClickListener(v -> {
            Type abilityToken = new Tab2AbilityToken(MainActivity.this).getType();
            Ability ability = new Gson().fromJson(abilityStr, abilityToken);
            activateTab(binding.tvTab2);
            if (tab2Fragment == null) {
                tab2Fragment = new Tab2Fragment();
            }
            showFrag(tab2Fragment);
        });
        binding.tvTab3.setOnClickListener(v -> {
            Type abilityToken = new Tab3AbilityToken(MainActivity.this).getType();
            Ability ability = new Gson().fromJson(abilityStr, abilityToken);
            activateTab(binding.tvTab3);
            if (mainFragment == null) {
                mainFragment = new MainFragment();
            }
            showFrag(mainFragment);
        });
        // The fourth tab always hosts MineFragment and is never chosen as the starting tab.
        binding.tvTab4.setOnClickListener(v -> {// 我的
            activateTab(binding.tvTab4);
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            showFrag(mineFragment);
        });

        // FreeManager calls timeOver on this activity when the free time ends.
        FreeManager.get().registerFreeTimeOverListener(this);

        // 热启动开屏：回到前台时执行开屏任务
        LocalBroadcastManager.getInstance(this).registerReceiver(foregroundReceiver, new IntentFilter("Foreground_Action"));


        // The flag becomes true only when the rating countdown finishes, so until then every
        // launch that passes the config checks starts a new countdown.
        boolean isShowRating = Save.instance.getBoolean("isShowRating", false);// 评分弹窗是否弹出过
        // Both rating_pop.comm.is_active and rating_pop.func.score_sw must equal "1" before
        // showRating is called.
        if (!isShowRating && BusinessConstant.getConfig().standard_conf.rating_pop.comm.is_active.equals("1")) {

            if (BusinessConstant.getConfig().standard_conf.rating_pop.func.score_sw.equals("1")) {
                if (BusinessConstant.getConfig().standard_conf.rating_pop.func.is_vip.equals("1")) {
                    boolean isVip = CenterConstant.getUser().isVip;
                }
                showRating();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super balances the registration made in initData, so the local
        // broadcast manager keeps no reference to a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(foregroundReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 传递结果给当前显示的Fragment
        if (tab1Fragment != null && !tab1Fragment.isHidden()) {
            tab1Fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (tab2Fragment != null && !tab2Fragment.isHidden()) {
            tab2Fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回
            long now = System.currentTimeMillis();
            // Example: a first press at t=10000 shows the toast, stores 10000 and consumes the
            // key. A second press at t=11500 gives a gap of 1500, which is not above 2000, so
            // super handles the back key as usual.
            if (now - lastBackPressTime > 2000L) {// 两次返回键时间差在2s内,退出app
                if (tab1Fragment != null) tab1Fragment.onDestroySelf();
                ToastUtils.show(MainActivity.this, "再按一次退出APP");
                lastBackPressTime = now;
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // 调节音量
            LogUtils.e("音量上");
            // The volume keys still fall through to super below, so the system volume changes as
            // well as the visible tab1 being told to resize.
            if (tab1Fragment != null && !tab1Fragment.isHidden()) {
                tab1Fragment.resetSize();
            }

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            LogUtils.e("音量下");
            if (tab1Fragment != null && !tab1Fragment.isHidden()) {
                tab1Fragment.resetSize();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visible tab1 or tab2 fragment also gets an explicit onResume call when this activity
        // resumes.
        if (tab1Fragment != null && !tab1Fragment.isHidden()) {
            tab1Fragment.onResume();
        }
        if (tab2Fragment != null && !tab2Fragment.isHidden()) {
            tab2Fragment.onResume();
        }
    }

    /**
     * Clears all four tabs first, so exactly one tab is activated at any time.
     */
    public final void activateTab(TextView tab) {
        binding.tvTab1.setActivated(false);
        binding.tvTab2.setActivated(false);
        binding.tvTab3.setActivated(false);
        binding.tvTab4.setActivated(false);
        tab.setActivated(true);
    }

    /**
     * Every fragment held by the manager except the target is hidden. The target is shown if
     * hidden and added to R.id.frameLayout if it is new, all in one transaction. No fragment is
     * ever removed, so each tab keeps its state across switches.
     */
    public void showFrag(BaseFragmentVB target) {
        // 获取FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开始一个新的事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 遍历所有已经添加的Fragment
        for (Fragment fragment : fragmentManager.getFragments()) {
            // 如果不是要显示的Fragment,则隐藏
            if (fragment != target) {
                transaction.hide(fragment);
            } else {
                // 否则显示目标Fragment
                if (fragment.isHidden()) {
                    transaction.show(fragment);
                }
            }
        }
        // 如果Fragment还未被添加,则添加到布局中
        if (!target.isAdded()) {
            transaction.add(R.id.frameLayout, target);
        }
        // 提交事务
        transaction.commit();
    }

    /**
     * Reads the rating delay in seconds from update_cond1. Example: "30" starts a 30000 ms
     * countdown whose one-second ticks do nothing. When it finishes, the flag is saved and change
     * code 1003 is sent through DataChangeManager.
     */
    public void showRating() {
        AppConfig st = BusinessConstant.getConfig();
        String time1 = st.standard_conf.rating_pop.func.update_cond1;

        int time = 0;
        try {
            // Text that is not a whole number leaves time at 0, and the early return below then
            // skips the countdown.
            time = Integer.parseInt(time1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (time <= 0) return;

        // The millisecond value is computed in int arithmetic before it is widened to long.
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Save.instance.put("isShowRating", true);
                DataChangeManager.get().change(1003, "");
            }
        }.start();
    }

    @Override
    public void timeOver() {
        // When free time ends, the user info is fetched again, and a successful reply sends change
        // code 1 through DataChangeManager. Failures get no handling here.
        CenterHttp.get().getUserInfo(new Result<User>() {
            @Override
            public void success(User bean) {
                DataChangeManager.get().change(1, "");
            }
        });
    }

    private void runDelayedUpdateCheck() {
        checkAppUpdate();
    }


    /**
     * The update dialog is shown only when updated.comm.is_active is "1". It is forced only when
     * func.forced is "1", and it receives the app link, the config name and the content text.
     */
    public final void checkAppUpdate() {
        AppConfig config = BusinessConstant.getConfig();
        AppConfig.StandardConfBean.UpdatedBean updated = config.standard_conf.updated;
        if (updated.comm.is_active.equals("1")) {// 是否开启
            if (updated.func.is_vip.equals("1")) {
                boolean isVip = CenterConstant.getUser().isVip;
            }
            AppUpdateManager.show(this, updated.func.forced.equals("1"), updated.func.app_link, updated.comm.conf_name, updated.func.content);
        }
    }
}
