/*
 * Checks PermissionInfo under Robolectric. A non-empty custom list replaces the manifest's
 * requested permissions, and an empty one falls back to them. Grant state follows the shadow
 * application, and each permission maps to its own tip text. The custom list is static state, so
 * the test puts it back to null in a finally block even when an assertion fails.
 */
package ps.center.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.peltenor.project.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Which permissions are asked (the custom list when it has entries, else the manifest's), their
 * state, and the text each is explained with.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionInfoTest extends AppTestBase {

    @Test
    public void customListOverManifestListAndTipsText() {
        Application app = RuntimeEnvironment.getApplication();
        String[] manifest = PermissionInfo.getRequestPermission(app);
        // The manifest list is kept so it can be compared after the empty custom list, and the
        // test manifest must request CAMERA.
        assertTrue(Arrays.asList(manifest).contains(Manifest.permission.CAMERA));
        try {
            PermissionInfo.setCustomPermissions(new String[]{Manifest.permission.CAMERA});
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, PermissionInfo.getRequestPermission(app));
            // An empty array counts as no custom list, so the manifest's permissions come back
            // whole and in order.
            PermissionInfo.setCustomPermissions(new String[0]);
            assertArrayEquals(manifest, PermissionInfo.getRequestPermission(app));
        } finally {
            PermissionInfo.setCustomPermissions(null);
        }

        // Robolectric grants nothing by default, so RECORD_AUDIO reads as denied until the shadow
        // grants it.
        assertFalse(PermissionInfo.isGrantedPermission(app, Manifest.permission.RECORD_AUDIO));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(PermissionInfo.isGrantedPermission(app, Manifest.permission.RECORD_AUDIO));

        assertEquals("允许GameSight访问录音权限", PermissionInfo.permissionTips(app, Manifest.permission.RECORD_AUDIO));
        // Fine and coarse location share one tip. A permission with no text of its own gets a
        // fixed prefix followed by its full name, as VIBRATE shows.
        assertEquals(PermissionInfo.permissionTips(app, Manifest.permission.ACCESS_FINE_LOCATION),
                PermissionInfo.permissionTips(app, Manifest.permission.ACCESS_COARSE_LOCATION));
        assertEquals("允许GameSight访问位置权限", PermissionInfo.permissionTips(app, Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals("其他权限android.permission.VIBRATE", PermissionInfo.permissionTips(app, Manifest.permission.VIBRATE));
    }
}
