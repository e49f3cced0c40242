/*
 * Plays one sound at a time through a single shared MediaPlayer. play releases any current player,
 * builds a new one from a path or URL, prepares it asynchronously and starts it once ready. clear
 * releases the player and drops the listener.
 */
package com.selverel.cookbook.common.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one player of the app's sounds (letters, words, sentences): playing a file or URL stops the
 * one before.
 */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();
    private MediaPlayer player;
    private MediaPlayer.OnCompletionListener completionListener;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void play(String path) {
        release();
        player = new MediaPlayer();
        // Attached when the player is built, so a listener set later reaches only the next play.
        player.setOnCompletionListener(completionListener);
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // A bad source or state leaves no player, and the failure is not reported to the
            // caller.
            release();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void reset() {
        if (player != null) {
            player.reset();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            // Nulling it makes pause, stop, reset and release no-ops until the next play.
            player = null;
        }
    }

    /** Stops and forgets the completion listener of the screen that set it. */
    public void clear() {
        release();
        completionListener = null;
    }
}
