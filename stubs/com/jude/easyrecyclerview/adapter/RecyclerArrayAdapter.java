// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview, not on Maven Central): a RecyclerView
// adapter over a list, with header views, a "more"/"no more"/error footer and item click listeners;
// subclasses create the row holders, each row is bound with its item.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_ITEM_FOOTER = -3000;
    protected final Context context;
    protected final List<T> objects;
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private int moreLayout, noMoreLayout, errorLayout, footerLayout;
    private OnLoadMoreListener moreListener;
    private OnErrorListener errorListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.context = context;
        this.objects = objects;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public T getItem(int position) {
        return objects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    public int getCount() {
        return objects.size();
    }

    /**
     * Only adds the item. The library's adapter also notifies the list of the insert. Here the
     * list updates only on a later notifyDataSetChanged, such as from pauseMore, resumeMore or
     * addFooter.
     */
    public void add(T item) {
        objects.add(item);
        showMoreFooter();
    }

    /**
     * A null or empty collection brings back the more footer when a more listener is set. The
     * library's adapter shows the no-more footer when nothing is added.
     */
    public void addAll(Collection<? extends T> items) {
        if (items != null) {
            objects.addAll(items);
        }
        showMoreFooter();
    }

    public void remove(int position) {
        objects.remove(position);
    }

    public void remove(T object) {
        objects.remove(object);
    }

    /**
     * Clears without notifying the list, unlike the library's adapter. remove and addHeader also
     * notify nothing in this stub.
     */
    public void clear() {
        objects.clear();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
    }

    public void removeHeader(ItemView view) {
        headers.remove(view);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /** Footer shown while more can load; showing it asks the listener for more. */
    public void setMore(int layout, OnLoadMoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
    }

    /** Footer shown once loading more brought nothing. */
    public void setNoMore(int layout) {
        noMoreLayout = layout;
    }

    /** Footer shown when loading more failed; a tap on it retries. */
    public void setError(int layout, OnErrorListener listener) {
        errorLayout = layout;
        errorListener = listener;
    }

    /** Loading more failed: the error footer shows. */
    public void pauseMore() {
        // onErrorShow of the error listener is never called in this stub; the library calls it
        // when the error footer is shown.
        footerLayout = errorLayout;
        notifyDataSetChanged();
    }

    /** Loading more is tried again: the more footer shows. */
    public void resumeMore() {
        footerLayout = moreLayout;
        notifyDataSetChanged();
    }

    private void showMoreFooter() {
        footerLayout = moreListener != null ? moreLayout : noMoreLayout;
    }

    /** Span lookup that gives headers and the footer a whole row of a grid of maxCount columns. */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == 0 ? 1 : maxCount;
            }
        };
    }

    private boolean hasFooter() {
        return footerLayout != 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + footers.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        int after = position - headers.size() - objects.size();
        if (after >= footers.size()) {
            return TYPE_FOOTER;
        }
        if (after >= 0) {
            return TYPE_ITEM_FOOTER - after;
        }
        return 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(footerLayout, parent, false)) {
            };
        }
        if (viewType <= TYPE_ITEM_FOOTER) {
            return new BaseViewHolder(footers.get(TYPE_ITEM_FOOTER - viewType).onCreateView(parent)) {
            };
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent)) {
            };
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            if (footerLayout == moreLayout && moreListener != null) {
                moreListener.onLoadMore();
            } else if (footerLayout == errorLayout && errorListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorListener.onErrorClick();
                    }
                });
            }
            return;
        }
        if (type <= TYPE_ITEM_FOOTER) {
            footers.get(TYPE_ITEM_FOOTER - type).onBindView(holder.itemView);
            return;
        }
        if (type <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - type).onBindView(holder.itemView);
            return;
        }
        final int itemPosition = position - headers.size();
        holder.setData(getItem(itemPosition));
        holder.itemView.setOnClickListener(itemClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getAdapterPosition() - headers.size());
            }
        });
        holder.itemView.setOnLongClickListener(itemLongClickListener == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return itemLongClickListener.onItemLongClick(holder.getAdapterPosition() - headers.size());
            }
        });
    }

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }
}
