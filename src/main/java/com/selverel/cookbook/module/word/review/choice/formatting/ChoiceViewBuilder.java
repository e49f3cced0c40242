package com.selverel.cookbook.module.word.review.choice.formatting;

import android.app.Activity;

import com.selverel.cookbook.module.word.entity.Word;
import com.selverel.cookbook.module.word.review.choice.view.ChoiceView;

import java.io.Serializable;

/**
 * One kind of choice question (ChoiceViewFactory's types): what the question shows and how a word is written on
 * an option. This one asks for the meaning of a shown word; ChoiceStrategyRecall (type 2) for the word of a meaning,
 * ChoiceStrategyListen (type 4) for the meaning of a heard word.
 */
public class ChoiceViewBuilder implements Serializable {
    private final int type;

    ChoiceViewBuilder(int type) {
        this.type = type;
    }

    public String getTitle() {
        return type == 2 ? "看义选词" : type == 4 ? "听音选义" : "看词选义";
    }

    public String getOptionText(Word word) {
        return type == 2 ? word.getWord() : word.getInterpretation();
    }

    public ChoiceView build(Activity activity) {
        return new ChoiceView(activity, type);
    }
}
