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

    public static void speak(Context context, Word word) {
        play(word.getVoiceLocalUri(), word.getVoiceNetUri());
    }

    static void play(String localUri, String netUri) {
        if (!TextUtils.isEmpty(localUri)) {
            AudioPlayer.getInstance().play(localUri);
        } else if (!TextUtils.isEmpty(netUri)) {
            AudioPlayer.getInstance().play(AudioUrls.baseUrl + netUri);
        }
    }
}
