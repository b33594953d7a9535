/*
 * Opens the metronome from the tool tab and drives its controls: minus and plus taps and a drag on
 * the dial move the tempo and stop at its limits, the drawn arc is sampled for its fading
 * highlight, and play and stop are timed on the virtual clock by counting SoundPool playbacks.
 */
package com.peltenor.project.ui.activity.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.peltenor.gamesight.R;
import com.peltenor.project.ToolTestBase;
import com.peltenor.project.ui.view.DashboardView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.concurrent.TimeUnit;

/**
 * Metronome, opened from the tool tab: the tempo stays within 30-270 and play clicks once a
 * beat until stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class JiepaiActivityTest extends ToolTestBase {

    @Test
    public void tempoStaysInRangeAndBeatsUntilStopped() throws Exception {
        // The tool tab entry tvJiepai has to start JiepaiActivity, or open fails.
        ActivityController<JiepaiActivity> controller = open(b -> b.tvJiepai, JiepaiActivity.class);
        JiepaiActivity screen = controller.get();
        // One minus tap leaves 30, the floor; one plus tap then shows 31 on the dial.
        screen.binding.ivJian.performClick();
        assertEquals(30, screen.bpm);
        screen.binding.ivJia.performClick();
        assertEquals(31, screen.binding.meterview.value);
        touch(screen.binding.meterview, MotionEvent.ACTION_DOWN, 100, 100);
        // Drags right from x 100 to 3990 in steps of 10, far past the dial's end, so the tempo
        // stops at the 270 cap on both the screen and the dial.
        for (int x = 110; x < 4000; x += 10) {
            touch(screen.binding.meterview, MotionEvent.ACTION_MOVE, x, 100);
        }
        assertEquals(270, screen.bpm);
        assertEquals(270, screen.binding.meterview.value);
        // The full arc's highlight fades in: faint just after its start, bright just before its end.
        DashboardView2 dial = screen.binding.meterview;
        // Drawn into a bitmap so that the pixels along the arc can be read.
        Bitmap shot = Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888);
        dial.draw(new Canvas(shot));
        assertTrue(arcAlpha(dial, shot, 160) + 50 < arcAlpha(dial, shot, 370));
        // 270 down to 60 bpm: one beat a second.
        for (int i = 0; i < 210; i++) {
            // 210 single-step taps bring 270 down to 60.
            screen.binding.ivJian.performClick();
        }
        assertEquals(60, screen.binding.meterview.value);

        ShadowSoundPool sounds = shadowOf(screen.soundPool);
        screen.binding.ivPlay.performClick();
        assertEquals(R.mipmap.img_piano_pause, shadowOf(screen.binding.ivPlay.getDrawable()).getCreatedFromResId());
        // At 60 bpm three seconds give 4 clicks: beats at 0, 1, 2 and 3 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(4, sounds.getResourcePlaybacks(R.raw.nock).size());
        // The second tap stops play, so three more seconds add no click.
        screen.binding.ivPlay.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(4, sounds.getResourcePlaybacks(R.raw.nock).size());

        // Play sounds one click at once, and destroying the screen stops the beat, so three more
        // seconds leave the total at 5.
        screen.binding.ivPlay.performClick();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(5, sounds.getResourcePlaybacks(R.raw.nock).size());
    }

    /**
     * Turns an angle into a point on a circle whose radius is half a thumb inside the dial's
     * radius; with y growing downward on screen, 370° is the same point as 10°, just past the
     * arc's full turn.
     */
    private static int arcAlpha(DashboardView2 dial, Bitmap shot, double degrees) {
        double r = dial.radius - dial.thumbSize / 2f;
        double a = Math.toRadians(degrees);
        return Color.alpha(shot.getPixel((int) (dial.centerX + r * Math.cos(a)), (int) (dial.centerY + r * Math.sin(a))));
    }
}
