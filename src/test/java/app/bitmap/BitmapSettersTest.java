/*
 * Robolectric test that each setter helper stores the given value in its BitmapFactory.Options
 * field; assertSame needs the very object passed, not an equal one.
 */
package app.bitmap;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.peltenor.project.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The three setters write the decode options' fields they are named for.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapSettersTest extends AppTestBase {

    @Test
    public void settersWriteTheirOptions() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Two different color spaces, so a setter that wrote the other field would fail an assert.
        ColorSpace p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        BitmapPreferredColorSpaceSetter.setPreferredColorSpace(opts, p3);
        BitmapOutColorSpaceSetter.setOutColorSpace(opts, srgb);
        BitmapOutConfigSetter.setOutConfig(opts, Bitmap.Config.RGB_565);
        assertSame(p3, opts.inPreferredColorSpace);
        assertSame(srgb, opts.outColorSpace);
        assertSame(Bitmap.Config.RGB_565, opts.outConfig);
    }
}
