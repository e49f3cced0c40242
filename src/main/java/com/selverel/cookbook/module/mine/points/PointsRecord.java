/*
 * Describes one points transaction: whose it is, whether points came in or went out, how many, and
 * which item or action caused it. The constants define the codes for the record type and goods
 * type fields.
 */
package com.selverel.cookbook.module.mine.points;

import com.alsania.base.BaseParams;

public class PointsRecord extends BaseParams {

    public static final int RECORD_TYPE_INCOME = 0; // 收入
    public static final int RECORD_TYPE_EXPENSE = 1;    // 支出

    /**
     * Codes for what produced the record, stored in goodsType.
     */
    public static final int RECORD_GOODS_TYPE_BUY = 0;  // 购买
    public static final int RECORD_GOODS_TYPE_INVITE = 1;   // 邀请好友
    public static final int RECORD_GOODS_TYPE_RATE = 2; // 好评
    public static final int RECORD_GOODS_TYPE_BIND_PHONE = 3;  // 绑定手机
    public static final int RECORD_GOODS_TYPE_SIGN = 4; // 签到
    public static final int RECORD_GOODS_TYPE_BUY_WORDBOOK = 5;  // 购买词库

    private String userId;
    /**
     * Meant to hold one of the RECORD_TYPE constants; the setter accepts any int, so other values
     * pass through unchanged.
     */
    private int recordType; // 0：收入  1：支出
    private int points;
    private String goodsId;
    private String goodsDesc;
    /**
     * Meant to hold one of the RECORD_GOODS_TYPE codes, 0 to 5 as defined above; nothing here
     * rejects values outside that range.
     */
    private int goodsType;

    public String getUserId() {
        return userId;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getPoints() {
        return points;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
