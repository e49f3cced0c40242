/*
 * Binds one RecitePlan to a row of the sync list. It finds the two text views once in the
 * constructor and fills them on each bind.
 */
package com.selverel.cookbook.module.word.plan.sync;

import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;
import com.selverel.cookbook.module.word.entity.RecitePlan;

/**
 * A recite plan to sync: its word book and progress.
 */
public class PlanSyncViewHolder extends BaseViewHolder<RecitePlan> {
    private final TextView wordBookNameText;
    private final TextView progressText;

    public PlanSyncViewHolder(View itemView) {
        super(itemView);
        wordBookNameText = (TextView) itemView.findViewById(R.id.item_plan_sync_txt_wordbookname);
        progressText = (TextView) itemView.findViewById(R.id.item_plan_sync_txt_progress);
    }

    @Override
    public void setData(RecitePlan data) {
        wordBookNameText.setText(data.getWordBookName());
        // Shown as recited/total; 50 recited of 400 words gives 50/400, and string concatenation
        // turns both numbers into text.
        progressText.setText(data.getTotalRecitedNum() + "/" + data.getTotalWordNum());
    }
}
