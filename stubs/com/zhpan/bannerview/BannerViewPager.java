// Stand-in for BannerViewPager (com.zhpan.bannerview, not on Maven Central): a ViewPager2 showing
// one page per data item, with page clicks and page-change callbacks. It does not scroll by itself.
// A RelativeLayout, as the library's is: its match_parent pager takes all the width it is offered
// (a FrameLayout would shrink it to its pages' content in a list header measured wrap_content).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Pages only fill the height they are given: a wrap_content banner takes all the height it
     * may have, or 160dp where that is unbounded (e.g. a list header). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            int height = Math.round(160 * getResources().getDisplayMetrics().density);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(BaseBannerAdapter<?> adapter) {
        this.adapter = (BaseBannerAdapter<T>) adapter;
        adapter.pageClickListener = onPageClickListener;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
    }

    public OnPageClickListener getOnPageClickListener() {
        return onPageClickListener;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    /** Shows the adapter's pages; call after setAdapter. */
    public void create() {
        if (adapter == null) throw new IllegalStateException("setAdapter before create");
        viewPager.setAdapter(adapter);
    }

    public void refreshData(List<T> data) {
        adapter.items.clear();
        if (data != null) adapter.items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<>() : adapter.items;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Wraps around: past the last page comes the first. */
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = getData().size();
        if (count > 0) viewPager.setCurrentItem(((item % count) + count) % count, smoothScroll);
    }
}
