/*
 * Robolectric tests for the insert and native ad views. Each test loads both views through their
 * loaders against the test server, adds them to root and idles the main looper so they attach and
 * report show. It then drives touches or skip buttons. The checks read the listener calls, in
 * order, from insertEvents and nativeEvents, and count the requests the server received for each
 * path.
 */
package com.elvazo.litead.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.elvazo.litead.loader.insert.InsertLoaderListener;
import com.elvazo.litead.loader.insert.LiteAdInsertLoader;
import com.elvazo.litead.loader.nativ.LiteAdNativeLoader;
import com.elvazo.litead.loader.nativ.NativeLoaderListener;
import com.elvazo.litead.response.AdInsertAdResponse;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.views.insert.InsertAdView;
import com.elvazo.litead.views.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ps.center.adsdk.AdTestBase;
import ps.center.adsdk.litead.LiteAdInit;

/**
 * LiteAd's insert and native views, loaded from the ad server stand-in: they count down from 5
 * and close once, close at once from a skip button, report a touch as a click with the
 * tracking URLs' macros filled, hold the countdown while the landing page is open, and send the
 * show and win notices once.
 */
@RunWith(RobolectricTestRunner.class)
public class LiteAdViewTest extends AdTestBase {

    /**
     * Built with setup, so it has been resumed before views are added.
     */
    private Activity activity;
    private LinearLayout root;
    /**
     * Listener calls in the order they came; JUnit builds a new test instance per test, so these
     * start empty.
     */
    private final List<String> insertEvents = new ArrayList<>();
    private final List<String> nativeEvents = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        activity.setContentView(root);
        // Initialised before any loader is built.
        new LiteAdInit().initializeLiteAd(activity, "wx_gamesight");
    }

    private InsertAdView insertView() {
        // Holds the view the listener hands over; the helper waits until onSourceSuccess sets it.
        AtomicReference<InsertAdView> view = new AtomicReference<>();
        LiteAdInsertLoader loader = LiteAdInsertLoader.with(activity).setAdId("lite_insert_310").build();
        loader.startLoadAd(new InsertLoaderListener() {
            public void onStartRequest() {}
            // A successful ad request does not make the view itself; it is created here and
            // arrives through onSourceSuccess.
            public void onRequestSuccess(AdInsertAdResponse response) { loader.createInsertAdView(response); }
            public void onSourceSuccess(InsertAdView v) { view.set(v); }
            public void onError(int code, String msg) { insertEvents.add("error"); }
            public void onShow() { insertEvents.add("show"); }
            public void onClick() { insertEvents.add("click"); }
            public void onClose() { insertEvents.add("close"); }
        });
        await(() -> view.get() != null);
        return view.get();
    }

    private NativeAdView nativeView() {
        AtomicReference<NativeAdView> view = new AtomicReference<>();
        LiteAdNativeLoader loader = LiteAdNativeLoader.with(activity).setAdId("lite_native_310").build();
        loader.startLoadAd(new NativeLoaderListener() {
            public void onStartRequest() {}
            public void onRequestSuccess(AdNativeAdResponse response) { loader.createNativeAdView(response); }
            public void onSourceSuccess(NativeAdView v) { view.set(v); }
            public void onError(int code, String msg) { nativeEvents.add("error"); }
            public void onShow() { nativeEvents.add("show"); }
            public void onClick() { nativeEvents.add("click"); }
            public void onClose() { nativeEvents.add("close"); }
        });
        await(() -> view.get() != null);
        return view.get();
    }

    /**
     * A tap as down, then up 50 ms later and 20 pixels right and down: touch(insert, 10, 20) sends
     * down at 10,20 and up at 30,40, the four numbers in the path /litead/click/10/20/30/40/0.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + 20, y + 20, 0));
    }

    /**
     * Counts by exact path over all requests the server has received, which may include earlier
     * tests' requests, so callers compare against a baseline.
     */
    private static long received(String path) {
        return server.received.stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void viewsCountDownCloseOnceAndReportEachEventOnce() throws Exception {
        // The show notice path carries the display's width and height in pixels.
        String show = "/litead/show/" + activity.getResources().getDisplayMetrics().widthPixels + "/"
                + activity.getResources().getDisplayMetrics().heightPixels;
        long shows = received(show);
        long wins = received("/litead/win/MzAw");
        InsertAdView insert = insertView();
        NativeAdView nativ = nativeView();
        // The skip labels already read 5 before the views are attached.
        assertEquals("跳过 5", insert.imageSkipButton.getText().toString());
        assertEquals("跳过 5", nativ.imageSkipButton.getText().toString());
        root.addView(insert);
        root.addView(nativ);
        shadowOf(Looper.getMainLooper()).idle();

        // The insert view is touched twice and the native once; both insert touches are reported
        // as clicks, but its click URL must reach the server once.
        touch(insert, 10, 20);
        touch(nativ, 11, 21);
        touch(insert, 10, 20);
        // The first touch opened the landing page from the server.
        assertEquals("{base}/litead/landing.html".replace("{base}", server.address()),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The landing page hides the window, as Android does; the countdowns wait till it is back.
        List<Integer> counts = List.of(insert.skipCountdown, nativ.skipCountdown);
        View window = activity.getWindow().getDecorView();
        window.setVisibility(View.INVISIBLE);
        // Real time passes and queued main-thread work runs while the window is hidden, yet
        // neither countdown may move.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(counts, List.of(insert.skipCountdown, nativ.skipCountdown));
        window.setVisibility(View.VISIBLE);
        // Back on screen, both count down and close.
        await(() -> insertEvents.contains("close") && nativeEvents.contains("close"));
        shadowOf(Looper.getMainLooper()).idle();
        // One show and one close per view, with a click for each touch.
        assertEquals(List.of("show", "click", "click", "close"), insertEvents);
        assertEquals(List.of("show", "click", "close"), nativeEvents);
        assertEquals("跳过 0", insert.imageSkipButton.getText().toString());
        assertEquals("跳过 0", nativ.imageSkipButton.getText().toString());

        // Attaching the closed insert view again must not send a third show or win notice: the
        // totals stay at the baseline plus one per view.
        root.removeView(insert);
        root.addView(insert);
        await(() -> received("/litead/click/10/20/30/40/0") == 1 && received("/litead/click/11/21/31/41/0") == 1
                && received(show) == shows + 2 && received("/litead/win/MzAw") == wins + 2);
        // Still one click request for the insert view despite its two touches.
        assertEquals(1, received("/litead/click/10/20/30/40/0"));
    }

    @Test
    public void clickWithoutTrackingUrlsOpensThePageAndAFailedDeeplinkWithoutOneOpensNothing() {
        InsertAdView insert = insertView();
        NativeAdView nativ = nativeView();
        root.addView(insert);
        root.addView(nativ);
        shadowOf(Looper.getMainLooper()).idle();
        // Without click tracking URLs a touch still opens the landing page.
        insert.bid.clickMurls = null;
        nativ.bid.clickMurls = null;
        String landing = server.address() + "/litead/landing.html";
        touch(insert, 10, 20);
        assertEquals(landing, shadowOf(activity).getNextStartedActivity().getDataString());
        touch(nativ, 11, 21);
        assertEquals(landing, shadowOf(activity).getNextStartedActivity().getDataString());

        // No installed app opens the deeplink, and there is no page to fall back to
        shadowOf(activity.getApplication()).checkActivities(true);
        // A deeplink that nothing resolves and no clickurl to fall back to must start no activity,
        // yet each touch is still reported as a click.
        insert.bid.deeplink = nativ.bid.deeplink = "gamesight-ad://open";
        insert.bid.clickurl = nativ.bid.clickurl = null;
        touch(insert, 10, 20);
        touch(nativ, 11, 21);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("show", "click", "click"), insertEvents);
        assertEquals(List.of("show", "click", "click"), nativeEvents);
    }

    @Test
    public void skipButtonsCloseAtOnce() {
        InsertAdView insert = insertView();
        NativeAdView nativ = nativeView();
        root.addView(insert);
        root.addView(nativ);
        shadowOf(Looper.getMainLooper()).idle();
        // Each view gets both skip buttons pressed, the native in the other order; either button
        // closes it, and the second press adds no second close.
        insert.imageSkipButton.performClick();
        insert.videoSkipButton.performClick();
        nativ.videoSkipButton.performClick();
        nativ.imageSkipButton.performClick();
        assertEquals(List.of("show", "close"), insertEvents);
        assertEquals(List.of("show", "close"), nativeEvents);
    }
}
