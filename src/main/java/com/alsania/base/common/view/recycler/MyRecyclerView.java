/*
 * EasyRecyclerView subclass with no added behaviour; the three constructors cover creation in
 * code, from XML, and with a default style attribute.
 */
package com.alsania.base.common.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.jude.easyrecyclerview.EasyRecyclerView;

public class MyRecyclerView extends EasyRecyclerView {

	public MyRecyclerView(Context context) {
		super(context);
	}

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
