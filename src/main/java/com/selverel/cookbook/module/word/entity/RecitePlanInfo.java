/*
 * Pairs a list of RecitePlan objects with a MyUser. Both start null, and the setter keeps the
 * caller's list itself rather than a copy.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;
import com.alsania.base.account.common.MyUser;

import java.util.List;

public class RecitePlanInfo extends BaseParams {

    private List<RecitePlan> plans;

    private MyUser user;

    public List<RecitePlan> getPlans() {
        return plans;
    }

    public MyUser getUser() {
        return user;
    }

    public void setPlans(List<RecitePlan> plans) {
        this.plans = plans;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
