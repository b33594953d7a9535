package com.peltenor.project.ui.activity.piano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.peltenor.gamesight.R;
import com.peltenor.project.ToolTestBase;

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
        ActivityController<JiepaiActivity> controller = open(b -> b.tvJiepai, JiepaiActivity.class);
        JiepaiActivity screen = controller.get();
        screen.binding.ivJian.performClick();
        assertEquals(30, screen.bpm);
        screen.binding.ivJia.performClick();
        assertEquals(31, screen.binding.meterview.creditValue);
        touch(screen.binding.meterview, MotionEvent.ACTION_DOWN, 100, 100);
        for (int x = 110; x < 4000; x += 10) {
            touch(screen.binding.meterview, MotionEvent.ACTION_MOVE, x, 100);
        }
        assertEquals(270, screen.bpm);
        assertEquals(270, screen.binding.meterview.creditValue);
        // 270 down to 60 bpm: one beat a second.
        for (int i = 0; i < 210; i++) {
            screen.binding.ivJian.performClick();
        }
        assertEquals(60, screen.binding.meterview.creditValue);

        ShadowSoundPool sounds = shadowOf(screen.soundPool);
        screen.binding.ivPlay.performClick();
        assertEquals(R.mipmap.img_piano_pause, shadowOf(screen.binding.ivPlay.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(4, sounds.getResourcePlaybacks(R.raw.nock).size());
        screen.binding.ivPlay.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(4, sounds.getResourcePlaybacks(R.raw.nock).size());

        screen.binding.ivPlay.performClick();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(5, sounds.getResourcePlaybacks(R.raw.nock).size());
    }
}
