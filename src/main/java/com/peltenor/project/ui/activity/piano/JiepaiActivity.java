/*
 * Metronome screen. The tempo is changed by dragging on the meter view or by the minus and plus
 * buttons, and every change goes through updateTempo, which clamps bpm to 30–270 and derives the
 * beat interval. Play starts a self-rescheduling loop: handleBeat calls playBeat, which plays the
 * loaded sound and posts the next empty message after beatIntervalMs. stopBeat clears the pending
 * messages to end the loop.
 */
package com.peltenor.project.ui.activity.piano;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.ActivityJiepaiBinding;
import com.peltenor.project.ui.activity.MyBaseActivity;

import ps.center.utils.Super;
import ps.center.views.activity.IntentGet;

public class JiepaiActivity extends MyBaseActivity<ActivityJiepaiBinding> {
    /**
     * Starts at 30, the lowest allowed tempo and the value first shown on the meter.
     */
    public int bpm = 30;
    public boolean playing = false;
    public Handler beatHandler;
    public SoundPool soundPool;
    public int soundId;
    /**
     * A single move event must shift more than this many pixels along its main axis to change bpm.
     */
    public int touchStep = 2; // 触摸滑动阈值
    /**
     * Overwritten by 60000/bpm in updateTempo and togglePlay before any beat is scheduled.
     */
    public int beatIntervalMs = 125;

    @Override
    public ActivityJiepaiBinding getLayout() {
        return ActivityJiepaiBinding.inflate(getLayoutInflater());
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(IntentGet intentGet) {
        // 返回
        binding.llTitle.btnBack.setOnClickListener(v -> closeActivity(v));

        // 设置默认拍速
        binding.meterview.setValue(30);
        Handler handler = new Handler(Looper.getMainLooper());
        // 100 ms later resetMeter sets 31 and then 30, so the meter gets a real value change and
        // draws the default tempo.
        handler.postDelayed(this::resetMeter, 100);
        binding.meterview.setOnTouchListener(new View.OnTouchListener() {
            // The reference point is replaced on every move event, so each event is compared only
            // with the one before it.
            private float lastX, lastY;
            private int touchWidth;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example with touchStep 2: a move of dx=5, dy=1 is mainly horizontal, so bpm
                // rises by 1. A downward move of dy=4 on the left half lowers it by 1, while the
                // same move on the right half raises it. Each event changes bpm by at most 1.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        lastY = event.getY();
                        touchWidth = Super.getWidth();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 滑动逻辑
                        float x = event.getX();
                        float y = event.getY();
                        float dx = x - lastX;
                        float dy = y - lastY;
                        // 判断主方向
                        if (Math.abs(dx) > Math.abs(dy)) {
                            // 左右滑动
                            if (dx > touchStep) {
                                bpm += 1;
                            } else if (dx < -touchStep) {
                                bpm -= 1;
                            }
                        } else {
                            // 上下滑动
                            if (x < touchWidth / 2) {
                                // 左半部
                                if (dy > touchStep) {
                                    bpm -= 1;
                                } else if (dy < -touchStep) {
                                    bpm += 1;
                                }
                            } else {
                                // 右半部
                                if (dy > touchStep) {
                                    bpm += 1;
                                } else if (dy < -touchStep) {
                                    bpm -= 1;
                                }
                            }
                        }
                        // Because the reference moves even when bpm did not change, a slow drag
                        // whose steps never exceed touchStep leaves the tempo as it was.
                        lastX = x;
                        lastY = y;
                        updateTempo();
                        break;
                }
                // Consuming every event keeps the move events coming to this listener for the
                // whole gesture.
                return true;
            }
        });

        // 减1
        binding.ivJian.setOnClickListener(v -> decreaseBpm(v));
        // 加1
        binding.ivJia.setOnClickListener(v -> increaseBpm(v));

        // 初始化SoundPool
        soundPool = new SoundPool.Builder().build();
        // The sound id comes from SoundPool.load and is played at full volume with no loop on
        // every beat.
        soundId = soundPool.load(this, R.raw.nock, 1);
        // Messages of any content trigger handleBeat on the looper of the thread that ran
        // initData.
        beatHandler = new Handler(this::handleBeat);

        // 播放
        binding.ivPlay.setOnClickListener(v -> togglePlay(v));
    }

    /**
     * 重置拍速
     */
    private void resetMeter() {
        // 刷新界面
        binding.meterview.setValue(31);
        // 设置默认
        binding.meterview.setValue(30);
    }

    // 关闭页面
    private void closeActivity(View v) {
        finish();
    }

    // 降低拍速
    private void decreaseBpm(View v) {
        bpm--;
        updateTempo();
    }

    // 提高拍速
    private void increaseBpm(View v) {
        bpm++;
        updateTempo();
    }

    public final void playBeat() {
        try {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
            // Each beat schedules the next one, so a tempo change takes effect from the next
            // interval without restarting playback.
            beatHandler.sendEmptyMessageDelayed(0, beatIntervalMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopBeat() {
        // A null token removes every pending message on this handler, which breaks the beat chain.
        beatHandler.removeCallbacksAndMessages(null);
    }

    private boolean handleBeat(Message msg) {
        playBeat();
        return true;
    }

    public final void updateTempo() {
        // Example: bpm 300 is clamped to 270, which gives 60000/270 = 222 ms after integer
        // division. 30 gives 2000 ms, and 120 gives 500 ms.
        if (bpm < 30) bpm = 30;
        if (bpm > 270) bpm = 270;
        beatIntervalMs = 60000 / bpm;
        binding.meterview.setValue(bpm);
    }

    // 播放/暂停
    private void togglePlay(View v) {
        playing = !playing;
        if (playing) {
            // The interval is recomputed before the first beat, so the loop starts at the current
            // tempo.
            beatIntervalMs = 60000 / bpm;
            playBeat();
            binding.ivPlay.setImageResource(R.mipmap.img_piano_pause);
        } else {
            stopBeat();
            binding.ivPlay.setImageResource(R.mipmap.img_piano_play);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Beats are stopped before the pool is released, so no pending message plays a sound after
        // release.
        stopBeat();
        soundPool.release();
    }
}
