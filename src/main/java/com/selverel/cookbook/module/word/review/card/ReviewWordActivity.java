/*
 * Hosts the word-card review. It closes with a toast if ReviewDataManager holds no review data;
 * otherwise it attaches a ReviewWordFragment and sets the toolbar title and back navigation. The
 * done count reported to the base class comes from the fragment's reviewed count.
 */
package com.selverel.cookbook.module.word.review.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.selverel.cookbook.module.word.BaseWordActivity;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.kakakorea.word.R;
import com.alsania.base.common.utils.ToastUtils;

public class ReviewWordActivity extends BaseWordActivity {

    private ReviewWordFragment reviewFragment;

    /**
     * No extras are passed, because the words come from ReviewDataManager.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReviewWordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sets the toolbar title, and makes the navigation icon close the activity.
     */
    private void recordStartTime() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.review_word_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("单词卡片");
    }

    @Override
    protected int getWordTotal() {
        return 0;
    }

    @Override
    protected int getWordDone() {
        return reviewFragment.getReviewedCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_word);

        // Returning here skips creating the fragment, so the screen closes without showing any
        // cards.
        if (ReviewDataManager.getInstance().getReviewData() == null) {
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            finish();
            return;
        }
        wordCount = 8;
        reviewFragment = ReviewWordFragment.newInstance();
        // The fragment replaces whatever is already in the container, so only one review fragment
        // is attached.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.review_word_layout_container, reviewFragment)
                .commit();

        recordStartTime();
    }

}
