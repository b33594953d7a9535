/*
 * Sets inPreferredColorSpace, the color space requested for decoding, on a BitmapFactory.Options
 * object. The options are changed in place and nothing is decoded.
 */
package app.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapPreferredColorSpaceSetter {
    public static void setPreferredColorSpace(
            final BitmapFactory.Options opts,
            final ColorSpace cs
    ) {
        opts.inPreferredColorSpace = cs;
    }
}
