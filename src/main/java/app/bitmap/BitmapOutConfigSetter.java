/*
 * Copies a given Bitmap.Config into a BitmapFactory.Options object's outConfig field, replacing
 * any value already there. Nothing is decoded here.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOutConfigSetter {
    public static void setOutConfig(
            final BitmapFactory.Options opts,
            final Bitmap.Config outConfig
    ) {
        opts.outConfig = outConfig;
    }
}
