/*
 * Measures microphone loudness and reports it to a listener on the main thread. start() checks the
 * audio permission, opens a 44.1 kHz mono 16-bit recorder and launches a reading thread. That
 * thread turns each buffer into a level in decibels relative to full scale and posts it through
 * the main-looper handler. stop() clears the running flag and the recorder field, and the reading
 * thread then stops and releases its own recorder.
 */
package com.peltenor.project.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class MicrophoneDecibelMeter {
    /**
     * Minimum buffer size the platform reports for this format; the same value sizes the recorder
     * and the sample array read on each pass.
     */
    public static final int bufferSize = AudioRecord.getMinBufferSize(44100,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    public volatile AudioRecord recorder;
    /**
     * Static, so one flag is shared by every instance: while any meter runs, start() on another
     * instance returns at once.
     */
    public static volatile boolean running = false;
    public Context context;
    public OnDecibelListener listener;
    public Handler handler;

    public MicrophoneDecibelMeter(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public void setOnDecibelListener(OnDecibelListener listener) {
        this.listener = listener;
    }


    public void start() {
        if (running) {
            return;
        }
        // Without the permission nothing is recorded and no error is raised; the caller has to
        // obtain it and call start() again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限后再开启
            return;
        }
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        recorder.startRecording();
        running = true;
        // Each reading thread keeps its own recorder and leaves once stop() or a new start()
        // replaces it, even if running is set again before it looks.
        final AudioRecord record = recorder;
        new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[bufferSize];
                while (running && recorder == record) {
                    double sum = 0;
                    int samplesRead = record.read(buffer, 0, bufferSize);
                    if (samplesRead > 0) {
                        for (int i = 0; i < samplesRead; i++) {
                            // Each square is at most 32768 squared, which fits in an int before it
                            // is added to the double sum.
                            sum += buffer[i] * buffer[i];
                        }
                        // Root mean square over full scale, in decibels: an RMS of 3277 gives 20 *
                        // log10(0.1) = -20, full scale gives 0, and an all-zero buffer gives
                        // negative infinity.
                        final double decibel = 20 * Math.log10(Math.sqrt(sum / samplesRead) / Short.MAX_VALUE);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is read when the callback runs on the main thread,
                                // not when the level was measured.
                                if (listener != null) {
                                    listener.onDecibelChanged(decibel);
                                }
                            }
                        });
                    }
                }
                record.stop();
                record.release();
            }
        }).start();
    }

    public void stop() {
        running = false;
        recorder = null;
    }

    public interface OnDecibelListener {
        void onDecibelChanged(double decibel);
    }

}
