/*
 * Vibrates the device through the system vibrator service, either once for a fixed time or with a
 * timed pattern. The pattern version uses VibrationEffect with game-usage audio attributes on API
 * 26 and above, and the older pattern call on lower versions.
 */
package ps.center.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;

import androidx.annotation.IntDef;

public class VibratorUtils {
    /**
     * Passed as the repeat index, -1 plays the pattern once and 0 loops it from the start until it
     * is cancelled.
     */
    public static final int MODEL_NULL = -1;
    public static final int MODEL_RESTART = 0;

    @IntDef(value = {MODEL_NULL, MODEL_RESTART})
    public @interface MODEL{
    }

    /**
     * The pattern alternates wait and vibrate durations in milliseconds; for example, 0, 200, 100,
     * 200 means start at once, vibrate 200, pause 100, then vibrate 200.
     */
    public static void play(Context context,
                            @MODEL int repeat,
                            long ...pattern){
        android.os.Vibrator vibrator = (android.os.Vibrator)
                context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26, so lower versions take the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibrationEffect =
                    VibrationEffect.createWaveform(pattern, repeat);

            vibrator.vibrate(vibrationEffect, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .build());
        } else {
            vibrator.vibrate(pattern, repeat);
        }
    }

    /**
     * Vibrates once for the given number of milliseconds, with no version check and no audio
     * attributes.
     */
    public static void play(Context context, long milliseconds){
        android.os.Vibrator vibrator = (android.os.Vibrator)
                context.getSystemService(Context.VIBRATOR_SERVICE);

        vibrator.vibrate(milliseconds);
    }
}
