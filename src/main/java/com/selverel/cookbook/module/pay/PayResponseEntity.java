package com.selverel.cookbook.module.pay;

import com.alsania.base.BaseParams;

/**
 * The server's order: info is an Alipay order string or a WeChat pay request in JSON.
 */
public class PayResponseEntity extends BaseParams {
    private String info;

    public String getInfo() {
        return info;
    }
}
