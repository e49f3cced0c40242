// Stand-in for RollViewPager (com.jude.rollviewpager, not on Maven Central): an adapter whose pages
// repeat without end; subclasses give the real count and build each real page.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {

    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    public abstract int getRealCount();

    public abstract View getView(ViewGroup container, int position);

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
