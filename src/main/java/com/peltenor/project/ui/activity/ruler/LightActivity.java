/*
 * Torch switch whose state persists in Save under "isOpFlash". initData restores flashOn, the icon
 * and the torch from that preference. A tap flips flashOn and startFlash applies it to the icon,
 * the torch and the stored value. openFlash and closeFlash only act when flashOn already matches
 * their purpose, so callers set flashOn first.
 */
package com.peltenor.project.ui.activity.ruler;

import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.ActivityLightBinding;
import com.peltenor.project.ui.activity.MyBaseActivity;

import ps.center.utils.Save;
import ps.center.views.activity.IntentGet;

public class LightActivity extends MyBaseActivity<ActivityLightBinding> {
    @Override
    public ActivityLightBinding getLayout() {
        return ActivityLightBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        binding.llTitle.btnBack.setOnClickListener(this::onBackClicked);
        // Must be set before openFlash runs just below.
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        // The stored torch state sets the icon and switches the torch on again, so both match it.
        flashOn = Save.instance.getBoolean("isOpFlash", false);
        binding.iv.setOnClickListener(this::onFlashClicked);
        if (flashOn) {
            binding.iv.setImageResource(R.mipmap.img_light_y);
            openFlash();
        } else {
            binding.iv.setImageResource(R.mipmap.img_light_n);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onFlashClicked(View v) {
        // Flipped before startFlash because the open and close guards read it.
        flashOn = !flashOn;
        startFlash();
    }

    public void startFlash() {
        if (flashOn) {
            binding.iv.setImageResource(R.mipmap.img_light_y);
            openFlash();
            Save.instance.put("isOpFlash", true);
        } else {
            binding.iv.setImageResource(R.mipmap.img_light_n);
            closeFlash();
            Save.instance.put("isOpFlash", false);
        }
    }

    public Camera legacyCamera = null;
    public CameraManager cameraManager;
    public boolean flashOn = false;

    public void openFlash() {
        if (!flashOn) return;
        try {
            // "0" is passed as the camera ID to switch.
            cameraManager.setTorchMode("0", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeFlash() {
        if (flashOn) return;
        try {
            cameraManager.setTorchMode("0", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
