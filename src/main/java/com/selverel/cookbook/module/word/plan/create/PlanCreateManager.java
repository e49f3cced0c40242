package com.selverel.cookbook.module.word.plan.create;

import com.selverel.cookbook.module.word.entity.RecitePlan;

/**
 * The plan being made, held between the screens of a first start until it is uploaded.
 */
public class PlanCreateManager {

    private static RecitePlan pendingPlan;

    public static RecitePlan getPendingPlan() {
        return pendingPlan;
    }

    public static void setPendingPlan(RecitePlan plan) {
        pendingPlan = plan;
    }
}
