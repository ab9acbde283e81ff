/*
 * Records a voice clip while the button is held down. The long-click listener set in the
 * constructor calls startRecording. startRecording asks CheckAudioPermission, creates an "audio"
 * folder in the cache, starts a MediaRecorder writing AMR-NB to a new UUID-named file, and sets
 * isRecording. onTouchEvent then follows the finger: crossing cancelDistance above the button
 * flips wantCancel and the label, and UP or CANCEL calls stopRecording. stopRecording stops and
 * releases the recorder, then either reports the length in seconds and the file path to the
 * listener or deletes the file. currentFile, startTime and mediaRecorder carry state from start to
 * stop and hold meaning only while isRecording is true.
 */
package com.pelsafen.zbj.view.util.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import com.pelsafen.zbj.R;

import java.io.File;
import java.util.UUID;

/**
 * Hold-to-talk button: a long press records AMR audio into the cache folder, lifting the finger
 * ends the recording and reports it to the AudioListener; sliding far up cancels it.
 */
public class AudioRecorderButton extends Button {
    /**
     * Clips shorter than one second are dropped on release, with a "too short" toast when the user
     * meant to keep them.
     */
    private static final long MIN_LENGTH_MS = 1000;

    private final int cancelDistance;
    private AudioListener audioListener;
    private MediaRecorder mediaRecorder;
    private File currentFile;
    private long startTime;
    private boolean isRecording;
    private boolean wantCancel;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50 dp in pixels; at density 2.0 the finger must go 100 px above the button's top edge to
        // arm cancelling.
        cancelDistance = (int) (50 * context.getResources().getDisplayMetrics().density);
        setText(R.string.view_audio_hold_to_talk);
        setOnLongClickListener(v -> {
            startRecording();
            return true;
        });
    }

    public void setAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Y is relative to this view, so negative values lie above its top edge.
                    boolean cancel = event.getY() < -cancelDistance;
                    // The label changes only when the state flips, not on every move event.
                    if (cancel != wantCancel) {
                        wantCancel = cancel;
                        setText(cancel ? R.string.view_audio_release_to_cancel : R.string.view_audio_release_to_end);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    // Only a normal lift with cancel not armed keeps the clip; ACTION_CANCEL, sent
                    // when a parent takes the gesture, always discards it.
                    stopRecording(!wantCancel && event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                break;
            default:
                break;
        }
        // Button's own handling still runs, which keeps the pressed state and the long-press
        // detection that starts recording.
        return super.onTouchEvent(event);
    }

    private void startRecording() {
        if (!CheckAudioPermission.isVoicePermission()) {
            Toast.makeText(getContext(), R.string.view_audio_no_permission, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(getContext().getCacheDir(), "audio");
        // If the folder can't be created, nothing is recorded and isRecording stays false, so
        // later touches are ignored.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        currentFile = new File(dir, UUID.randomUUID().toString() + ".amr");
        // MediaRecorder needs this order: source, format, encoder, output file, prepare, start;
        // calling them out of order throws IllegalStateException.
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(currentFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // On any failure the recorder is freed and the partial file removed, leaving
            // isRecording false.
            releaseRecorder();
            currentFile.delete();
            return;
        }
        // Set only after start succeeded, so stopRecording never runs on a recorder that failed to
        // start.
        isRecording = true;
        wantCancel = false;
        startTime = System.currentTimeMillis();
        setText(R.string.view_audio_release_to_end);
        if (audioListener != null) {
            audioListener.wellPrepared();
        }
    }

    private void stopRecording(boolean keep) {
        isRecording = false;
        setText(R.string.view_audio_hold_to_talk);
        // The length is taken before stopping, measured from the moment recording started.
        long length = System.currentTimeMillis() - startTime;
        boolean stopped = true;
        try {
            // stop throws a RuntimeException when no usable audio was captured, for example when
            // it is called right after start; the file is then thrown away.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        // A 2.4 s hold released normally reports 2.4f; a 0.6 s hold shows the toast and deletes
        // the file.
        if (keep && stopped && length >= MIN_LENGTH_MS) {
            if (audioListener != null) {
                audioListener.onFinish(length / 1000f, currentFile.getAbsolutePath());
            }
        } else {
            // A cancelled clip is deleted without the toast.
            if (keep && length < MIN_LENGTH_MS) {
                Toast.makeText(getContext(), R.string.view_audio_too_short, Toast.LENGTH_SHORT).show();
            }
            currentFile.delete();
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
