/*
 * Response body of the my-VIP request. It holds the refreshed user, which VipInfoActivity saves to
 * the account store, and the list of plans bought with points.
 */
package com.selverel.cookbook.module.pay.vip;

import com.alsania.base.BaseParams;
import com.alsania.base.account.common.MyUser;

import java.util.List;

public class MyVipInfoEntity extends BaseParams{

    private MyUser user;

    private List<VipInfoEntity> vipInfos;

    public MyUser getUser() {
        return user;
    }

    public List<VipInfoEntity> getVipInfos() {
        return vipInfos;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }

    public void setVipInfos(List<VipInfoEntity> vipInfos) {
        this.vipInfos = vipInfos;
    }
}
