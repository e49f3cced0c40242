package com.selverel.cookbook.module.word.review.choice.formatting;

/**
 * The meaning is shown, the word is chosen.
 */
public class ChoiceStrategyRecall extends ChoiceViewBuilder {

    ChoiceStrategyRecall() {
        super(2);
    }
}
