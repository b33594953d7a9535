/*
 * Checks VibratorUtils.play against Robolectric's shadow vibrator. Given a repeat mode and
 * durations, it plays exactly that waveform with the mode as the repeat index. Given one length,
 * it vibrates once for that many milliseconds.
 */
package ps.center.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.peltenor.project.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A waveform with its repeat index, and a single vibration by length.
 */
@RunWith(RobolectricTestRunner.class)
public class VibratorUtilsTest extends AppTestBase {

    @Test
    public void playsWaveformWithRepeatAndSingleLength() {
        Context context = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        VibratorUtils.play(context, VibratorUtils.MODEL_RESTART, 0, 100, 50, 200);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The varargs durations become the pattern unchanged, so the leading 0 is the wait before
        // the first pulse.
        assertArrayEquals(new long[]{0, 100, 50, 200}, shadowOf(vibrator).getPattern());
        assertEquals(VibratorUtils.MODEL_RESTART, shadowOf(vibrator).getRepeat());

        // The shadow keeps only the latest call, so this reads the second waveform's repeat
        // without any reset.
        VibratorUtils.play(context, VibratorUtils.MODEL_NULL, 10, 20);
        assertEquals(VibratorUtils.MODEL_NULL, shadowOf(vibrator).getRepeat());

        VibratorUtils.play(context, 300);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }
}
