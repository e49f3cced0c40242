package com.selverel.cookbook.module.word.review.choice.formatting;

import com.selverel.cookbook.module.word.entity.Word;

import java.io.Serializable;

/**
 * One kind of choice question: how a word is written on an option.
 */
public abstract class ChoiceViewBuilder implements Serializable {

    public abstract String getOptionText(Word word);
}
