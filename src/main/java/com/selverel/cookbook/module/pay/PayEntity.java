/*
 * Holds one VIP plan as returned by the plan list request. Its prices are floats, and it carries a
 * selection flag that PayActivity rewrites on each click.
 */
package com.selverel.cookbook.module.pay;

import com.alsania.base.BaseParams;

public class PayEntity extends BaseParams {

    private String priceTag;
    /**
     * The first value comes from the server response. PayActivity reads it once to preselect a
     * plan and then flips it on each click.
     */
    private boolean isSelect;
    private float origPrice;// 原始价格
    private float discPrice;// 折扣价格
    private String typeDesc;
    private int vipType;

    public float getDiscPrice() {
        return discPrice;
    }

    public float getOrigPrice() {
        return origPrice;
    }

    public String getPriceTag() {
        return priceTag;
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

    public void setDiscPrice(float discPrice) {
        this.discPrice = discPrice;
    }

    public void setOrigPrice(float origPrice) {
        this.origPrice = origPrice;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
