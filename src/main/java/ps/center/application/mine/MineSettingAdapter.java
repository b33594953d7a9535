/*
 * Fills the mine page's list with two fixed rows, the free trial and more settings, and acts on a
 * tap by its position. Row 0 claims the trial through FreeManager and answers with a toast or a
 * sign-in dialog. Any other row opens MoreSettingActivity. Each row takes its text colour and
 * icons from ApplicationConfig when it is bound, so the list follows the current setting config.
 */
package ps.center.application.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

import ps.center.application.R;
import ps.center.application.config.ApplicationConfig;
import ps.center.application.login.LoginDialog;
import ps.center.application.setting.MoreSettingActivity;
import ps.center.business.utils.free.FreeManager;
import ps.center.business.utils.free.FreeReceiveStatus;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * The mine page's settings list: the free trial, and the more-settings screen.
 */
public class MineSettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MineSettingAdapter() {
        super(R.layout.business_item_mine_setting);
        // The click handler depends on this order, so position 0 must stay the trial row.
        setNewData(Arrays.asList("免费试用", "更多设置"));
        setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                // mContext is cast to Activity because LoginDialog needs one, so the list must sit
                // in a view whose context is an Activity or the cast throws.
                receiveFreeTry((Activity) mContext);
            } else {
                mContext.startActivity(new Intent(mContext, MoreSettingActivity.class));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String title) {
        ApplicationConfig config = ApplicationConfig.getSettingConfig();
        TextView text = helper.getView(R.id.title);
        text.setText(title);
        // mineListTextColor must be a colour string that Color.parseColor accepts, such as
        // "#333333"; anything else throws while the row binds.
        text.setTextColor(Color.parseColor(config.mineListTextColor));
        ((ImageView) helper.getView(R.id.icon)).setImageResource(title.equals("免费试用") ? config.mineListFreePlayIcon : config.mineListAboutIcon);
        ((ImageView) helper.getView(R.id.arrow)).setImageResource(config.mineListItemJumpIcon);
    }

    /**
     * Nobody signed in is asked to sign in first; a trial given refreshes who the user is (key 1).
     */
    private static void receiveFreeTry(Activity activity) {
        FreeManager.get().receiveFreeUser(new FreeManager.ReceiveFreeVipListener() {
            @Override
            public void receiveFreeUserErr(FreeReceiveStatus freeReceiveStatus) {
                // Only NOT_LOGIN opens the sign-in dialog; REFUSED and any other status show the
                // failure toast.
                if (freeReceiveStatus == FreeReceiveStatus.NOT_LOGIN) {
                    new LoginDialog(activity, true, false).show();
                } else {
                    ToastUtils.show("领取失败");
                }
            }

            @Override
            public void receiveFreeUserSuccess(FreeReceiveStatus freeReceiveStatus) {
                ToastUtils.show("领取成功");
                // CenterHttp.tryVip has already saved the returned user in CenterConstant, so
                // listeners of key 1 read the trial's VIP state.
                DataChangeManager.get().change(1, "");
            }
        });
    }
}
