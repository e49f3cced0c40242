// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview, not on Maven Central): a RecyclerView
// under a pull-to-refresh layout.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EasyRecyclerView extends FrameLayout {
    protected final SwipeRefreshLayout refreshLayout;
    protected final RecyclerView recyclerView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only sets the adapter in this stub; the library's version also shows a progress view while
     * the adapter has no items, until data arrives.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colors) {
        refreshLayout.setColorSchemeResources(colors);
    }

    public void setRefreshingColor(int... colors) {
        refreshLayout.setColorSchemeColors(colors);
    }
}
