/*
 * Binds TravelJournalEntity items to list rows; the only override creates the row's view holder.
 */
package com.selverel.cookbook.module.travelJournal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

/**
 * 旅游攻略Adapter
 */
public class TravelJournalAdapter extends BaseAdapter<TravelJournalEntity> {

    public TravelJournalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so that layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_journal_list, parent, false);
        return new TravelJournalViewHolder(view);
    }

}
