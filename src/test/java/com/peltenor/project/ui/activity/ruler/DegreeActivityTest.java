/*
 * Tests the protractor screen. The open icon toggles a camera preview behind the ruler, asking for
 * the camera with an explanation panel the first time and saving the choice as isOpen. A drag on
 * the DegreeView moves its second line and updates the drawn angle texts.
 */
package com.peltenor.project.ui.activity.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import com.peltenor.gamesight.R;
import com.peltenor.project.ToolTestBase;
import com.peltenor.project.ui.view.DegreeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import ps.center.utils.Save;

/**
 * Protractor, opened from the tool tab: the camera preview behind it, and lines that follow a
 * drag.
 */
@RunWith(RobolectricTestRunner.class)
public class DegreeActivityTest extends ToolTestBase {

    @Test
    public void previewOpensAfterPermissionAndLinesFollowDrag() throws Exception {
        DegreeActivity screen = open(b -> b.tvDegree, DegreeActivity.class).get();
        // The preview stays hidden until the camera is granted and switched on.
        assertEquals(View.GONE, screen.binding.camera.getVisibility());
        screen.binding.ivOpen.performClick();
        assertEquals(View.VISIBLE, screen.binding.llPermission.llBg.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, screen.binding.llPermission.llBg.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.camera.getVisibility());
        assertTrue(Save.instance.getBoolean("isOpen", false));
        // The icon swaps to its open image once the preview shows.
        assertEquals(R.mipmap.img_open_ss1, shadowOf(screen.binding.ivOpen.getDrawable()).getCreatedFromResId());
        // A second tap hides the preview and saves false.
        screen.binding.ivOpen.performClick();
        assertEquals(View.GONE, screen.binding.camera.getVisibility());
        assertFalse(Save.instance.getBoolean("isOpen", true));

        // The second line is dragged to 45 degrees below the pivot's right; the first stays at 90.
        DegreeView ruler = screen.binding.ruler;
        // The tall half-disc puts the pivot at the left edge, so the angle panel stays on screen.
        assertTrue(ruler.centerX < ruler.getWidth() / 10);
        // Touches start 100 px right of the pivot and move 100 px down. Screen y grows downward,
        // so the line ends atan(100/100) = 45° below the right-hand horizontal.
        touch(ruler, MotionEvent.ACTION_DOWN, ruler.centerX + 100, ruler.centerY);
        touch(ruler, MotionEvent.ACTION_MOVE, ruler.centerX + 100, ruler.centerY + 100);
        touch(ruler, MotionEvent.ACTION_UP, ruler.centerX + 100, ruler.centerY + 100);
        assertEquals(45, ruler.startAngle, 0.01);
        // drawnTexts collects what the view draws, so the texts are checked as rendered: 90 − 45
        // gives the 45° angle and 180 − 45 its 135° supplement.
        List<String> texts = drawnTexts(ruler);
        assertTrue(texts.toString(), texts.contains("夹角度数:  45.00°"));
        assertTrue(texts.contains("邻补角度数:  135.00°"));
    }
}
