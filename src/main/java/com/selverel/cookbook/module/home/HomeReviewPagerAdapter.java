/*
 * Serves a fixed list of prebuilt views as ViewPager pages. Each page's key object is the view
 * itself: it is added to the container when instantiated and removed when destroyed, so the list
 * must keep its order and size while the adapter is attached.
 */
package com.selverel.cookbook.module.home;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HomeReviewPagerAdapter extends PagerAdapter {

    List<View> views;

    public HomeReviewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
