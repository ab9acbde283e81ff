/*
 * Tests whether the microphone can be used by opening an AudioRecord with the shared static
 * settings, starting it, and checking its recording state. The recorder is released on every path,
 * whether the check succeeds, fails or throws. The static fields can be changed before the call,
 * and bufferSizeInBytes is rewritten on each call.
 */
package com.pelsafen.zbj.view.util.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class CheckAudioPermission {
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int sampleRateInHz = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Filled in by isVoicePermission with the minimum buffer size for the current settings.
     */
    public static int bufferSizeInBytes = 0;

    /**
     * 判断麦克风是否可用
     */
    public static boolean isVoicePermission() {
        boolean isUsable = false;
        bufferSizeInBytes = 0;
        // getMinBufferSize returns a negative error code for unsupported settings; the constructor
        // then rejects it and the catch block returns false.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig,
                    audioFormat, bufferSizeInBytes);
            // 开始录制音频
            audioRecord.startRecording();
            int recordingState = audioRecord.getRecordingState();
            // If the recorder is still stopped after startRecording, the microphone counts as
            // unusable.
            if (recordingState == AudioRecord.RECORDSTATE_STOPPED) {
                isUsable = false;
            } else {
                isUsable = true;//如果能运行到者里，证明可以用。
            }
        } catch (Exception e) {
            // Any failure, such as a constructor or start error, is reported as unusable rather
            // than passed on.
            isUsable = false;
        } finally {
            if (audioRecord != null) {
                // Releasing here frees the microphone even after a failed start, so later
                // recordings are not blocked.
                audioRecord.release();
            }
        }

        return isUsable;
    }
}
