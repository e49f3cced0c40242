/*
 * Feeds banner pages to a RollPagerView through InfinitePagerAdapter. getRealCount reports the
 * number of banners in the list. getView builds one page per call with the banner's title, a cover
 * image sized to the screen width by 156dp, and a click that opens the banner's link through
 * LinkOpener.
 */
package com.selverel.cookbook.module.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selverel.cookbook.module.link.LinkOpener;
import com.jude.rollviewpager.RollPagerView;
import com.kakakorea.word.R;
import com.alsania.base.common.util.DensityUtil;
import com.alsania.base.common.util.ScreenUtil;
import com.alsania.base.common.view.infinite.InfinitePagerAdapter;
import com.alsania.base.image.ImageLoader;

import java.util.List;

public class FindPagerAdapter extends InfinitePagerAdapter {
    /**
     * Holds the caller's list reference, so whatever the owner has put in the list is read each
     * time a page is built or clicked.
     */
    private List<Banner> banners;

    public FindPagerAdapter(RollPagerView rollPagerView, List<Banner> banners) {
        super(rollPagerView);
        this.banners = banners;
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }

    @Override
    public View getView(final ViewGroup parent, final int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_find, parent, false);
        ImageView imgCover = (ImageView) view.findViewById(R.id.pager_find_img_image);
        TextView txtTitle = (TextView) view.findViewById(R.id.pager_find_txt_title);
        txtTitle.setText(banners.get(position).getTitle());
        // Requested height is 156dp in pixels, for example 468px at density 3, and the width is
        // the full screen width.
        ImageLoader.load(parent.getContext(), imgCover, banners.get(position).getImage(),
                ScreenUtil.getScreenWidth(parent.getContext()),
                DensityUtil.dp2px(parent.getContext(), 156.0F));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is built, and the link is read from the list
                // at click time.
                LinkOpener.open(parent.getContext(), banners.get(position).getLink());
            }
        });
        return view;
    }
}
