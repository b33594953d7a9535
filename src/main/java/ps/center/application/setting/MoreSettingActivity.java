package ps.center.application.setting;

import android.content.Intent;
import android.view.View;

import ps.center.application.agreement.AgreementActivity;
import ps.center.application.databinding.BusinessActivityMoreSettingBinding;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * More settings, reached from the mine page: the permission manager and the two agreement pages.
 */
public class MoreSettingActivity extends BaseActivityVB<BusinessActivityMoreSettingBinding> {

    @Override
    public BusinessActivityMoreSettingBinding getLayout() {
        return BusinessActivityMoreSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // Account deletion and sign-out have no call to the user centre here.
        binding.item4.setVisibility(View.GONE);
        binding.item5.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());
        binding.item1.setOnClickListener(v -> startActivity(new Intent(this, PermissionManagerActivity.class)));
        binding.item2.setOnClickListener(v -> openAgreement("用户协议", "user_agreement"));
        binding.item3.setOnClickListener(v -> openAgreement("隐私政策", "privacy_policy"));
    }

    private void openAgreement(String title, String id) {
        startActivity(new Intent(this, AgreementActivity.class).putExtra("title", title).putExtra("id", id));
    }
}
