/*
 * Holds the parsed response of the points request: the user's point records and a user object. It
 * exposes them through plain getters and setters with no checks.
 */
package com.selverel.cookbook.module.mine.points;

import com.alsania.base.BaseParams;
import com.alsania.base.account.common.MyUser;

import java.util.List;

public class MyPoints extends BaseParams {

    private List<PointsRecord> records;
    private MyUser user;

    public List<PointsRecord> getRecords() {
        return records;
    }

    public MyUser getUser() {
        return user;
    }

    public void setRecords(List<PointsRecord> records) {
        this.records = records;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
