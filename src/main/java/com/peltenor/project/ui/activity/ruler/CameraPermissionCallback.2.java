package com.peltenor.project.ui.activity.ruler;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.peltenor.gamesight.databinding.ActivityDegreeBinding;

import java.util.List;

import ps.center.utils.ToastUtils;

/**
 * Toggles the camera only when every requested permission is granted; the explanation panel is
 * hidden in all outcomes.
 */
public class CameraPermissionCallback implements OnPermissionCallback {

    private final DegreeActivity activity;

    public CameraPermissionCallback(DegreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            DegreeActivity.onCameraPermissionGranted(activity);
        } else {
            ToastUtils.show(activity, "权限未正常授予");
        }
        ((ActivityDegreeBinding) activity.binding).llPermission.llBg.setVisibility(View.GONE);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if (never) {
            ToastUtils.show(activity, "获取权限失败");
        }
        ((ActivityDegreeBinding) activity.binding).llPermission.llBg.setVisibility(View.GONE);
    }
}
