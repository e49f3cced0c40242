/*
 * Reciting plan for one word book: the book's id and name, the total word count and the words per
 * day, progress counts for all time and for today, start and end times, a learning flag and the
 * last sync time. It holds plain fields with getters and setters, and the full constructor sets
 * all ten of them.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;

/**
 * 背诵计划 主要字段是 词库信息（总词数，每天背诵词数）
 */
public class RecitePlan extends BaseParams {
    private String wordBookId;
    private String wordBookName;
    private int totalWordNum;//总词数
    /**
     * Progress counts: words recited so far in total, and those recited today.
     */
    private int totalRecitedNum;
    private int todayRecitedNum;
    /**
     * Number of words planned for each day.
     */
    private int dailyWordNum;
    private long startTime;//开始时间
    private long endTime;
    private boolean learning; //=true 正在学习
    /**
     * Time of the last sync, stored as a long like startTime and endTime.
     */
    private long lastSyncTime;

    public RecitePlan() {
    }

    /**
     * The argument order differs from the field order: the two recited counts come after learning,
     * so callers must follow the parameter list. Example: (id, name, 3000, 50, start, end, true,
     * 120, 10, sync) gives totalWordNum 3000, dailyWordNum 50, totalRecitedNum 120 and
     * todayRecitedNum 10.
     */
    public RecitePlan(String wordBookId, String wordBookName, int totalWordNum,int dailyWordNum, long startTime, long endTime, boolean learning, int totalRecitedNum, int todayRecitedNum, long lastSyncTime) {
        this.wordBookId = wordBookId;
        this.wordBookName = wordBookName;
        this.totalWordNum = totalWordNum;
        this.dailyWordNum = dailyWordNum;
        this.startTime = startTime;
        this.endTime = endTime;
        this.learning = learning;            //=true 正在学习
        this.totalRecitedNum = totalRecitedNum;
        this.todayRecitedNum = todayRecitedNum;
        this.lastSyncTime = lastSyncTime;
    }

    public int getDailyWordNum() {
        return dailyWordNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public boolean getLearning() {
        return learning;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTodayRecitedNum() {
        return todayRecitedNum;
    }

    public int getTotalRecitedNum() {
        return totalRecitedNum;
    }

    public int getTotalWordNum() {
        return totalWordNum;
    }

    public String getWordBookId() {
        return wordBookId;
    }

    public String getWordBookName() {
        return wordBookName;
    }

    public void setDailyWordNum(int dailyWordNum) {
        this.dailyWordNum = dailyWordNum;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setLearning(boolean learning) {
        this.learning = learning;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTodayRecitedNum(int todayRecitedNum) {
        this.todayRecitedNum = todayRecitedNum;
    }

    public void setTotalRecitedNum(int totalRecitedNum) {
        this.totalRecitedNum = totalRecitedNum;
    }

    public void setTotalWordNum(int totalWordNum) {
        this.totalWordNum = totalWordNum;
    }

    public void setWordBookId(String wordBookId) {
        this.wordBookId = wordBookId;
    }

    public void setWordBookName(String wordBookName) {
        this.wordBookName = wordBookName;
    }

}
