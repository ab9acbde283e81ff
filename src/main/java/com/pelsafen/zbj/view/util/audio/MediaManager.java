/*
 * Shares one static MediaPlayer among all callers. It is created on the first playSound and reset
 * before each later one, so a new clip replaces whatever was playing. isPause is true only after
 * pause stopped playback, so resume restarts a paused clip but not one that finished. release
 * frees the player, and the next playSound builds a new one.
 */
package com.pelsafen.zbj.view.util.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one recording at a time through a shared MediaPlayer.
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    /** Starts playing the file at filePath; onCompletionListener runs when it ends. */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // An error resets the player to idle so the next playSound can reuse it; returning
            // false makes MediaPlayer call the completion listener as well.
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return false;
            });
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            isPause = false;
        } catch (Exception e) {
            // If the file can't be prepared, the player goes back to idle, nothing plays and the
            // completion listener is not called.
            mMediaPlayer.reset();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }
}
