/*
 * Tests the flashlight screen with the shadow camera manager. When camera 0 exists, each tap flips
 * its torch mode, the icon and the saved isOpFlash flag together. With no camera registered, two
 * taps leave the icon and the flag at off.
 */
package com.peltenor.project.ui.activity.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import com.peltenor.gamesight.R;
import com.peltenor.project.ToolTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import ps.center.utils.Save;

/**
 * Flashlight, opened from the tool tab: a tap switches the torch of camera 0, when there is one.
 */
@RunWith(RobolectricTestRunner.class)
public class LightActivityTest extends ToolTestBase {

    @Test
    public void tapSwitchesTorchIconAndSavedState() throws Exception {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        ShadowCameraManager shadow = shadowOf(cameras);
        // Registering camera 0 with default characteristics gives the screen a torch to switch;
        // the second test registers none.
        shadow.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        LightActivity screen = open(b -> b.tvLight, LightActivity.class).get();
        // The screen starts with the torch off.
        assertEquals(R.mipmap.img_light_n, shadowOf(screen.binding.iv.getDrawable()).getCreatedFromResId());

        screen.binding.iv.performClick();
        assertTrue(shadow.getTorchMode("0"));
        assertEquals(R.mipmap.img_light_y, shadowOf(screen.binding.iv.getDrawable()).getCreatedFromResId());
        assertTrue(Save.instance.getBoolean("isOpFlash", false));

        // A second tap turns the torch off again and saves false.
        screen.binding.iv.performClick();
        assertFalse(shadow.getTorchMode("0"));
        assertEquals(R.mipmap.img_light_n, shadowOf(screen.binding.iv.getDrawable()).getCreatedFromResId());
        assertFalse(Save.instance.getBoolean("isOpFlash", true));
    }

    @Test
    public void withoutTorchTapsOnlySwitchIcon() throws Exception {
        LightActivity screen = open(b -> b.tvLight, LightActivity.class).get();
        // Two taps make an even count, so both the icon and isOpFlash must read off again.
        screen.binding.iv.performClick();
        screen.binding.iv.performClick();
        assertEquals(R.mipmap.img_light_n, shadowOf(screen.binding.iv.getDrawable()).getCreatedFromResId());
        assertFalse(Save.instance.getBoolean("isOpFlash", true));
    }
}
