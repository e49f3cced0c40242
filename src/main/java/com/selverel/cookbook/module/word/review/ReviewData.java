package com.selverel.cookbook.module.word.review;

import com.selverel.cookbook.module.word.entity.Word;

import java.util.List;

/**
 * One review session: the words of the book (the pool options are drawn from), those to review, and the review
 * type (one bit: 1, 2, 4 ... 128).
 */
public class ReviewData {
    private List<Word> allWords;
    private List<Word> reviewWords;
    private int reviewType;

    public List<Word> getAllWords() {
        return allWords;
    }

    public void setAllWords(List<Word> allWords) {
        this.allWords = allWords;
    }

    public List<Word> getReviewWords() {
        return reviewWords;
    }

    public void setReviewWords(List<Word> reviewWords) {
        this.reviewWords = reviewWords;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }
}
