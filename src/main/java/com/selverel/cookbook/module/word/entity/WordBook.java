/*
 * A plain data holder for a word book: a name, description and download URL, plus integer counters
 * (offline size, points, user and word counts), a purchase flag and a state code, each read and
 * written through its own getter and setter. It extends BaseParams and adds no behaviour beyond
 * field access.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;

public class WordBook extends BaseParams {

    /**
     * The state codes run from 1 to 5, but setState stores any int without checking it against
     * them, so a book can hold a state that none of these constants names.
     */
    public final static int STATE_ENABLE = 1;
    public final static int STATE_LEARNING = 2;
    public final static int STATE_SELECTED = 3;
    public final static int STATE_COMPLETED = 4;
    public final static int STATE_DISABLE = 5;

    private String desc;
    private String downloadUrl;
    private String name;
    private int offlineSize;
    private int points;
    private int state;
    private int userNum;
    private int wordNum;
    /**
     * Its getter and setter are isBuy and setBuy rather than getIsBuy and setIsBuy, so tools that
     * derive property names from accessor names will see a property called "buy".
     */
    private boolean isBuy;

    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getName() {
        return name;
    }

    public int getOfflineSize() {
        return offlineSize;
    }

    public int getPoints() {
        return points;
    }

    public int getState() {
        return state;
    }

    public int getUserNum() {
        return userNum;
    }

    public int getWordNum() {
        return wordNum;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflineSize(int offlineSize) {
        this.offlineSize = offlineSize;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }
}
