/*
 * Runs the capture button of the height measurement screen as a per-mode step machine. Each tap
 * checks the camera permission and reads the activity's current tilt angle into the slot for the
 * current step. It rejects angles that are out of order and moves the step counter and prompt
 * forward. After the last step it resets to step 1 and asks FreeManager to allow the calculation.
 * The step, mode and angles live in the activity and are shared with its back-step and mode
 * buttons.
 */
package com.peltenor.project.ui.activity.ruler;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.hjq.permissions.XXPermissions;

import ps.center.business.utils.free.FreeManager;
import ps.center.utils.ToastUtils;
import ps.center.views.listener.OnClickListener;

class AddClickListener extends OnClickListener {
    /**
     * Activity whose angles, step, prompt text and permission panel this listener reads and
     * writes; FreeCalcListener, FreeCalcLowerListener and CameraPermissionCallback reach the
     * activity through this field.
     */
    final ArMeasuerHActivity activity;

    public AddClickListener(ArMeasuerHActivity activity, long intervalMillis) {
        super(intervalMillis);
        this.activity = activity;
    }

    @Override
    public void click(View v) {
        // Without camera permission no angle is recorded and the tap only shows the explanation
        // panel and requests the permission.
        if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
            String aboveBase = "请拍摄角度大于物体底部";
            String aimAtBase = "请对准物体底部";
            String aboveGround = "请拍摄角度大于物体正下方地面";
            String aimAtGround = "请对准物体正下方地面";
            if(activity.getMode()==0){
                switch (activity.getStep()) {
                    case 1 -> {
                        // In mode 0, step 1 is the object's base. An angle over 90 means the back
                        // camera points above horizontal (0 is straight down), so the shot is
                        // rejected and the step stays 1.
                        activity.setBaseAngle(activity.getCurrentAngle());
                        if (activity.getBaseAngle() > 90) {
                            ToastUtils.show(activity, aimAtBase);
                            return;
                        }
                        activity.setStep(2);
                        activity.binding.tvCenter.setText(activity.getStep() + ".靶心对准物体顶部，点击拍摄");
                    }
                    case 2 -> {
                        activity.setTopAngle(activity.getCurrentAngle());
                        // The top must be at or above the base. For example, base 45 and top 30 is
                        // rejected, and the user retakes step 2.
                        if (activity.getTopAngle() < activity.getBaseAngle()) {
                            ToastUtils.show(activity, aboveBase);
                            return;
                        }
                        // The step goes back to 1 before the calculation runs, so the next tap
                        // starts a new measurement.
                        activity.setStep(1);
                        activity.binding.tvCenter.setText(activity.getStep() + ".靶心对准物体底部，点击拍摄");
                        // 延时执行计算
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            // Runs 500 ms later on the main thread. FreeCalcListener then calls
                            // calculateHeight on success or opens the payment flow when notFree is
                            // reported.
                            FreeManager.get().us(activity, new FreeCalcListener(this));
                        }, 500);
                    }
                }
            }else{
                // Mode 1 takes three shots: the ground below the object goes into baseAngle, the
                // object's base into topAngle and its top into groundAngle.
                switch (activity.getStep()) {
                    case 1 -> {
                        // 第一步
                        activity.setBaseAngle(activity.getCurrentAngle());
                        // The ground below the object must be below horizontal, the same 90-degree
                        // limit as in mode 0.
                        if (activity.getBaseAngle() > 90) {
                            ToastUtils.show(activity, aimAtGround);
                            return;
                        }
                        activity.setStep(2);
                        activity.binding.tvCenter.setText(activity.getStep() + ".靶心对准物体底部，点击拍摄");
                    }
                    case 2 -> {
                        // 第二步
                        activity.setTopAngle(activity.getCurrentAngle());
                        // The object's base must not be lower than the ground shot.
                        if (activity.getTopAngle() < activity.getBaseAngle()) {
                            ToastUtils.show(activity, aboveGround);
                            return;
                        }
                        activity.setStep(3);
                        activity.binding.tvCenter.setText(activity.getStep() + ".靶心对准物体顶部，点击拍摄");
                    }
                    case 3 -> {
                        // 第三步
                        activity.setGroundAngle(activity.getCurrentAngle());
                        // The object's top must not be lower than its base. If it is, the step
                        // stays 3.
                        if (activity.getGroundAngle() < activity.getTopAngle()) {
                            ToastUtils.show(activity, aboveBase);
                            return;
                        }
                        activity.setStep(1);
                        activity.binding.tvCenter.setText(activity.getStep() + ".靶心对准物体正下方地面，点击拍摄");
                        // 延时执行计算
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            FreeManager.get().us(activity, new FreeCalcLowerListener(this));
                        }, 500);
                    }
                }
            }
        }else{
            // Shows the same explanation panel as the activity's startup check.
            // CameraPermissionCallback, built from this listener, hides the panel in every outcome
            // and binds the back camera only on full grant.
            activity.binding.llPermission.llBg.setVisibility(View.VISIBLE);
            activity.binding.llPermission.tvTitle.setText("相机权限使用说明");
            activity.binding.llPermission.tvContent.setText("本功能需要访问您的相机权限，用于拍摄并测量。");
            XXPermissions.with(activity)
                    .permission(Manifest.permission.CAMERA)
                    .request(new CameraPermissionCallback(this));
        }
    }
}
