/*
 * Lists the permissions from PermissionInfo.getRequestPermission, one row each with its
 * description and a granted or not-granted label. The label is worked out when the row binds, so
 * notifying the adapter in onResume is enough to pick up changes the user made in system settings.
 * A tap on any row opens this app's details page in system settings, whatever the position.
 */
package ps.center.application.setting;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

import ps.center.application.R;
import ps.center.application.databinding.BusinessActivityPermissionManagerBinding;
import ps.center.application.databinding.BusinessItemPermissionManagerBinding;
import ps.center.permission.PermissionInfo;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * The permissions the app asks for, each with what it allows and whether it is granted; a row
 * opens the app's page in the system settings. The states are read again on every resume.
 */
public class PermissionManagerActivity extends BaseActivityVB<BusinessActivityPermissionManagerBinding> {

    private final BaseQuickAdapter<String, BaseViewHolder> adapter =
            new BaseQuickAdapter<String, BaseViewHolder>(R.layout.business_item_permission_manager) {
                @Override
                protected void convert(BaseViewHolder helper, String permission) {
                    // The item binding is built again from the recycled view on each bind, so the
                    // holder keeps no state for the row.
                    BusinessItemPermissionManagerBinding item = BusinessItemPermissionManagerBinding.bind(helper.itemView);
                    item.title.setText(PermissionInfo.permissionTips(mContext, permission));
                    // The grant state is queried on every bind, not cached.
                    item.statusText.setText(PermissionInfo.isGrantedPermission(mContext, permission) ? "已开启" : "去开启");
                }
            };

    @Override
    public BusinessActivityPermissionManagerBinding getLayout() {
        return BusinessActivityPermissionManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        String[] permissions = PermissionInfo.getRequestPermission(this);
        // A null array is passed on as null instead of being wrapped, since Arrays.asList would
        // throw on it.
        adapter.setNewData(permissions == null ? null : Arrays.asList(permissions));
        binding.list.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        binding.returnBtnV.setOnClickListener(v -> finish());
        // Every row opens the same page; which permission was tapped is not passed on.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row so grants changed in system settings show on return.
        adapter.notifyDataSetChanged();
    }
}
