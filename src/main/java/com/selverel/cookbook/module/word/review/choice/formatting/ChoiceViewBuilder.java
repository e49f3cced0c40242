package com.selverel.cookbook.module.word.review.choice.formatting;

import android.app.Activity;

import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.choice.view.ChoiceView;

import java.io.Serializable;

/**
 * One kind of choice question (ChoiceViewFactory's types): what the question shows and how a word is written on
 * an option. Type 2 asks for the word of a meaning, type 4 for the meaning of a heard word, the others for the
 * meaning of a shown word.
 */
public class ChoiceViewBuilder implements Serializable {
    private final int type;

    ChoiceViewBuilder(int type) {
        this.type = type;
    }

    public String getOptionText(Word word) {
        return type == 2 ? word.getWord() : word.getInterpretation();
    }

    public ChoiceView build(Activity activity) {
        return new ChoiceView(activity, type);
    }
}
