package ps.center.application.setting;

import android.content.Intent;
import android.view.View;

import ps.center.application.agreement.AgreementActivity;
import ps.center.application.databinding.BusinessActivityMoreSettingBinding;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * More settings, reached from the mine page: the permission manager, the two agreement pages, and
 * for a signed-in user account deletion and sign-out.
 */
public class MoreSettingActivity extends BaseActivityVB<BusinessActivityMoreSettingBinding> {

    @Override
    public BusinessActivityMoreSettingBinding getLayout() {
        return BusinessActivityMoreSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // Account deletion and sign-out are for a signed-in user only.
        if (CenterConstant.getUser().uid == 0) {
            binding.item4.setVisibility(View.GONE);
            binding.item5.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());
        binding.item1.setOnClickListener(v -> startActivity(new Intent(this, PermissionManagerActivity.class)));
        binding.item2.setOnClickListener(v -> openAgreement("用户协议", "user_agreement"));
        binding.item3.setOnClickListener(v -> openAgreement("隐私政策", "privacy_policy"));
        // Both go through signedOut. By the time success runs, CenterHttp.clearLogin has already
        // cleared the uid, token and user.
        binding.item4.setOnClickListener(v -> CenterHttp.get().delete(signedOut("账号已注销")));
        binding.item5.setOnClickListener(v -> CenterHttp.get().logout(signedOut("已退出登录")));
    }

    /**
     * Nobody is signed in once the user centre agrees: the mine page is told (key 1).
     */
    private Result<Object> signedOut(String done) {
        return new Result<Object>() {
            @Override
            public void success(Object data) {
                // The page finishes after key 1, so the mine page is already refreshed when it
                // shows again.
                ToastUtils.show(done);
                DataChangeManager.get().change(1, "");
                finish();
            }

            @Override
            public void err(int code, String msg) {
                // On an error nothing is cleared and the page stays open.
                ToastUtils.show(msg);
            }
        };
    }

    private void openAgreement(String title, String id) {
        // The ids passed here match the field names of AppConfig's agreement_content func.
        startActivity(new Intent(this, AgreementActivity.class).putExtra("title", title).putExtra("id", id));
    }
}
