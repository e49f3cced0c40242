/*
 * Hosts VoiceInputFragment under a toolbar and reports its progress to the base activity through
 * getWordDone. onCreate first checks that ReviewDataManager holds review data. If it does not, the
 * activity shows a toast, finishes, and still calls super.onCreate with no saved state.
 */
package com.selverel.cookbook.module.word.review.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.selverel.cookbook.module.word.BaseWordCommonActivity;
import com.selverel.cookbook.module.word.review.BaseReviewFragment;
import com.selverel.cookbook.module.word.review.ReviewData;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.common.utils.ToastUtils;

public class VoiceInputWordCommonActivity extends BaseWordCommonActivity {

    private BaseReviewFragment reviewFragment;
    private ReviewData reviewQueue;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VoiceInputWordCommonActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "听音打词";
    }

    @Override
    protected Fragment createContentFragment() {
        // Kept so getWordDone can ask the fragment for its reviewed count.
        reviewFragment = VoiceInputFragment.create();
        return reviewFragment;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onNavigationClicked() {
        // Hides the keyboard first, so it does not stay open after leaving.
        KeyboardUtils.hideSoftInput(this);
        super.onNavigationClicked();
    }

    @Override
    protected int getWordTotal() {
        return 0;
    }

    @Override
    protected int getWordDone() {
        // Relies on createContentFragment having run; reviewFragment is null before that.
        return reviewFragment.getReviewedCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        reviewQueue = ReviewDataManager.getInstance().getReviewData();
        if (reviewQueue == null) {
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            finish();
            // Android requires super.onCreate even when the activity is finishing. Null state is
            // passed so nothing is restored.
            super.onCreate(null);
            return;
        }

        wordCount = 6;

        super.onCreate(savedInstanceState);
    }

}
