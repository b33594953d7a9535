package ps.center.application.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import ps.center.application.R;
import ps.center.application.config.ApplicationConfig;
import ps.center.utils.ActivityStackUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.dialog.BaseDialog;

/**
 * 评分弹窗: the config's scoreDialogBackImage on top; the button opens the app's store page,
 * close stays.
 */
public class ScoreDialog extends BaseDialog {

    /**
     * Shows the dialog over the activity in front on event 1003, the end of the rating countdown.
     */
    public static final DataChangeCallBack SHOW = (key, value) -> {
        Activity top = ActivityStackUtils.getInstance().getTopActivity();
        // Only key 1003 shows it; other keys are ignored, and nothing is shown when no activity is
        // in front.
        if (key == 1003 && top != null) new ScoreDialog(top).show();
    };

    public final Activity activity;

    public ScoreDialog(Activity activity) {
        super(activity, R.style.dialogBlackBack, 0);
        // Kept so the store link can be started from the activity the dialog sits over.
        this.activity = activity;
    }

    @Override
    public int getLayout() {
        return R.layout.business_dialog_score;
    }

    @Override
    public void initView() {
        findViewById(R.id.scoreCloseBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.scoreSubmitBtn).setOnClickListener(v -> {
            // The dialog is dismissed first, so it is gone when the user comes back from the
            // store.
            dismiss();
            // The store page is looked up by this app's own package name.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        });
    }

    @Override
    public void initData() {
        ((ImageView) findViewById(R.id.scoreTopImage)).setImageResource(ApplicationConfig.getSettingConfig().scoreDialogBackImage);
    }
}
