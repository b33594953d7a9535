package com.peltenor.project.ui.activity.ruler;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.otaliastudios.cameraview.controls.Facing;

import java.util.List;

import ps.center.utils.ToastUtils;

/**
 * Toggles the camera only when every requested permission is granted; the explanation panel is
 * hidden in all outcomes.
 * Built with an AddClickListener instead, it is the camera permission result when the request
 * starts from ArMeasuerHActivity's capture button, mirroring that activity's own handler.
 */
public class CameraPermissionCallback implements OnPermissionCallback {

    private final DegreeActivity activity;
    private final AddClickListener addClickListener;

    public CameraPermissionCallback(DegreeActivity activity) {
        this.activity = activity;
        this.addClickListener = null;
    }

    public CameraPermissionCallback(AddClickListener addClickListener) {
        this.activity = null;
        this.addClickListener = addClickListener;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (addClickListener != null) {
            if (all) {
                addClickListener.activity.binding.camera.setFacing(Facing.BACK);
                addClickListener.activity.binding.camera.setLifecycleOwner(addClickListener.activity);
            } else {
                ToastUtils.show(addClickListener.activity, "权限未正常授予");
            }
            addClickListener.activity.binding.llPermission.llBg.setVisibility(View.GONE);
            return;
        }
        if (all) {
            DegreeActivity.onCameraPermissionGranted(activity);
        } else {
            ToastUtils.show(activity, "权限未正常授予");
        }
        activity.binding.llPermission.llBg.setVisibility(View.GONE);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if (addClickListener != null) {
            if (never) {
                ToastUtils.show(addClickListener.activity, "获取权限失败");
            }
            addClickListener.activity.binding.llPermission.llBg.setVisibility(View.GONE);
            return;
        }
        if (never) {
            ToastUtils.show(activity, "获取权限失败");
        }
        activity.binding.llPermission.llBg.setVisibility(View.GONE);
    }
}
