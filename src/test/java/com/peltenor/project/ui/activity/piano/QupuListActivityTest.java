/*
 * Walks the score feature end to end against the test server from ToolTestBase: the tool-tab entry
 * opens the list, which fills from the API, and a tap on a row starts the details screen, which
 * gets one page per score image, each loading its image from the server.
 */
package com.peltenor.project.ui.activity.piano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.peltenor.project.ToolTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Piano scores, opened from the tool tab: the list from the app API, and a score's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class QupuListActivityTest extends ToolTestBase {

    @Test
    public void listsScoresAndOpensOnePagePerImage() throws Exception {
        QupuListActivity screen = open(b -> b.tvQupu, QupuListActivity.class).get();
        await(() -> screen.binding.rv.getChildCount() == 3);
        assertEquals("小星星", screen.adapter.getData().get(0).name);
        screen.binding.rv.getChildAt(0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Robolectric only records the started intent, so the details screen is built and set up
        // from that intent here.
        QupuDetailsActivity details = Robolectric.buildActivity(QupuDetailsActivity.class, intent).setup().get();
        assertEquals(2, details.binding.viewPager.getAdapter().getCount());
        assertEquals(server.address() + "/img/score2.png", details.fragments.get(1).requireArguments().getString("url"));
        await(() -> server.last("/img/score2.png") != null && details.fragments.get(1).getView() != null
                && ((ImageView) details.fragments.get(1).getView()).getDrawable() != null);
    }
}
