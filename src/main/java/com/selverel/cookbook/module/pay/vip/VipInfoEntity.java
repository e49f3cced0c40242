/*
 * One VIP plan priced in points, delivered inside the my-VIP response. Unlike the payment plan
 * entity, its prices are whole ints, so they can be compared directly with the user's point
 * balance.
 */
package com.selverel.cookbook.module.pay.vip;

import com.alsania.base.BaseParams;

public class VipInfoEntity extends BaseParams {

    private String priceTag;
    /**
     * Set by the server on load to preselect a plan, then rewritten by VipInfoActivity on each
     * click so only one plan stays flagged.
     */
    private boolean isSelect;
    private int origPrice;// 原始价格
    /**
     * purchaseVip checks this value, not origPrice, against the user's points.
     */
    private int discPrice;// 折扣价格
    private String typeDesc;
    private String payDesc;
    private int vipType;

    private int state;

    public int getDiscPrice() {
        return discPrice;
    }

    public int getOrigPrice() {
        return origPrice;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public int getState() {
        return state;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public int getVipType() {
        return vipType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDiscPrice(int discPrice) {
        this.discPrice = discPrice;
    }

    public void setOrigPrice(int origPrice) {
        this.origPrice = origPrice;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
