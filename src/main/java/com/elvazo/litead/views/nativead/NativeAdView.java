/*
 * Builds a native ad's layout from a bid, fills the title and description, and creates one
 * EventBody that NativeEvent reads for every tracking call. Attaching fires the show and win
 * reports and starts a Timer, whose ticks are posted to the main thread where tick and close run.
 * Touches on the touchKill view fill the body's down and up fields before clickEvent reads them.
 * skipType picks which of the two skip buttons shows the countdown, and skipLocked pauses the
 * countdown after a click on an ad with a target until the window is visible again.
 */
package com.elvazo.litead.views.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.elvazo.litead.R;
import com.elvazo.litead.loader.nativ.NativeLoaderListener;
import com.elvazo.litead.mana.evnet.EventBody;
import com.elvazo.litead.mana.evnet.NativeEvent;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.utils.Encode;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 信息流广告View: like InsertAdView, it reports show and win once when attached, counts down
 * from 5 and closes at 0, closes at once from a skip button and reports a click on a touch.
 */
public class NativeAdView extends FrameLayout {
    // 跳过按钮样式 1: 图片布局的跳过按钮， 其他: 视频布局的跳过按钮
    public int skipType;
    /**
     * When false, both skip buttons are hidden, but the countdown still runs and still closes the
     * ad at 0.
     */
    public boolean skipEnabled;
    /**
     * Holds the seconds left. tick shows the value, closes at 0 and then decrements.
     */
    public int skipCountdown = 5;
    public boolean skipLocked;
    public boolean shown;
    public boolean clicked;
    /**
     * Guards the win report so it goes out at most once per view, even when the view is attached
     * more than once.
     */
    public boolean rankingSent;

    public NativeLoaderListener listener;
    public AdNativeAdResponse.SeatbidBean.BidBean bid;
    public NativeEvent nativeEvent;
    public EventBody eventBody;
    public Timer timer;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public View adView;
    public RelativeLayout imageLayout;
    public ImageFilterView imageView;
    public ImageFilterView logoView;
    public TextView imageSkipButton;
    public RelativeLayout videoLayout;
    public TextView videoSkipButton;

    public NativeAdView(Context context, int skipType, boolean skipEnabled, AdNativeAdResponse.SeatbidBean.BidBean bid, NativeLoaderListener listener) {
        super(context);
        this.skipType = skipType;
        this.skipEnabled = skipEnabled;
        this.bid = bid;
        this.listener = listener;
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        timer = new Timer();
        eventBody = new EventBody();
        // The price, the slot size and the NativeEvent are fixed here, before any touch, so every
        // report from this view carries the same price and screen size.
        eventBody.price = Encode.encode(String.valueOf(bid.price));
        // The slot size is the whole screen in pixels, not this view's size, because this view has
        // not been laid out yet in the constructor.
        eventBody.slotx = getContext().getResources().getDisplayMetrics().widthPixels;
        eventBody.sloty = getContext().getResources().getDisplayMetrics().heightPixels;
        nativeEvent = new NativeEvent(getContext(), bid, eventBody);

        // Inflated without a parent, so the layout root's own layout params are not applied. It is
        // then added to this FrameLayout.
        adView = LayoutInflater.from(getContext()).inflate(R.layout.lite_ad_native_ad_view_layout, null);
        addView(adView);
        imageLayout = adView.findViewById(R.id.imageAdLayout);
        imageView = adView.findViewById(R.id.imageView);
        logoView = adView.findViewById(R.id.logo);
        imageSkipButton = adView.findViewById(R.id.imageSkipBtn);
        videoLayout = adView.findViewById(R.id.videoAdLayout);
        videoSkipButton = adView.findViewById(R.id.videoSkipBtn);
        ((TextView) adView.findViewById(R.id.title)).setText(bid.title);
        ((TextView) adView.findViewById(R.id.desc)).setText(bid.desc);
        // Shows the starting value before the first tick, which runs 200 ms after attach.
        skipButton().setText(String.format("跳过 %s", skipCountdown));
        if (!skipEnabled) {
            imageSkipButton.setVisibility(GONE);
            videoSkipButton.setVisibility(GONE);
        }
        // Either skip button closes at once, whichever one skipType shows.
        imageSkipButton.setOnClickListener(v -> close());
        videoSkipButton.setOnClickListener(v -> close());
        // Routes touches on touchKill into this view's onTouchEvent. The coordinates stay relative
        // to touchKill.
        adView.findViewById(R.id.touchKill).setOnTouchListener((v, event) -> onTouchEvent(event));
    }

    public final TextView skipButton() {
        // A skipType of 1 picks the image layout's button, and any other value picks the video
        // layout's button.
        return skipType == 1 ? imageSkipButton : videoSkipButton;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onShow fires on every attach, while the show event below goes out only on the first
        // attach.
        if (listener != null) listener.onShow();
        // 展示和竞胜各上报一次
        if (!shown) {
            shown = true;
            nativeEvent.showEvent();
        }
        if (!rankingSent) {
            rankingSent = true;
            // A bid without nurl sends no win report. The flag is still set, so the report is not
            // tried on a later attach.
            if (bid.nurl != null) nativeEvent.rankingUpperEvent();
        }
        // The first tick runs after 200 ms and then every second. TimerTask runs on the timer's
        // own thread, so tick is posted to the main thread, which owns the views.
        if (timer != null) timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(NativeAdView.this::tick);
            }
        }, 200, 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Setting the field to null means a later attach schedules nothing, because scheduling
            // on a cancelled Timer throws IllegalStateException.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // This only clears the lock. Only an up touch on a bid with a target sets it.
        if (visibility == View.VISIBLE) skipLocked = false;
    }

    /**
     * One second of the countdown: shows the seconds left and closes when they reach 0.
     */
    public final void tick() {
        // While locked, the seconds stay frozen, because the decrement below is skipped as well.
        if (skipLocked) return;
        skipButton().setText(String.format("跳过 %s", skipCountdown));
        // Example starting from 5: ticks at about 0.2, 1.2, 2.2, 3.2, 4.2 and 5.2 s show 5, 4, 3,
        // 2, 1 and 0, and the last of these closes. The value then still drops to -1, but the
        // timer is already cancelled.
        if (skipCountdown == 0) close();
        skipCountdown--;
    }

    /**
     * Stops the countdown and reports close once.
     */
    public final void close() {
        // Timer.cancel may be called again later, and the later call from onDetachedFromWindow has
        // no further effect.
        if (timer != null) timer.cancel();
        if (listener != null) {
            // Clearing the listener makes later closes, from a skip button or a tick, report
            // nothing, and it also silences onShow and onClick.
            listener.onClose();
            listener = null;
        }
    }

    public void setImage(File file) {
        // Makes the image layout and the image visible before loading the file into the image.
        imageLayout.setVisibility(VISIBLE);
        imageView.setVisibility(VISIBLE);
        imageView.setImageURI(Uri.fromFile(file));
    }

    public void setLogo(File file) {
        // A null file hides the logo, and because GONE takes no space, a bid without a logo leaves
        // no gap for it.
        if (file == null) {
            logoView.setVisibility(GONE);
        } else {
            logoView.setVisibility(VISIBLE);
            logoView.setImageURI(Uri.fromFile(file));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down time is kept three ways, for the tracking macros that need each one: for
        // example, a downTime of 12345 ms gives mts 12345 and ts 12.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Coordinates are truncated to whole pixels.
            eventBody.downX = (int) event.getX();
            eventBody.downY = (int) event.getY();
            eventBody.downTime = System.currentTimeMillis();
            eventBody.mts = eventBody.downTime;
            eventBody.ts = eventBody.downTime / 1000;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            eventBody.upX = (int) event.getX();
            eventBody.upY = (int) event.getY();
            eventBody.upTime = System.currentTimeMillis();
            // 有跳转目标时锁定倒计时，直到窗口重新可见
            if (bid.app != null || bid.clickurl != null) skipLocked = true;
            // 点击只上报一次，跳转每次都执行
            nativeEvent.clickEvent(clicked);
            // This is set after the call, so the first up touch passes false and every later up
            // touch passes true.
            clicked = true;
            // onClick fires on every up touch, not only the first.
            if (listener != null) listener.onClick();
        }
        // Consuming every event, ACTION_DOWN included, is what lets the matching ACTION_UP reach
        // this method.
        return true;
    }
}
