package com.selverel.cookbook.module.mine.redeem.list;

import com.alsania.base.BaseParams;

/**
 * A kind of reward points can be redeemed for: its name, price in points and the page it opens.
 */
public class RedeemType extends BaseParams {
    private String name;
    private int points;
    private String link;

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public String getLink() {
        return link;
    }
}
