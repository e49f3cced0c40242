package com.selverel.cookbook.module.word.review;

import com.selverel.cookbook.module.word.data.WordDao;
import com.selverel.cookbook.module.word.entity.Word;

import java.util.List;

/**
 * Which review types a word has been through in the current cycle: one bit per type in the word's review field.
 */
public class ReviewRecorder {

    public static boolean isReviewed(Integer review, int type) {
        return review != null && (review & type) != 0;
    }

    public static void record(Word word, int type) {
        int review = word.getReview() == null ? 0 : word.getReview();
        word.setReview(review | type);
        WordDao.getInstance().update(word);
    }

    public static void resetReview(List<Word> words, int type) {
        for (Word word : words) {
            int review = word.getReview() == null ? 0 : word.getReview();
            word.setReview(review & ~type);
            WordDao.getInstance().update(word);
        }
    }
}
