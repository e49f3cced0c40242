/*
 * Hosts the spelling review: it opens KanaSpellFragment as its content, supplies the title, and
 * reports progress from the fragment's reviewed count. It finishes right after setup when the
 * shared review data is missing.
 */
package com.selverel.cookbook.module.word.review.spell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.selverel.cookbook.module.word.BaseWordCommonActivity;
import com.selverel.cookbook.module.word.review.BaseReviewFragment;
import com.selverel.cookbook.module.word.review.ReviewData;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.alsania.base.common.utils.ToastUtils;

public class KanaSpellWordCommonActivity extends BaseWordCommonActivity {

    /**
     * Assigned only in createContentFragment, so getWordDone relies on that method having already
     * run.
     */
    private BaseReviewFragment reviewFragment;
    private ReviewData reviewData;

    public static void start(Activity activity) {
        Intent i = new Intent(activity, KanaSpellWordCommonActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected String getTitleText() {
        return "假名组合";
    }

    @Override
    protected Fragment createContentFragment() {
        reviewFragment = KanaSpellFragment.newInstance();
        return reviewFragment;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getWordTotal() {
        // Always 0 here. Progress is reported only through getWordDone.
        return 0;
    }

    @Override
    protected int getWordDone() {
        return reviewFragment.getReviewedCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Checked first; when there is no review data the screen is closed right after super.onCreate.
        reviewData = ReviewDataManager.getInstance().getReviewData();
        if (null == reviewData) {
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            // super.onCreate runs before finish. Android requires Activity.onCreate to call
            // through to super even when the activity is closing.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // Set before super.onCreate so the base class sees this mode's value during its own setup.
        wordCount = 7;
        super.onCreate(savedInstanceState);
    }
}
