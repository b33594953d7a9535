/*
 * Measures an object's height from phone tilt angles while the back camera shows a preview.
 * Accelerometer and magnetometer events keep currentAngle updated. AddClickListener copies that
 * angle into baseAngle, topAngle and groundAngle step by step, then triggers calculateHeight,
 * which shows a ResultDialog. Mode 0 uses two shots (base, top) and mode 1 uses three (ground
 * below, base, top). The user's height, saved as my_height, sets the assumed camera height, and
 * step and mode are shared with the listener and HeightCallback through package accessors.
 */
package com.peltenor.project.ui.activity.ruler;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.otaliastudios.cameraview.controls.Facing;
import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.ActivityArMeasureHBinding;
import com.peltenor.project.ui.activity.MyBaseActivity;
import com.peltenor.project.ui.dialog.HeightDialog;
import com.peltenor.project.ui.dialog.ResultDialog;
import com.peltenor.project.ui.dialog.TipsDialog;

import java.util.List;

import ps.center.utils.Save;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.IntentGet;
import ps.center.views.dialog.BaseDialog;

/**
 * 身高测量
 */
public class ArMeasuerHActivity extends MyBaseActivity<ActivityArMeasureHBinding> implements SensorEventListener{
    private SensorManager sensorManager;
    private Sensor accelerometer; // 加速度传感器
    private Sensor magnetometer; // 磁场传感器
    /**
     * Latest raw readings of each sensor. An angle is computed only once both have arrived.
     */
    private float[] accelValues;
    private float[] magnetValues;
    private int mode=0; // 0基础
    /**
     * Current step within the mode: 1 to 2 in mode 0, 1 to 3 in mode 1. AddClickListener and
     * goBackStep move it, and updateHintText and HeightCallback reset it to 1.
     */
    private int step=1; // 1 2 [3]
    /**
     * Tilt in degrees from 0 to 180: 0 with the back camera straight down, 90 level, 180 straight
     * up.
     */
    private float currentAngle; // 当前角度
    private float baseAngle; // 第一步角度
    /**
     * In mode 1 this holds the object's base angle rather than its top.
     */
    private float topAngle; // 第二步角度
    /**
     * Used only in mode 1, where it holds the object's top angle.
     */
    private float groundAngle; // 第三步角度
    private int height=180; // 默认180cm高度
    /**
     * Horizontal distance to the object, in the same unit as height (cm).
     */
    private float distance; // 距离
    private float resultHeight; // 最终高度
    @Override
    public ActivityArMeasureHBinding getLayout() {
        return ActivityArMeasureHBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // 0 获取默认身高
        height = Save.instance.getInt("my_height",180);
        binding.tvHeight.setText("身高" + height + "cm");
        // 首次进入显示提示框
        if (!Save.instance.getBoolean("showTips",false)){
            new TipsDialog(this, new BaseDialog.Call() {
                @Override
                public void call(Object o) {
                }
            }).show();
            Save.instance.put("showTips",true);
        }
        // 0 检查权限
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)){
            binding.camera.setFacing(Facing.BACK);
            binding.camera.setLifecycleOwner(this);
        }else {
            binding.llPermission.llBg.setVisibility(View.VISIBLE);
            binding.llPermission.tvTitle.setText("相机权限使用说明");
            binding.llPermission.tvContent.setText("本功能需要访问您的相机权限，用于拍摄并测量。");
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                binding.camera.setFacing(Facing.BACK);
                                binding.camera.setLifecycleOwner(ArMeasuerHActivity.this);
                            } else {
                                ToastUtils.show(ArMeasuerHActivity.this, "权限未正常授予");
                            }
                            binding.llPermission.llBg.setVisibility(View.GONE);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtils.show(ArMeasuerHActivity.this, "获取权限失败");
                            }
                            binding.llPermission.llBg.setVisibility(View.GONE);
                        }
                    });
        }
        // 1 绑定事件
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding. ivTip.setOnClickListener(this::showTipsDialog);
        binding.tv1.setOnClickListener(this::selectBaseMode);
        binding.tv2.setOnClickListener(this::selectTopMode);
        binding.llBefore.setOnClickListener(this::goBackStep);
        // 2 获取传感器管理器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); // 加速度传感器
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD); // 磁场传感器
        // Sensor updates start here. onPause and onResume stop and restart them.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        // 分步拍摄
        binding.ivAdd.setOnClickListener(new AddClickListener(this, 500));
        // 编辑身高
        binding.llHeight.setOnClickListener(this::showHeightDialog);
        // 默认
        updateHintText();
    }
    private void onBackClick(View v){
        finish();
    }
    private void showTipsDialog(View v){
        new TipsDialog(this, new TipsCallback(this)).show();
    }
    /**
     * Switching mode goes through updateHintText, which restarts at step 1 so shots from the other
     * mode are not continued.
     */
    private void selectBaseMode(View v){
        mode = 0;
        binding.tv1.setBackgroundResource(R.drawable.bg_top_measure);
        binding.tv2.setBackgroundResource(0);
        updateHintText();
    }
    private void selectTopMode(View v){
        mode = 1;
        binding.tv2.setBackgroundResource(R.drawable.bg_top_measure);
        binding.tv1.setBackgroundResource(0);
        updateHintText();
    }
    /**
     * Steps back one prompt without clearing the stored angle; the next capture overwrites it.
     * Mode 1 going from 2 to 1 shows the ground prompt again.
     */
    private void goBackStep(View v){
        if(mode==0){
            switch (step) {
                case 1 -> ToastUtils.show(this, "已经是第一步了");
                case 2 -> {
                    step--;
                    binding.tvCenter.setText(step + ".靶心对准物体底部，点击拍摄");
                }
            }
        }else{
            switch (step) {
                case 1 -> ToastUtils.show(this, "已经是第一步了");
                case 2 -> {
                    step--;
                    binding.tvCenter.setText(step + ".靶心对准物体正下方地面，点击拍摄");
                }
                case 3 -> {
                    step--;
                    binding.tvCenter.setText(step + ".靶心对准物体底部，点击拍摄");
                }
            }
        }
    }
    private void showHeightDialog(View v){
        new HeightDialog(this, Save.instance.getInt("my_height",180),
                new HeightCallback(this)
        ).show();
    }


    /**
     * Resets to step 1 and shows the first prompt for the current mode.
     */
    public final void updateHintText() {
        step = 1;
        binding.tvCenter.setText(mode==0?step + ".靶心对准物体底部，点击拍摄"
                :step + ".靶心对准物体正下方的地面，点击拍摄");
    }

    /**
     * Mode 0 example with height 180: camera height is 180/5*4 = 144. A base angle of 45 gives
     * distance tan(45)*144 = 144. A top angle of 80 gives 144 - 144*tan(10) ≈ 118.6, and a top
     * angle of 100 gives 144 + 144*tan(10) ≈ 169.4.
     */
    public final void calculateHeight(){
        // 0 获取距离：相机高度按身高的4/5估算（整数运算）
        distance = (float) (Math.tan(Math.toRadians(baseAngle)) * (height / 5 * 4));
        // 1 计算高度
        if(mode==0){
            // Below 90 the top is under eye level and its drop is subtracted from camera height.
            // At or above 90 the rise is added.
            if (topAngle < 90) {
                resultHeight = (float) ((height / 5 * 4) - (distance * Math.tan(Math.toRadians(90 - topAngle))));
            }else{
                resultHeight = (float) ((height / 5 * 4) + (distance * Math.tan(Math.toRadians(topAngle - 90))));
            }
        }else{
            // Mode 1 measures from base to top. If both are above level, the result is the
            // difference of their rises. If they straddle level, the base drop plus the top rise.
            // If both are below, the base drop minus the top drop. For example, with distance 144,
            // base 100 and top 110 give 144*(tan20 - tan10) ≈ 27.
            if (topAngle > 90) {
                resultHeight = (float) ((distance * Math.tan(Math.toRadians(groundAngle - 90))) -
                        (distance * Math.tan(Math.toRadians(topAngle - 90))));
            } else {
                if(groundAngle>90){
                    resultHeight = (float) ((distance * Math.tan(Math.toRadians(90 - topAngle))) +
                            (distance * Math.tan(Math.toRadians(groundAngle - 90))));
                }else{
                    resultHeight = (float) ((distance * Math.tan(Math.toRadians(90 - topAngle))) -
                            (distance * Math.tan(Math.toRadians(90 - groundAngle))));
                }
            }
        }
        // A negative height shows a retry message and no result dialog.
        if(resultHeight<0){
            ToastUtils.show(this,"计算失败,请调整角度重新拍摄");
            return;
        }
        new ResultDialog(this,height,distance,
                resultHeight
        ).show();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 设置传感器参数
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetValues = event.values;
        }
        // Row three of the rotation matrix (R[6..8]) is the normalized gravity direction in device
        // axes. Flat face-up gives R[8] = 1, so atan2 yields 0. Upright gives R[7] = 1, so atan2
        // yields 90.
        if (accelValues != null && magnetValues != null) {
            float R[] = new float[9];
            float I[] = new float[9];
            float A[] = new float[3];
            SensorManager.getRotationMatrix(R, I, accelValues, magnetValues);
            SensorManager.getOrientation(R, A);
            float tiltInRadians = (float) Math.atan2(R[7], R[8]);
            float tiltInDegrees = (float) Math.toDegrees(tiltInRadians);
            // The angle is stored as a magnitude, which keeps currentAngle between 0 and 180.
            if (R[6] < 0) {
                currentAngle = Math.abs(-tiltInDegrees);
            } else {
                currentAngle = Math.abs(tiltInDegrees);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops sensor updates while the screen is not in front. onResume registers both sensors
        // again.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    int getStep() {
        return step;
    }

    /**
     * Changes only the counter. Callers update tvCenter themselves.
     */
    void setStep(int step) {
        this.step = step;
    }
    float getBaseAngle() {
        return baseAngle;
    }

    void setBaseAngle(float baseAngle) {
        this.baseAngle = baseAngle;
    }

    float getCurrentAngle() {
        return currentAngle;
    }

    public float getTopAngle() {
        return topAngle;
    }

    public void setTopAngle(float topAngle) {
        this.topAngle = topAngle;
    }
    public float getGroundAngle() {
        return groundAngle;
    }
    public void setGroundAngle(float groundAngle) {
        this.groundAngle = groundAngle;
    }

    int getMode() {
        return mode;
    }

    int getHeight() {
        return height;
    }

    /**
     * Changes only the value used by calculateHeight. HeightCallback saves it and refreshes the
     * label.
     */
    void setHeight(int height) {
        this.height = height;
    }
}
