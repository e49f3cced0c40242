/*
 * RollPagerView subclass that adds no behaviour; its three constructors pass code-built,
 * XML-inflated and styled creation straight to the library view.
 */
package com.alsania.base.common.view.infinite;

import android.content.Context;
import android.util.AttributeSet;

import com.jude.rollviewpager.RollPagerView;

public class InfiniteViewPager extends RollPagerView {

	public InfiniteViewPager(Context context) {
		super(context);
	}

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InfiniteViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
