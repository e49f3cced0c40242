/*
 * Supplies a list header: onCreateView builds an InfiniteViewPager backed by a FindPagerAdapter
 * over the shared banner list, and notifyBannerChanged asks that pager adapter to reload.
 */
package com.selverel.cookbook.module.find;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.view.infinite.InfiniteViewPager;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * The discover list's header: a carousel of the banners (the list it is given, so the owner's
 * changes show after notifyBannerChanged).
 */
public class FindBannerAdapter implements RecyclerArrayAdapter.ItemView {
    private final Activity activity;
    private final List<Banner> banners;
    /**
     * Null until onCreateView runs and replaced each time the header view is made, so
     * notifyBannerChanged reaches only the latest pager.
     */
    private FindPagerAdapter pagerAdapter;

    public FindBannerAdapter(Activity activity, List<Banner> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        InfiniteViewPager pager = new InfiniteViewPager(activity);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(activity, 156.0F)));
        pagerAdapter = new FindPagerAdapter(pager, banners);
        pager.setAdapter(pagerAdapter);
        return pager;
    }

    @Override
    public void onBindView(View headerView) {
    }

    public void notifyBannerChanged() {
        // Calls before the header exists do nothing; the pager picks up the list when it is built.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
