/*
 * Parameter object that pairs a sync payload string with a list of words, through plain getters
 * and setters.
 */
package com.selverel.cookbook.module.word.plan.sync;

import com.selverel.cookbook.module.word.entity.Word;
import com.alsania.base.BaseParams;

import java.util.List;

public class PlanSyncData extends BaseParams {
    private String syncData;
    private List<Word> mWordList;

    public String getSyncData() {
        return syncData;
    }

    public void setSyncData(String syncData) {
        this.syncData = syncData;
    }

    public List<Word> getWordList() {
        return this.mWordList;
    }

    public void setWordList(List<Word> list) {
        this.mWordList = list;
    }
}
