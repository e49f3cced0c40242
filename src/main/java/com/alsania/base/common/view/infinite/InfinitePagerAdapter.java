package com.alsania.base.common.view.infinite;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

/**
 * A pager adapter that wraps around the original data set providing the illusion of an infinite number of elements.
 */
public abstract class InfinitePagerAdapter extends LoopPagerAdapter {

	/**
	 * Subclasses supply the pages; looping comes from LoopPagerAdapter bound to this pager.
	 */
	public InfinitePagerAdapter(RollPagerView viewPager) {
		super(viewPager);
	}
}
