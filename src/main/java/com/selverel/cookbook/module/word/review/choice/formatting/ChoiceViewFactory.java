package com.selverel.cookbook.module.word.review.choice.formatting;

/**
 * The choice question of a review type.
 */
public class ChoiceViewFactory {

    public static ChoiceViewBuilder create(int type) {
        return new ChoiceViewBuilder(type);
    }
}
