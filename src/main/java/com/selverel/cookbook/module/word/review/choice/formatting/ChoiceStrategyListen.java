package com.selverel.cookbook.module.word.review.choice.formatting;

/**
 * The word is heard, its meaning is chosen.
 */
public class ChoiceStrategyListen extends ChoiceViewBuilder {

    ChoiceStrategyListen() {
        super(4);
    }
}
