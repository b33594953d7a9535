/*
 * Copies a given ColorSpace into a BitmapFactory.Options object's outColorSpace field, replacing
 * any value already there.
 */
package app.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOutColorSpaceSetter {
    public static void setOutColorSpace(
            final BitmapFactory.Options opts,
            final ColorSpace cs
    ) {
        opts.outColorSpace = cs;
    }
}
