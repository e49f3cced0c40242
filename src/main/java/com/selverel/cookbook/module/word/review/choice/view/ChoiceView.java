/*
 * Draws the question of a choice review as one centred TextView. setWord shows the meaning for
 * type 2 and the word for other types. For type 4 it shows a play sign and speaks the word at
 * once. Tapping the view speaks the current word again, and pause() pauses the AudioPlayer
 * singleton.
 */
package com.selverel.cookbook.module.word.review.choice.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.module.word.common.WordSpeaker;
import com.selverel.cookbook.module.word.entity.Word;

/**
 * The question of a choice review (see ChoiceViewBuilder): the word, its meaning, or a play sign that speaks it.
 */
public class ChoiceView {
    private final TextView textView;
    private final int type;
    private Word word;

    public ChoiceView(Context context, int type) {
        this.type = type;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(24);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first setWord do nothing.
                if (word != null) {
                    WordSpeaker.speak(v.getContext(), word);
                }
            }
        });
    }

    public View getView() {
        return textView;
    }

    public void setWord(Word word) {
        this.word = word;
        // The word is spoken as soon as it is set, so each new question plays its audio without a
        // tap.
        if (type == 4) {
            textView.setText("▶");
            WordSpeaker.speak(textView.getContext(), word);
        } else {
            textView.setText(type == 2 ? word.getInterpretation() : word.getWord());
        }
    }

    public void pause() {
        AudioPlayer.getInstance().pause();
    }
}
