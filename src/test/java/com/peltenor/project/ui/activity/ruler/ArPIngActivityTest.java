/*
 * Drives the AR distance screen through its fragment's tapPlane. Each tap adds a point node, and
 * each tap after the first also adds a segment node whose first child renders a text label. Reset
 * empties the anchors and the scene, and a denied camera leaves the fragment unset.
 */
package com.peltenor.project.ui.activity.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.peltenor.project.ToolTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * AR distance, opened from the tool tab: taps on a plane make points and labelled segments.
 */
@RunWith(RobolectricTestRunner.class)
public class ArPIngActivityTest extends ToolTestBase {

    @Test
    public void tapsMakeLabelledSegmentsAndResetClears() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ArPIngActivity screen = open(b -> b.tvDistance, ArPIngActivity.class).get();
        screen.arFragment.tapPlane(0f, 0f, -1f);
        assertEquals(1, screen.pointNodes.size());
        screen.arFragment.tapPlane(0.3f, 0f, -1.4f);
        screen.arFragment.tapPlane(0.3f, 0.2f, -1.4f);
        assertEquals(3, screen.pointNodes.size());
        assertEquals(2, screen.segmentNodes.size());
        // The first segment runs from (0,0,−1) to (0.3,0,−1.4), which is √(0.09+0.16) = 0.5 m. The
        // next tap moves 0.2 m straight up, so the labels read 50.0 and 20.0 cm.
        assertEquals("  50.0 CM", label(screen.segmentNodes.get(0)));
        assertEquals("  20.0 CM", label(screen.segmentNodes.get(1)));

        screen.binding.reset.performClick();
        assertTrue(screen.anchorInfos.isEmpty());
        assertTrue(screen.arFragment.getArSceneView().getScene().getChildren().isEmpty());
    }

    /**
     * Reads a segment's label from the TextView inside the ViewRenderable of its first child.
     */
    private static String label(Node segment) {
        ViewRenderable renderable = (ViewRenderable) segment.getChildren().get(0).getRenderable();
        return ((TextView) renderable.getView()).getText().toString();
    }

    @Test
    public void cameraDeniedSaysSo() throws Exception {
        // The camera is not granted here, so opening the screen requests it, and the denial is fed
        // back by hand.
        ArPIngActivity screen = open(b -> b.tvDistance, ArPIngActivity.class).get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开相机权限后再次尝试", ShadowToast.getTextOfLatestToast());
        assertNull(screen.arFragment);
    }
}
