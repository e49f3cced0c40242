/*
 * Holds a plan id, a last-sync timestamp and a string payload as a plain bean with getters and
 * setters; nothing here checks or transforms the values.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;

public class RecitePlanData extends BaseParams {

    private String recitePlanId;
    private long lastSyncTime;
    private String syncData;

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public String getRecitePlanId() {
        return recitePlanId;
    }

    public String getSyncData() {
        return syncData;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setRecitePlanId(String recitePlanId) {
        this.recitePlanId = recitePlanId;
    }

    public void setSyncData(String syncData) {
        this.syncData = syncData;
    }
}
