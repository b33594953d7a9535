/*
 * Toggles a back-camera preview. The "isOpen" flag in Save persists whether the preview is shown
 * across visits. initData restores the icon and camera from that flag, and each tap with camera
 * permission flips flag, icon, visibility and camera binding together. Without permission a tap
 * shows an explanation panel and requests it through CameraPermissionCallback.
 */
package com.peltenor.project.ui.activity.ruler;

import android.view.View;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.otaliastudios.cameraview.controls.Facing;
import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.ActivityDegreeBinding;
import com.peltenor.project.ui.activity.MyBaseActivity;

import ps.center.utils.Save;
import ps.center.views.activity.IntentGet;

public class DegreeActivity extends MyBaseActivity<ActivityDegreeBinding> {
    @Override
    public ActivityDegreeBinding getLayout() {
        return ActivityDegreeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        binding.ivBack.setOnClickListener(this::onBackClicked);
        // Binding the lifecycle owner lets the camera view open and close along with this
        // activity.
        if (Save.instance.getBoolean("isOpen", false)) {
            binding.ivOpen.setImageResource(R.mipmap.img_open_ss1);
            binding.camera.setVisibility(View.VISIBLE);
            binding.camera.setFacing(Facing.BACK);
            binding.camera.setLifecycleOwner(this);
        } else {
            binding.ivOpen.setImageResource(R.mipmap.img_open_ss);
            binding.camera.setVisibility(View.GONE);
        }
        binding.ivOpen.setOnClickListener(this::onOpenClicked);
    }

    private void onOpenClicked(View v) {
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            toggleCamera();
        } else {
            binding.llPermission.llBg.setVisibility(View.VISIBLE);
            binding.llPermission.tvTitle.setText("相机权限使用说明");
            binding.llPermission.tvContent.setText("本功能需要访问您的相机权限，用于来实际测量物体。");
            XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .request(new CameraPermissionCallback(this));
        }
    }

    /**
     * Reads the stored flag rather than the view, so the flag and the view must stay in step for
     * the toggle to pick the right branch.
     */
    public final void toggleCamera() {
        if (Save.instance.getBoolean("isOpen", false)) {
            //当前是打开状态，所以点击变成关闭
            Save.instance.put("isOpen", false);
            binding.ivOpen.setImageResource(R.mipmap.img_open_ss);
            binding.camera.setVisibility(View.GONE);
            // Unbound from the lifecycle too, so that a resume does not open it again while hidden.
            binding.camera.setLifecycleOwner(null);
            binding.camera.close();
        } else {
            Save.instance.put("isOpen", true);
            binding.ivOpen.setImageResource(R.mipmap.img_open_ss1);
            binding.camera.setVisibility(View.VISIBLE);
            binding.camera.setFacing(Facing.BACK);
            binding.camera.setLifecycleOwner(this);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera view's resources.
        binding.camera.destroy();
    }

    /**
     * Flips the state exactly as a tap would, rather than only opening the preview.
     */
    public static void onCameraPermissionGranted(DegreeActivity activity) {
        activity.toggleCamera();
    }
}
