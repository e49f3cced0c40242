/*
 * Hosts the self-check fragment under a fixed title. It checks that shared review data exists
 * before the base activity builds its content; without that data, the screen shows a message and
 * closes.
 */
package com.selverel.cookbook.module.word.review.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.selverel.cookbook.module.word.BaseWordCommonActivity;
import com.selverel.cookbook.module.word.review.BaseReviewFragment;
import com.selverel.cookbook.module.word.review.ReviewData;
import com.selverel.cookbook.module.word.review.ReviewDataManager;
import com.alsania.base.common.utils.ToastUtils;

public class WordCheckWordCommonActivity extends BaseWordCommonActivity {

	private BaseReviewFragment fragment;

	private ReviewData wordSource;

	public static void start(Activity context) {
		context.startActivity(new Intent(context, WordCheckWordCommonActivity.class));
	}

	@Override
	protected String getTitleText() {
		return "单词自检";
	}

	@Override
	protected Fragment createContentFragment() {
		// Kept in a field so getWordDone can ask the fragment how many words have been answered.
		fragment = WordCheckFragment.newInstance();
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
		wordSource = ReviewDataManager.getInstance().getReviewData();
		// The review data is checked before super.onCreate. When it is missing, the activity shows
		// a message and finishes.
		if (wordSource == null) {
			// super.onCreate still runs on the error path, since an activity has to call it even
			// when it finishes at once.
			super.onCreate(savedInstanceState);
			ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
			finish();
			return;
		}
		// Set before super.onCreate, so the value is already in place while the base class runs
		// its own onCreate.
		wordCount = 9;
		super.onCreate(savedInstanceState);
	}
}
