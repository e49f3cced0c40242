package com.selverel.cookbook.module.word.common;

import android.content.Context;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.word.entity.Example;
import com.selverel.cookbook.module.word.entity.Word;

/**
 * What the word screens share: an example of a word is opened by playing its sentence.
 */
public class WordCommonHelper {

    public static void openExample(Context context, Word word, Example example) {
        WordSpeaker.play(example.getVoiceLocalUri(), example.getVoiceNetUri());
    }

    public static void stopPlaying() {
        AudioPlayer.getInstance().stop();
    }

    public static void release() {
        AudioPlayer.getInstance().release();
    }
}
