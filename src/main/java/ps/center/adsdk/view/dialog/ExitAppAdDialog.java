/*
 * Shows an exit confirmation dialog that, in initData, takes one ad of kind "xxl" (the feed
 * cache's name in getCache) and plays it in exitAdLayout through a FeedPlayer.
 */
package ps.center.adsdk.view.dialog;

import android.app.Activity;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.rule.RuleOutput;
import ps.center.adsdk.player.FeedPlayer;
import ps.center.application.R;
import ps.center.utils.ActivityStackUtils;
import ps.center.views.dialog.BaseDialog;

/**
 * 退出挽留弹框: a cached feed ad, when there is one, above the question; exit closes every
 * activity of the app, cancel stays.
 */
public class ExitAppAdDialog extends BaseDialog {

    public final Activity activity;

    public ExitAppAdDialog(Activity activity) {
        super(activity, R.style.dialogBlackBack, 0);
        this.activity = activity;
    }

    @Override
    public int getLayout() {
        return R.layout.business_dialog_exit_app_ad;
    }

    @Override
    public void initView() {
        findViewById(R.id.exitCancelBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.exitSubmitBtn).setOnClickListener(v -> {
            // Dismissed first so the dialog's window is gone before the activities, including the
            // one it belongs to, are finished.
            dismiss();
            ActivityStackUtils.getInstance().finishAllActivity(null);
        });
    }

    @Override
    public void initData() {
        AdInfo ad = RuleOutput.takeAd("xxl", null);
        // A null take leaves the ad area empty.
        if (ad != null) new FeedPlayer(activity, ad).show(findViewById(R.id.exitAdLayout));
    }
}
