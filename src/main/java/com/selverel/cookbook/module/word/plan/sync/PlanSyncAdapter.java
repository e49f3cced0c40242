/*
 * List adapter for recite plans on the sync screen; it supplies only the item layout and
 * PlanSyncViewHolder.
 */
package com.selverel.cookbook.module.word.plan.sync;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.alsania.base.common.view.recycler.BaseAdapter;

public class PlanSyncAdapter extends BaseAdapter<RecitePlan> {

    public PlanSyncAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_sync, parent, false);
        return new PlanSyncViewHolder(itemView);
    }
}
