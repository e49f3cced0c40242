package com.selverel.cookbook.module.pay;

import java.util.Map;

/**
 * The result map Alipay's payV2 returns; "9000" in resultStatus is a completed payment.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> result) {
        resultStatus = result == null ? null : result.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
