/*
 * Shows one interstitial bid with a skip countdown that closes the ad on its own, and reports
 * show, ranking and click events for it. The constructor inflates the layout, fills title and
 * description, and wires the skip buttons and touch capture. Attaching to a window calls onShow,
 * sends the one-time show and ranking reports, and starts a timer whose ticks run on the main
 * thread. Touches write down and up positions and times into one EventBody, the same instance each
 * InsertEvent is built with. The listener is dropped after its first close.
 */
package com.elvazo.litead.views.insert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.elvazo.litead.R;
import com.elvazo.litead.loader.insert.InsertLoaderListener;
import com.elvazo.litead.mana.evnet.EventBody;
import com.elvazo.litead.mana.evnet.InsertEvent;
import com.elvazo.litead.response.AdInsertAdResponse;
import com.elvazo.litead.utils.Encode;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 插屏广告View
 */
public class InsertAdView extends FrameLayout {
    // 跳过按钮样式 1: 图片布局的跳过按钮， 其他: 视频布局的跳过按钮
    public int skipType = 1;

    // 是否可以跳过
    public boolean skipEnabled;
    /**
     * Seconds left before auto-close; each unlocked tick shows it and then decrements it, so 5
     * yields labels 5, 4, 3, 2, 1, 0 and closes on the sixth tick.
     */
    public int skipCountdown = 5;
    /**
     * Created lazily by whichever of reportShowEvent, rankingUpperEvent or handleClick runs first,
     * each time from this view's bid and eventBody.
     */
    public InsertEvent insertEvent;
    public EventBody eventBody;

    /**
     * shown and rankingSent stop repeat reports when the view is attached again; clicked tells
     * clickEvent whether an earlier click happened.
     */
    public boolean shown;
    public boolean clicked;
    public boolean rankingSent;

    public Timer timer;
    /**
     * Set by a click on an ad that has a target and cleared when the window is visible again,
     * pausing the countdown in between.
     */
    public boolean skipLocked = false;

    public InsertLoaderListener listener;

    // 主体布局
    public View adView;
    public AdInsertAdResponse.SeatbidBean.BidBean bid;


    // image layout
    public RelativeLayout imageLayout;
    public ImageFilterView imageView;
    public ImageFilterView logoView;
    public TextView titleView;
    public TextView descView;
    public TextView imageSkipButton;
    public View touchKillView;

    // video layout
    public RelativeLayout videoLayout;
    public TextView videoSkipButton;

    /**
     * bid must be non-null here, because initViews reads its price, title and desc.
     */
    public InsertAdView(Context context, int skipType, boolean skipEnabled, AdInsertAdResponse.SeatbidBean.BidBean bid, InsertLoaderListener listener) {
        super(context);
        this.skipType = skipType;
        this.skipEnabled = skipEnabled;
        this.bid = bid;
        this.listener = listener;
        initViews();
    }


    public InsertAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InsertAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    // 加载View的情况
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 展现回调
        if (listener != null) {
            listener.onShow();
        }
        // 上报事件
        reportShowEvent();
        rankingUpperEvent();


        // 广告页面倒计时事件 最多五秒，时间到自动关闭
        if (timer != null) {
            // First tick comes after 200 ms, then one per second, so with skipCountdown 5 and no
            // lock the close fires about 5.2 s after attach.
            timer.schedule(countdownTask, 200, 1000);
        }
    }


    // View销毁的时候
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the timer nulled, a later attach schedules nothing, because onAttachedToWindow
        // checks for null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    // 可见性变了
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 可见的情况下解除倒计时锁定
        if (visibility == View.VISIBLE) {
            skipLocked = false;
        }
    }


    // 跳过倒计时事件
    public final TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // Views may only be changed on the main thread, so each timer tick is handed to the
            // main looper.
            mainHandler.post(this::updateCountdown);
        }

        private void updateCountdown() {
            // 被锁住可直接返回
            if (skipLocked) {
                return;
            }
            if (skipType == 1) {
                imageSkipButton.setText(String.format("跳过 %s", skipCountdown));
            } else {
                videoSkipButton.setText(String.format("跳过 %s", skipCountdown));
            }
            // Cancelling the timer and nulling the listener make this the only countdown close,
            // and a skip button pressed later finds no listener.
            if (skipCountdown == 0 && listener != null) {
                timer.cancel();
                listener.onClose();
                listener = null;
            }

            skipCountdown--;
        }
    };
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called from the constructor body, after the field initializers have built countdownTask and
     * mainHandler; it creates the timer that onAttachedToWindow schedules.
     */
    public final void initViews() {
        timer = new Timer();
        eventBody = new EventBody();
        eventBody.price = Encode.encode(String.valueOf(bid.price));
        // The slot size recorded is the display's full pixel width and height.
        eventBody.slotx = getContext().getResources().getDisplayMetrics().widthPixels;
        eventBody.sloty = getContext().getResources().getDisplayMetrics().heightPixels;
        eventBody.clickArea = 0;

        // 加载View 的基础布局
        adView = LayoutInflater.from(getContext()).inflate(R.layout.lite_ad_native_ad_view_layout, null);
        addView(adView);

        imageLayout = adView.findViewById(R.id.imageAdLayout);
        imageView = adView.findViewById(R.id.imageView);
        logoView = adView.findViewById(R.id.logo);
        titleView = adView.findViewById(R.id.title);
        descView = adView.findViewById(R.id.desc);
        imageSkipButton = adView.findViewById(R.id.imageSkipBtn);
        touchKillView = adView.findViewById(R.id.touchKill);
        videoLayout = adView.findViewById(R.id.videoAdLayout);
        videoSkipButton = adView.findViewById(R.id.videoSkipBtn);


        // 设置跳过倒计时
        if (skipType == 1) {
            imageSkipButton.setText(String.format("跳过 %s", skipCountdown));
        } else {
            videoSkipButton.setText(String.format("跳过 %s", skipCountdown));
        }
        // Hiding both buttons removes only manual skipping; the countdown still runs and closes
        // the ad.
        if (!skipEnabled) {
            imageSkipButton.setVisibility(GONE);
            videoSkipButton.setVisibility(GONE);
        }


        titleView.setText(bid.title);
        descView.setText(bid.desc);

        bindClickListeners();
    }


    public void rankingUpperEvent() {
        if (rankingSent) {
            return;
        }

        rankingSent = true;
        // rankingSent is set before the nurl check, so a bid without nurl never tries the ranking
        // report again.
        if (insertEvent == null) {
            insertEvent = new InsertEvent(getContext(), bid, eventBody);
        }
        // 竞价上报
        if (bid.nurl != null) {
            insertEvent.rankingUpperEvent();
        }
    }

    public void setImage(File file) {
        imageLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(VISIBLE);
        imageView.setImageURI(Uri.fromFile(file));
    }

    public void setLogo(File file) {
        // A null file hides the logo instead of leaving an empty image in place.
        if (file == null) {
            logoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageURI(Uri.fromFile(file));
        }
    }


    public void setVideo(String videoPath) {
        videoLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 展示事件上报
     */
    public final void reportShowEvent() {
        if (shown) {
            return;
        }


        shown = true;
        if (insertEvent == null) {
            insertEvent = new InsertEvent(getContext(), bid, eventBody);
        }

        insertEvent.showEvent();
    }


    /**
     * 点击事件相关的处理
     */
    public final void handleClick() {
        if (insertEvent == null) {
            insertEvent = new InsertEvent(getContext(), bid, eventBody);
        }
        // 有跳转目标时锁定倒计时，直到窗口重新可见
        if (bid.app != null || bid.clickurl != null) {
            // The lock is taken only when a click can lead elsewhere; onWindowVisibilityChanged
            // lifts it on return.
            skipLocked = true;
        }
        // The earlier click state is passed before it is updated, so the first click reports false
        // and every later click reports true.
        insertEvent.clickEvent(clicked);
        clicked = true;
        if (listener != null) {
            listener.onClick();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        imageSkipButton.setOnClickListener(this::onImageSkipClicked);
        touchKillView.setOnTouchListener(this::recordTouch);
        videoSkipButton.setOnClickListener(this::onVideoSkipClicked);
    }

    /**
     * Takes the whole gesture on the touch-kill overlay; returning true keeps ACTION_UP coming,
     * and that event finishes the click.
     */
    private boolean recordTouch(View view, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                eventBody.downX = (int) event.getX();
                eventBody.downY = (int) event.getY();
                eventBody.downTime = System.currentTimeMillis();
                eventBody.mts = System.currentTimeMillis();
                // ts is the same moment in whole seconds, for example 12345 ms gives 12.
                eventBody.ts = System.currentTimeMillis() / 1000;
                break;

            case android.view.MotionEvent.ACTION_UP:
                eventBody.upX = (int) event.getX();
                eventBody.upY = (int) event.getY();
                eventBody.upTime = System.currentTimeMillis();

                handleClick();
                break;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                eventBody.downX = (int) event.getX();
                eventBody.downY = (int) event.getY();
                eventBody.downTime = System.currentTimeMillis();
                eventBody.mts = System.currentTimeMillis();
                eventBody.ts = System.currentTimeMillis() / 1000;
                break;

            case android.view.MotionEvent.ACTION_UP:
                eventBody.upX = (int) event.getX();
                eventBody.upY = (int) event.getY();
                eventBody.upTime = System.currentTimeMillis();

                handleClick();
                break;
        }
        return true;
    }


    /**
     * Stops further ticks and closes once; nulling the listener keeps a later countdown tick from
     * calling onClose again.
     */
    private void onImageSkipClicked(View v) {
        if (timer != null) {
            timer.cancel();
        }

        if (listener != null) {
            listener.onClose();
            listener = null;
        }
    }

    /**
     * Same as the image skip handler, for the video layout's button.
     */
    private void onVideoSkipClicked(View view) {
        if (timer != null) {
            timer.cancel();
        }

        if (listener != null) {
            listener.onClose();
            listener = null;
        }
    }
}
