/*
 * Exercises the AR height screen with sensor readings sent through the shadow sensor manager and
 * real taps. setUp registers both sensors before opening the screen, so its listeners find them;
 * shoot feeds one reading of each and presses the shutter. The tests cover the two-shot path with
 * a VIP user, the order checks and the height dialog, and the three-shot ground mode with a plain
 * user. The user on CenterConstant is static, so tearDown puts back an empty one.
 */
package com.peltenor.project.ui.activity.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.peltenor.project.ToolTestBase;
import com.peltenor.project.ui.dialog.HeightDialog;
import com.peltenor.project.ui.dialog.ResultDialog;
import com.peltenor.project.ui.dialog.TipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;

/**
 * AR height, opened from the tool tab: shots take the tilt from the sensors, in order, the saved
 * height shows on a later visit, and the free gate decides whether the result shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ArMeasuerHActivityTest extends ToolTestBase {

    private SensorManager sensors;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private ArMeasuerHActivity screen;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        ShadowSensorManager shadow = shadowOf(sensors);
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetometer);
        screen = open(b -> b.tvHeight, ArMeasuerHActivity.class).get();
    }

    @After
    public void tearDown() {
        CenterConstant.setUser(new User());
    }

    /**
     * The phone tilted by degrees from lying flat, then a tap on the shutter (which takes one
     * tap per 500 ms of the wall clock).
     */
    private void shoot(float degrees) throws InterruptedException {
        double r = Math.toRadians(degrees);
        ShadowSensorManager shadow = shadowOf(sensors);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, (float) (9.81 * Math.sin(r)), (float) (9.81 * Math.cos(r))}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{20, 0, -40}).build());
        // 510 ms leaves a margin over the shutter's 500 ms gap, so the tap is never dropped.
        Thread.sleep(510);
        screen.binding.ivAdd.performClick();
    }

    private String hint() {
        return screen.binding.tvCenter.getText().toString();
    }

    @Test
    public void twoShotsGiveHeightWhenFree() throws Exception {
        // The first visit to the screen shows the tips dialog and saves the showTips flag.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        assertTrue(Save.instance.getBoolean("showTips", false));
        User vip = new User();
        vip.isVip = true;
        // vip_time is in seconds; an hour ahead keeps the membership valid for the whole test.
        vip.vip_time = System.currentTimeMillis() / 1000 + 3600;
        CenterConstant.setUser(vip);

        shoot(40);
        assertEquals("2.靶心对准物体顶部，点击拍摄", hint());
        shoot(100);
        assertEquals("1.靶心对准物体底部，点击拍摄", hint());
        // The result dialog does not show at once; advancing the main looper by 500 ms runs the
        // task that shows it.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ResultDialog result = (ResultDialog) ShadowDialog.getLatestDialog();
        // With a 180 cm height, the figures agree with a lens 1.44 m up: 1.44·tan 40° ≈ 1.21 m to
        // the object, and 1.44 + 1.21·tan 10° ≈ 1.65 m, since 100° puts the top 10° above the
        // horizon.
        assertEquals("180", result.heightText.getText().toString());
        assertEquals("1.21", result.distanceText.getText().toString());
        assertEquals("1.65", result.objectHeightText.getText().toString());

        // A top below the horizon keeps its fraction of a degree.
        shoot(40);
        shoot(70.5f);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Here the top is 19.5° below the horizon: 1.44 − 1.208·tan 19.5° ≈ 1.01, whereas a whole
        // 19° or 20° would give 1.02 or 1.00.
        assertEquals("1.01", ((ResultDialog) ShadowDialog.getLatestDialog()).objectHeightText.getText().toString());
    }

    @Test
    public void shotsKeepTheirOrderAndHeightIsChecked() throws Exception {
        shoot(100);
        // A bottom shot above the horizon (100°) is refused, and the step stays at 1.
        assertEquals("请对准物体底部", ShadowToast.getTextOfLatestToast());
        assertEquals("1.靶心对准物体底部，点击拍摄", hint());
        shoot(60);
        shoot(50);
        // A top shot lower than the bottom one (50° after 60°) is refused, leaving step 2 waiting.
        assertEquals("请拍摄角度大于物体底部", ShadowToast.getTextOfLatestToast());
        assertEquals("2.靶心对准物体顶部，点击拍摄", hint());
        screen.binding.llBefore.performClick();
        assertEquals("1.靶心对准物体底部，点击拍摄", hint());
        screen.binding.llBefore.performClick();
        assertEquals("已经是第一步了", ShadowToast.getTextOfLatestToast());
        // tv2 switches to the three-shot mode that starts from the ground below the object.
        screen.binding.tv2.performClick();
        assertEquals("1.靶心对准物体正下方的地面，点击拍摄", hint());

        screen.binding.llHeight.performClick();
        HeightDialog dialog = (HeightDialog) ShadowDialog.getLatestDialog();
        dialog.heightInput.setText("");
        // Empty input and an implausible value (20) are each refused with their own toast; the
        // dialog stays open until 170 is accepted.
        dialog.submitButton.performClick();
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        dialog.heightInput.setText("20");
        dialog.submitButton.performClick();
        assertEquals("请输入正确身高值", ShadowToast.getTextOfLatestToast());
        dialog.heightInput.setText("170");
        dialog.submitButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(170, Save.instance.getInt("my_height", 0));
        assertEquals("身高170cm", screen.binding.tvHeight.getText().toString());
        assertEquals("1.靶心对准物体正下方地面，点击拍摄", hint());
        screen = open(b -> b.tvHeight, ArMeasuerHActivity.class).get();
        assertEquals("身高170cm", screen.binding.tvHeight.getText().toString());
    }

    @Test
    public void notFreeShowsNoResultAndNegativeFails() throws Exception {
        // A top angle below the base yields a negative height, which calculateHeight reports with
        // a failure toast.
        screen.setBaseAngle(80);
        screen.setTopAngle(50);
        screen.calculateHeight();
        assertEquals("计算失败,请调整角度重新拍摄", ShadowToast.getTextOfLatestToast());

        CenterConstant.setUser(new User());
        screen.binding.tv2.performClick();
        // Three shots in ground mode bring the hint back to step 1, yet a plain user gets the tips
        // dialog instead of a result.
        shoot(30);
        shoot(60);
        shoot(100);
        assertEquals("1.靶心对准物体正下方地面，点击拍摄", hint());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
    }
}
