/*
 * Shows live sound level. A tap on the meter, with microphone permission held, starts a
 * MicrophoneDecibelMeter whose readings are mapped to a 0–80 dB scale for the text and the meter
 * view. Without permission it shows an explanation panel and requests permission;
 * MicPermissionCallback starts the meter on grant through onMicPermissionGranted. onPause stops
 * the current meter and onResume does not restart it, so the user must tap again.
 */
package com.peltenor.project.ui.activity.ruler;

import android.view.View;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.peltenor.gamesight.databinding.ActivityDbBinding;
import com.peltenor.project.ui.activity.MyBaseActivity;
import com.peltenor.project.ui.view.MicrophoneDecibelMeter;

import ps.center.views.activity.IntentGet;

public class DBActivity extends MyBaseActivity<ActivityDbBinding> {

    /**
     * Null until the first start; replaced by a new instance on every start.
     */
    public MicrophoneDecibelMeter decibelMeter;

    public final void startDecibelMeter() {
        if (decibelMeter != null) {
            decibelMeter.stop();
        }
        decibelMeter = new MicrophoneDecibelMeter(this);
        decibelMeter.setOnDecibelListener(new MicrophoneDecibelMeter.OnDecibelListener() {
            @Override
            public void onDecibelChanged(double decibel) {
                // Example: a reading of -35 gives 45 dB, -95 gives -15 and is clamped to 0, and
                // 45.7 is truncated to 45 by the int casts.
                double decibelValue = 80 - Math.abs(decibel);
                if (decibelValue < 0) {
                    decibelValue = 0;
                }
                binding.tvDb.setText((int) decibelValue + "dB");
                binding.meterView.setValue((int) decibelValue);
            }
        });
        decibelMeter.start();
    }

    @Override
    public ActivityDbBinding getLayout() {
        return ActivityDbBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        binding.llTitle.btnBack.setOnClickListener(this::onBackClicked);
        binding.meterView.setOnClickListener(this::onMeterClicked);
    }


    private void onBackClicked(View v) {
        finish();
    }


    /**
     * Every tap with permission held stops the old meter and builds a new one in its place.
     */
    private void onMeterClicked(View v) {
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            startDecibelMeter();
        } else {
            binding.llPermission.llBg.setVisibility(View.VISIBLE);
            binding.llPermission.tvTitle.setText("麦克风权限使用说明");
            binding.llPermission.tvContent.setText("本功能需要访问您的麦克风权限，用以获取环境音量进行分贝测试。");
            XXPermissions.with(this)
                    .permission(Permission.RECORD_AUDIO)
                    .request(new MicPermissionCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (decibelMeter != null) {
            decibelMeter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static entry point the permission callback uses to start metering.
     */
    public static void onMicPermissionGranted(DBActivity activity) {
        activity.startDecibelMeter();
    }
}
