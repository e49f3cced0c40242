// Stand-in for BannerViewPager (com.zhpan.bannerview, not on Maven Central): pages inflated from
// one layout and bound by the subclass.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Each data item is exactly one page, and the count is just the list size, so pages never loop;
 * the library's adapter reports a very large count to loop when looping is on.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    final List<T> items = new ArrayList<>();
    BannerViewPager.OnPageClickListener pageClickListener;

    /** Layout of one page. */
    public abstract int getLayoutId();

    public abstract void bindData(BaseViewHolder<T> holder, T data);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        // ViewPager2 needs every page to fill it
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseViewHolder<T> holder = new BaseViewHolder<>(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (pageClickListener != null && position != RecyclerView.NO_POSITION) {
                pageClickListener.onPageClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        bindData(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
