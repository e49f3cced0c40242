// Stand-in for the Alipay SDK (com.alipay.sdk, not on Maven Central): there is no Alipay here, so
// every payment answers "cancelled" and nothing is ever paid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {
    /** The SDK's result map: resultStatus, memo and result. */
    fun payV2(orderInfo: String, showLoading: Boolean): MutableMap<String, String> = mutableMapOf(
        "resultStatus" to PayResultStatus.CANCELED.code.toString(),
        "memo" to PayResultStatus.CANCELED.memo,
        "result" to ""
    )
}
