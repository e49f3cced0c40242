/*
 * Binds a RecitePlanItem to a plan card. It writes the word book name and the recited/total
 * progress, and tints the row when the item is selected. It shows the delete and reset buttons
 * only while the plan screen's static editMode is on. The listener comes from the adapter at
 * creation, and the click handlers are replaced on each bind so they act on the item now shown.
 */
package com.selverel.cookbook.module.word.plan;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.kakakorea.word.R;

/**
 * A plan card: its book and progress, marked when picked; in edit mode it offers delete and reset.
 */
public class RecitePlanViewHolder extends BaseViewHolder<RecitePlanItem> {
    private final TextView nameText;
    private final TextView progressText;
    private final View deleteButton;
    private final View resetButton;
    private final OnActionListener listener;

    public RecitePlanViewHolder(View itemView, OnActionListener listener) {
        super(itemView);
        this.listener = listener;
        nameText = (TextView) itemView.findViewById(R.id.item_recite_plan_txt_name);
        progressText = (TextView) itemView.findViewById(R.id.item_recite_plan_txt_progress);
        deleteButton = itemView.findViewById(R.id.item_recite_plan_btn_delete);
        resetButton = itemView.findViewById(R.id.item_recite_plan_btn_reset);
    }

    @Override
    public void setData(final RecitePlanItem data) {
        nameText.setText(data.getPlan().getWordBookName());
        // Reads recited over total; 30 recited in a 200-word book shows 30/200.
        progressText.setText(data.getPlan().getTotalRecitedNum() + "/" + data.getPlan().getTotalWordNum());
        itemView.setBackgroundColor(data.isSelected() ? Color.parseColor("#D6EAF8") : Color.TRANSPARENT);
        // editMode is read at bind time, so a change to it shows only once the rows are bound
        // again.
        int actions = RecitePlanActivity.editMode ? View.VISIBLE : View.GONE;
        deleteButton.setVisibility(actions);
        resetButton.setVisibility(actions);
        // With a null listener both buttons do nothing.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(data);
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReset(data);
                }
            }
        });
    }

    /**
     * Each call gets the row's item, so the receiver reaches the plan through getPlan() and the
     * selection state through isSelected().
     */
    public interface OnActionListener {
        void onDelete(RecitePlanItem item);

        void onReset(RecitePlanItem item);
    }
}
