package com.peltenor.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.peltenor.gamesight.databinding.FragmentMainBinding;
import com.peltenor.project.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import ps.center.business.bean.config.AppConfig;
import ps.center.utils.Save;

/**
 * Starts a test where the user starts: the home screen, on the tab the ability config picks.
 */
public abstract class ToolTestBase extends AppTestBase {

    /**
     * Runs only what is already due; the looper clock does not move.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The home screen with page_two and compliance_sw of the ability config as given.
     */
    public static MainActivity home(String pageTwo, String compliance) throws Exception {
        AppConfig config = servedConfig();
        // Rating is off so its dialog never covers the tool screens.
        config.standard_conf.rating_pop.comm.is_active = "0";
        useConfig(config);
        // Values go into the JSON unescaped, so they must not contain quotes.
        Save.instance.put("ability", "{\"ability\":{\"used\":{\"func\":{\"page_two\":\"" + pageTwo
                + "\",\"compliance_sw\":\"" + compliance + "\"}}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * From the home screen's tool tab, taps the entry and starts the screen it asks for.
     */
    public static <T extends Activity> ActivityController<T> open(Function<FragmentMainBinding, View> entry, Class<T> screen) throws Exception {
        // page_two 2 with compliance_sw 7 opens the main tab, where the tool entries are.
        MainActivity main = home("2", "7");
        entry.apply(main.mainFragment.binding).performClick();
        // The click only records the intent. The screen is built from it here, since Robolectric
        // starts nothing.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /**
     * The texts a view draws.
     */
    public static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only this drawText overload is recorded, so text drawn through others is missed. The
        // view must be laid out, since a zero width or height makes createBitmap throw.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /**
     * One touch event at (x, y) in the view's own coordinates.
     */
    public static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are 0. The event is recycled after dispatch, so a
        // view must not keep it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
