/*
 * Base for review fragments: onCreate stores the creation time, and openReciteRecord passes that
 * time, the subclass's reviewed count and recordType to the recite record screen.
 */
package com.selverel.cookbook.module.word.review;

import android.os.Bundle;

import com.selverel.cookbook.module.word.recite.ReciteRecordActivity;
import com.alsania.base.BaseFragment;

public abstract class BaseReviewFragment extends BaseFragment {

    protected long startTime;
    protected int reviewType;
    protected int recordType;

    protected void openReciteRecord() {
        // The two fixed arguments, 0 and 1, are the same for every subclass.
        ReciteRecordActivity.start(getActivity(), startTime, 0, getReviewedCount(), 1, recordType);
    }

    public abstract int getReviewedCount();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();
    }
}
