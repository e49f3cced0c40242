/*
 * Builds the header of the travel journal list: a carousel pager 156 dp tall, showing the journals
 * passed to the constructor. The list is stored as given and handed to the pager's adapter when
 * the view is created.
 */
package com.selverel.cookbook.module.travelJournal;

import android.view.View;
import android.view.ViewGroup;

import com.alsania.base.common.view.infinite.InfiniteViewPager;
import com.alsania.base.common.util.DensityUtil;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * The list's header: a carousel of the first journals.
 */
public class TravelJournalHeaderAdapter implements RecyclerArrayAdapter.ItemView {
    private final List<TravelJournalEntity> journals;

    public TravelJournalHeaderAdapter(List<TravelJournalEntity> journals) {
        this.journals = journals;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        InfiniteViewPager pager = new InfiniteViewPager(parent.getContext());
        // The height is converted from 156 dp to pixels for the screen's density, and the width
        // fills the parent.
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(parent.getContext(), 156.0F)));
        pager.setAdapter(new TravelJournalPagerAdapter(pager, journals));
        return pager;
    }

    /**
     * Nothing is bound here, because the pager gets its journals when it is created.
     */
    @Override
    public void onBindView(View headerView) {
    }
}
