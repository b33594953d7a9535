/*
 * Checks the decibel meter screen with a shadow AudioRecord source that feeds samples. A tap on
 * the meter first shows the explanation panel and requests the microphone; answer feeds the last
 * request's result back to the screen. A grant hides the panel and starts a meter whose level
 * reaches both the text and the meter view. A second tap swaps in a fresh recorder and pausing
 * stops it, while a denial hides the panel and creates no meter.
 */
package com.peltenor.project.ui.activity.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.view.View;

import com.peltenor.project.ToolTestBase;
import com.peltenor.project.ui.view.MicrophoneDecibelMeter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;

/**
 * Decibel meter, opened from the tool tab: the microphone is asked for with its explanation,
 * then its level shows as 0-80 dB.
 */
@RunWith(RobolectricTestRunner.class)
public class DBActivityTest extends ToolTestBase {

    /**
     * Uses the last request, so it must follow the tap that asked for the permission.
     */
    private static void answer(DBActivity screen, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void grantedMicShowsLevelUntilPause() throws Exception {
        // A steady tenth of full scale: -20 dB, shown as 60 dB.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                try {
                    // Like the microphone, a read waits for its samples.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                // 3300 out of 32767 is about 0.1 of full scale. The whole requested range is
                // filled and size is returned, so every read is complete.
                Arrays.fill(buffer, offset, offset + size, (short) 3300);
                return size;
            }
        });
        ActivityController<DBActivity> controller = open(b -> b.tvDb, DBActivity.class);
        DBActivity screen = controller.get();
        screen.binding.meterView.performClick();
        assertEquals(View.VISIBLE, screen.binding.llPermission.llBg.getVisibility());
        assertEquals("麦克风权限使用说明", screen.binding.llPermission.tvTitle.getText().toString());
        // The shadow app is granted the permission too, so any permission check agrees with the
        // callback answered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, screen.binding.llPermission.llBg.getVisibility());
        // The level arrives asynchronously, so the text is awaited rather than asserted at once.
        await(() -> screen.binding.tvDb.getText().toString().equals("60dB"));
        assertEquals(60, screen.binding.meterView.value);

        // A second tap stops the first meter: its microphone is released and the new one records.
        AudioRecord first = screen.decibelMeter.recorder;
        screen.binding.meterView.performClick();
        // The first recorder is released asynchronously, so its state is awaited.
        await(() -> first.getState() == AudioRecord.STATE_UNINITIALIZED);
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, screen.decibelMeter.recorder.getRecordingState());

        controller.pause();
        // running is static, so it is checked on the class rather than on a meter.
        assertFalse(MicrophoneDecibelMeter.running);
    }

    @Test
    public void deniedMicHidesPanelAndReadsNothing() throws Exception {
        DBActivity screen = open(b -> b.tvDb, DBActivity.class).get();
        String before = screen.binding.tvDb.getText().toString();
        screen.binding.meterView.performClick();
        answer(screen, PackageManager.PERMISSION_DENIED);
        assertEquals(View.GONE, screen.binding.llPermission.llBg.getVisibility());
        assertNull(screen.decibelMeter);
        assertEquals(before, screen.binding.tvDb.getText().toString());
    }
}
