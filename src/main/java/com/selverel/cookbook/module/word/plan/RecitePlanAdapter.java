/*
 * Adapter of the plan list: the listener set here is passed into every card holder created after
 * that, and each card sends its delete and reset clicks to it.
 */
package com.selverel.cookbook.module.word.plan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kakakorea.word.R;

import java.util.List;

/**
 * The plan list; each row's delete and reset buttons go to the action listener.
 */
public class RecitePlanAdapter extends RecyclerArrayAdapter<RecitePlanItem> {
    private RecitePlanViewHolder.OnActionListener onActionListener;

    public RecitePlanAdapter(Context context, List<RecitePlanItem> items) {
        super(context, items);
    }

    /**
     * Call this before the rows are created; holders made earlier keep the listener they were
     * built with.
     */
    public void setOnActionListener(RecitePlanViewHolder.OnActionListener listener) {
        this.onActionListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached (false), since the RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recite_plan_card, parent, false);
        return new RecitePlanViewHolder(view, onActionListener);
    }
}
