/*
 * Record of one check-in by a user: its time, the counts of new and reviewed words, a day count, a
 * duration, and a nullable row id. PunchInfoDao maps it to the PUNCH_INFO table and builds it
 * through the seven-argument constructor when reading rows.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;

public class PunchInfo extends BaseParams {
    /**
     * Boxed so that null can mean the record is not stored yet; the DAO fills it in after insert.
     */
    private Long rowId;
    private String userId;
    private long punchTime;
    private int newWordNum;
    private int reviewWordNum;
    private int punchDays;
    private int punchDuration;

    public PunchInfo() {
    }

    /**
     * The arguments follow the table's column order, which is how PunchInfoDao.readEntity passes
     * them.
     */
    public PunchInfo(Long rowId, String userId, long punchTime, int newWordNum, int reviewWordNum,
                     int punchDays, int punchDuration) {
        this.rowId = rowId;
        this.userId = userId;
        this.punchTime = punchTime;
        this.newWordNum = newWordNum;
        this.reviewWordNum = reviewWordNum;
        this.punchDays = punchDays;
        this.punchDuration = punchDuration;
    }

    /**
     * Two PunchInfo values are equal when their punchTime values match, whatever the other fields
     * hold. Example: records with punchTime 5 and different userIds are equal. Null and other
     * types go to the parent's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof PunchInfo)) {
            return super.equals(o);
        }
        return ((PunchInfo) o).getPunchTime() == getPunchTime();
    }

    public int getNewWordNum() {
        return newWordNum;
    }

    public int getPunchDays() {
        return punchDays;
    }

    public int getPunchDuration() {
        return punchDuration;
    }

    public long getPunchTime() {
        return punchTime;
    }

    public int getReviewWordNum() {
        return reviewWordNum;
    }

    public Long getRowId() {
        return rowId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNewWordNum(int newWordNum) {
        this.newWordNum = newWordNum;
    }

    public void setPunchDays(int punchDays) {
        this.punchDays = punchDays;
    }

    public void setPunchDuration(int punchDuration) {
        this.punchDuration = punchDuration;
    }

    public void setPunchTime(long punchTime) {
        this.punchTime = punchTime;
    }

    public void setReviewWordNum(int reviewWordNum) {
        this.reviewWordNum = reviewWordNum;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
