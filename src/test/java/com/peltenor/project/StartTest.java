/*
 * Runs the whole launch through startApp: the manifest's providers, then the splash screen, which
 * loads the config and ability from the test server before handing over to MainActivity. The
 * checks cover the stored config and ability, the tab that opens, the saved screen width and the
 * activity stack. Native graphics mode makes drawing produce real pixels, so the final step writes
 * a PNG of the home screen that can be viewed.
 */
package com.peltenor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.peltenor.project.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ps.center.application.config.ApplicationConfig;
import ps.center.business.BusinessConstant;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.Save;

/**
 * The app's start, as a user starts it: the launcher loads the config from the server stand-in
 * and opens the home screen. Also the README's start command: it writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void launcherLoadsConfigAndOpensHome() throws Exception {
        // The setting config is already there before any activity starts.
        assertNotNull(ApplicationConfig.getSettingConfig());
        MainActivity main = startApp().get();
        assertEquals(MainActivity.class.getName(), main.getIntent().getComponent().getClassName());
        assertEquals("1", BusinessConstant.getConfig().standard_conf.ad_switch.comm.is_active);
        assertTrue(Save.instance.getString("ability", "").contains("page_two"));

        // The main fragment can appear after more looper work, so the test waits for it instead of
        // checking at once.
        await(() -> main.mainFragment != null && main.mainFragment.isVisible());
        assertTrue(main.binding.tvTab3.isActivated());
        assertEquals(ScreenUtils.getScreenWidth(), Save.instance.getInt("screenWidth", 0));
        // Only one tracked activity is not finishing: the splash screen no longer counts.
        assertEquals(1, ActivityStackUtils.getInstance().activities.stream().filter(a -> !a.isFinishing()).count());

        View root = main.getWindow().getDecorView();
        // Sized from the decor view, which has been laid out by setup; FileOutputStream below
        // fails if the target directory does not exist.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to " + png.getAbsolutePath());
    }
}
