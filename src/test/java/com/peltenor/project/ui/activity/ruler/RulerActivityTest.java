package com.peltenor.project.ui.activity.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.peltenor.project.ToolTestBase;
import com.peltenor.project.ui.view.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Ruler, opened from the tool tab: the guide lines follow their handles and the bubbles show
 * the gap.
 */
@RunWith(RobolectricTestRunner.class)
public class RulerActivityTest extends ToolTestBase {

    @Test
    public void guideFollowsDragAndBubblesShowGap() throws Exception {
        RulerActivity screen = open(b -> b.tvRuler, RulerActivity.class).get();
        // The ruler view is the root's first child.
        RulerView ruler = (RulerView) screen.binding.getRoot().getChildAt(0);
        // A first draw puts the handles where they are drawn.
        drawnTexts(ruler);
        // Middle of the screen, clear of the edge scales.
        float x = ruler.SCREEN_W / 2f;
        // Two inches (20 tenth-inch units) above the lower line.
        float y = ruler.bottomLineY - 20 * ruler.UNIT_IN;
        // Grab the top handle on its own line.
        touch(ruler, MotionEvent.ACTION_DOWN, x, ruler.topLineY);
        touch(ruler, MotionEvent.ACTION_MOVE, x, y);
        touch(ruler, MotionEvent.ACTION_UP, x, y);
        // topLineY is an int, so the float target is truncated.
        assertEquals((int) y, ruler.topLineY, 0);
        List<String> texts = drawnTexts(ruler);
        assertTrue(texts.toString(), texts.contains("2.00inch"));
        // 2 inches × 2.54 = 5.08 cm.
        assertTrue(texts.contains("5.08cm"));
    }
}
