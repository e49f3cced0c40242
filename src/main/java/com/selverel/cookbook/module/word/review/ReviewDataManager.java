package com.selverel.cookbook.module.word.review;

/**
 * Hands the session the transfer screen built to the review screen it opens.
 */
public class ReviewDataManager {
    private static ReviewDataManager instance;
    private ReviewData reviewData;

    public static synchronized ReviewDataManager getInstance() {
        if (instance == null) {
            instance = new ReviewDataManager();
        }
        return instance;
    }

    public ReviewData getReviewData() {
        return reviewData;
    }

    public void setReviewData(ReviewData reviewData) {
        this.reviewData = reviewData;
    }
}
