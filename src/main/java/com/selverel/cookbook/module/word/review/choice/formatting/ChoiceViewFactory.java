/*
 * Maps a review type to its question kind: types 2 and 4 get their own subclasses, and any other
 * type gets a plain builder that keeps that type.
 */
package com.selverel.cookbook.module.word.review.choice.formatting;

/**
 * The choice question of a review type.
 */
public class ChoiceViewFactory {

    public static ChoiceViewBuilder create(int type) {
        if (type == 2) {
            return new ChoiceStrategyRecall();
        } else if (type == 4) {
            return new ChoiceStrategyListen();
        }
        return new ChoiceViewBuilder(type);
    }
}
