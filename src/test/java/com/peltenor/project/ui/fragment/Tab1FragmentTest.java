/*
 * Tests the sight on tab 1 through MainActivity's key handling and the shadow window manager.
 * Volume down grows the sight by one step and saves that step. Without overlay permission, the
 * open button toasts and sends the user to the overlay settings; with it, the button adds a
 * SightView window of the current size. Back then removes that window and resets the button.
 */
package com.peltenor.project.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.KeyEvent;

import com.peltenor.project.ToolTestBase;
import com.peltenor.project.ui.activity.MainActivity;
import com.peltenor.project.ui.view.SightView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ps.center.utils.Save;
import ps.center.utils.Super;

/**
 * Tab 1, the game sight: volume keys step its size, it shows over other apps once allowed, and
 * the first back press takes it down.
 */
@RunWith(RobolectricTestRunner.class)
public class Tab1FragmentTest extends ToolTestBase {

    @Test
    public void sightResizesShowsOverAppsAndGoesOnBack() throws Exception {
        MainActivity main = home("1", "0");
        Tab1Fragment tab = main.tab1Fragment;
        assertEquals(Super.dp2px(60), tab.binding.sight.size);
        // Keys are dispatched to the activity, not the fragment; one volume-down press takes the
        // sight from 60 dp to 80 dp and saves step 2.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(Super.dp2px(80), tab.binding.sight.size);
        assertEquals(2, Save.instance.getInt("sight_size", 0));

        tab.binding.tvOpen.performClick();
        assertEquals("请开启悬浮窗权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        // No overlay is made until the permission is there.
        assertNull(tab.overlay);

        // Grants the overlay permission for the rest of this test.
        ShadowSettings.setCanDrawOverlays(true);
        tab.binding.tvOpen.performClick();
        SightView overlay = tab.overlay;
        ShadowWindowManagerImpl windows = Shadow.extract(main.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(overlay));
        // The overlay copies the size chosen earlier.
        assertEquals(Super.dp2px(80), overlay.size);
        assertEquals("关闭准星", tab.binding.tvOpen.getText().toString());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(windows.getViews().contains(overlay));
        assertNull(tab.overlay);
        assertEquals("开启准星", tab.binding.tvOpen.getText().toString());
    }
}
