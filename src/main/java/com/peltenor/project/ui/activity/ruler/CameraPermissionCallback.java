package com.peltenor.project.ui.activity.ruler;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.otaliastudios.cameraview.controls.Facing;

import java.util.List;

import ps.center.utils.ToastUtils;

/**
 * Camera permission result when the request starts from the capture button. It mirrors the
 * activity's own handler, and the explanation overlay is hidden in every outcome.
 */
class CameraPermissionCallback implements OnPermissionCallback{
    private final AddClickListener addClickListener;
    public CameraPermissionCallback(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            addClickListener.activity.binding.camera.setFacing(Facing.BACK);
            addClickListener.activity.binding.camera.setLifecycleOwner(addClickListener.activity);
        } else {
            ToastUtils.show(addClickListener.activity, "权限未正常授予");
        }
        addClickListener.activity.binding.llPermission.llBg.setVisibility(View.GONE);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if (never) {
            ToastUtils.show(addClickListener.activity, "获取权限失败");
        }
        addClickListener.activity.binding.llPermission.llBg.setVisibility(View.GONE);
    }
}
