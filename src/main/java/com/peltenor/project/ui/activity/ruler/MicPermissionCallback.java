/*
 * Handles DBActivity's microphone request: it starts the meter only when every requested
 * permission was granted, and it hides the explanation panel on every outcome.
 */
package com.peltenor.project.ui.activity.ruler;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import ps.center.utils.ToastUtils;

public class MicPermissionCallback implements OnPermissionCallback {

    private final DBActivity activity;

    public MicPermissionCallback(DBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            DBActivity.onMicPermissionGranted(activity);
        } else {
            ToastUtils.show(activity, "权限未正常授予");
        }
        activity.binding.llPermission.llBg.setVisibility(View.GONE);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A toast appears only when the denial is permanent.
        if (never) {
            ToastUtils.show(activity, "获取权限失败");
        }
        activity.binding.llPermission.llBg.setVisibility(View.GONE);
    }
}
