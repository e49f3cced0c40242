package com.selverel.cookbook.module.word.plan;

import com.selverel.cookbook.module.word.entity.RecitePlan;

/**
 * A plan in the plan list and whether it is the one picked.
 */
public class RecitePlanItem {
    private RecitePlan plan;
    private boolean selected;

    public RecitePlan getPlan() {
        return plan;
    }

    public void setPlan(RecitePlan plan) {
        this.plan = plan;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
