/*
 * Speaks a word by playing its recorded clip through the shared AudioPlayer. A local file is
 * preferred, and the server's URL is used only when no local path exists. A single static listener
 * can be told when playback starts. stop halts the player, and release only drops the listener.
 */
package com.selverel.cookbook.module.word.common;

import android.content.Context;
import android.text.TextUtils;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.api.AudioUrls;
import com.selverel.cookbook.module.word.entity.Word;

/**
 * Speech stand-in: no speech engine; a word is spoken by playing its own clip (the stored file, else the served one).
 */
public class WordSpeaker {
    private static WordAudioListener audioListener;

    public static void speak(Context context, Word word) {
        // The listener hears onStart only when a clip was actually handed to the player, not when
        // the word has no audio.
        if (play(word.getVoiceLocalUri(), word.getVoiceNetUri()) && audioListener != null) {
            audioListener.onStart();
        }
    }

    /**
     * Returns whether anything was played. TextUtils.isEmpty treats null and "" alike. For
     * example, a local "" and a net "a.mp3" play AudioUrls.baseUrl + "a.mp3" and return true.
     */
    static boolean play(String localUri, String netUri) {
        if (!TextUtils.isEmpty(localUri)) {
            AudioPlayer.getInstance().play(localUri);
        } else if (!TextUtils.isEmpty(netUri)) {
            AudioPlayer.getInstance().play(AudioUrls.baseUrl + netUri);
        } else {
            return false;
        }
        return true;
    }

    public static void setAudioListener(WordAudioListener listener) {
        audioListener = listener;
    }

    public static void stop() {
        AudioPlayer.getInstance().stop();
    }

    public static void release() {
        audioListener = null;
    }

    public interface WordAudioListener {
        void onPrepare();

        void onStart();

        void onFinish();
    }
}
