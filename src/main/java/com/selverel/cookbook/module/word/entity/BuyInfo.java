/*
 * Result of a purchase check: the points amount, whether the points are enough and whether the
 * item is already bought. These are plain fields that read false or zero until set.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;

/**
 * 购买信息（积分数，积分是否足够，是否已购买）
 */
public class BuyInfo extends BaseParams {
    private boolean isPointsEnough;
    private boolean isBuy;
    private int points;

    public boolean isBuy() {
        return isBuy;
    }
    public boolean isPointsEnough() {
        return isPointsEnough;
    }
    public int getPoints() {
        return points;
    }
    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }
    public void setPointsEnough(boolean isPointsEnough) {
        this.isPointsEnough = isPointsEnough;
    }
    public void setPoints(int points) {
        this.points = points;
    }

}
