package com.alsania.base.common.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import com.alsania.base.AppResources;

public class MyToolbar extends Toolbar {

	/**
	 * Toolbars built in code always start with the white back arrow; click handling is left to
	 * callers.
	 */
	public MyToolbar(Context context) {
		super(context);
		setupNavigationIcon();
	}

	private void setupNavigationIcon() {
		setNavigationIcon(AppResources.Drawable2.ic_toolbar_back_white);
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
