/*
 * Opens the choice review for an integer type passed in the start intent. The type selects a
 * strategy from ChoiceViewFactory, which supplies the title and is handed to the fragment, and it
 * also selects wordCount. Missing review data shows a message and closes the activity.
 */
package com.selverel.cookbook.module.word.review.choice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.selverel.cookbook.module.word.BaseWordCommonActivity;
import com.selverel.cookbook.module.word.review.BaseReviewFragment;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceViewBuilder;
import com.selverel.cookbook.module.word.review.choice.formatting.ChoiceViewFactory;
import com.alsania.base.common.utils.ToastUtils;

public class ReviewChoiceWordCommonActivity extends BaseWordCommonActivity {

    private BaseReviewFragment fragment;
    private ChoiceViewBuilder strategy;

    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, ReviewChoiceWordCommonActivity.class);
        // Read back in onCreate, where 1 is the default when the extra is absent.
        intent.putExtra("INTENT_KEY_REVIEW_CHOICE_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return strategy.getTitle();
    }

    @Override
    protected Fragment createContentFragment() {
        fragment = ReviewChoiceFragment.newInstance(strategy);
        return fragment;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getWordTotal() {
        return 0;
    }

    @Override
    protected int getWordDone() {
        return fragment.getReviewedCount();
    }

    /**************************************
     *
     * Life Cycle Method
     *
     **************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化复习数据
        if (ReviewDataManager.getInstance().getReviewData() == null) {
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            // The strategy is built even on the error path, so getTitleText and
            // createContentFragment have one if the base onCreate asks for them.
            strategy = ChoiceViewFactory.create(getIntent().getIntExtra("INTENT_KEY_REVIEW_CHOICE_TYPE", 1));
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        int type = getIntent().getIntExtra("INTENT_KEY_REVIEW_CHOICE_TYPE", 1);

        strategy = ChoiceViewFactory.create(type);

        // Type 4 gives 3, type 2 gives 2, and every other type, including the default 1, gives 4;
        // all are set before super.onCreate.
        if (type == 4) {
            wordCount = 3;
        } else if (type == 2) {
            wordCount = 2;
        } else {
            wordCount = 4;
        }
        super.onCreate(savedInstanceState);
    }
}
