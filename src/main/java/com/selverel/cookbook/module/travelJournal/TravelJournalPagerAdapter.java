/*
 * Supplies the pages of the list header carousel from a fixed list of entries. Each page shows the
 * entry's title and its cover image, loaded at screen width by 186dp converted to pixels. Tapping
 * a page opens that entry's detail page.
 */
package com.selverel.cookbook.module.travelJournal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.kakakorea.word.R;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.util.ScreenUtil;
import com.alsania.base.common.view.infinite.InfinitePagerAdapter;
import com.alsania.base.image.ImageLoader;

import java.util.List;

/**
 * 列表头视图Pager适配器
 */
public class TravelJournalPagerAdapter extends InfinitePagerAdapter {

    /**
     * Kept as the list that was passed in; getRealCount reports its size.
     */
    private List<TravelJournalEntity> entries;

    public TravelJournalPagerAdapter(RollPagerView rollPagerView, List<TravelJournalEntity> lists) {
        super(rollPagerView);

        entries = lists;
    }

    @Override
    public int getRealCount() {
        return entries.size();
    }

    @Override
    public View getView(final ViewGroup container, final int position) {
        View pagerView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.pager_travel_journal, container, false);
        ImageView imgCover = (ImageView) pagerView.findViewById(R.id.pager_travel_journal_img_image);
        TextView txtMessage = (TextView) pagerView.findViewById(R.id.pager_travel_journal_txt_title);
        // position is used directly as an index into entries, so it must lie between 0 and
        // getRealCount() - 1.
        txtMessage.setText(entries.get(position).getTitle());
        ImageLoader.load(container.getContext(), imgCover, entries.get(position).getTravelImg(),
                ScreenUtil.getScreenWidth(container.getContext()),
                DensityUtil.dp2px(container.getContext(), 186.0F));

        pagerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the Context overload of launch, which adds FLAG_ACTIVITY_NEW_TASK, because
                // the container's context is not known to be an Activity.
                TravelJournalDetailActivity.launch(container.getContext(),
                        entries.get(position).getUrl());
            }
        });

        return pagerView;
    }
}
