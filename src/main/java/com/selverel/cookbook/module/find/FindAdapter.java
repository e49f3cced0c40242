/*
 * Builds recommendation rows for the find list by wrapping the item_find layout in FindViewHolder.
 * Items either start empty or come from the list given to the second constructor.
 */
package com.selverel.cookbook.module.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

import java.util.List;

public class FindAdapter extends BaseAdapter<Recommend> {
    public FindAdapter(Context context) {
        super(context);
    }

    /**
     * FindFragment uses this constructor to hand in its cached recommendation list.
     */
    public FindAdapter(Context context, List<Recommend> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params without attaching; the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find, parent, false);
        return new FindViewHolder(view);
    }
}
