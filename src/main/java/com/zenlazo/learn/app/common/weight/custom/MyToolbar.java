package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.zenlazo.learn.R;

public class MyToolbar extends Toolbar {

	/**
	 * Toolbars built in code always start with the back arrow; click handling is left to
	 * callers.
	 */
	public MyToolbar(Context context) {
		super(context);
		setupNavigationIcon();
	}

	/**
	 * Toolbars inflated from layouts start with the back arrow too.
	 */
	public MyToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupNavigationIcon();
	}

	private void setupNavigationIcon() {
		setNavigationIcon(R.drawable.ic_detail_back);
	}

	@Override
	public void setTitle(int resId) {
		super.setTitle(resId);
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
	}

	@Override
	public void setTitleTextColor(int color) {
		super.setTitleTextColor(color);
	}
}
