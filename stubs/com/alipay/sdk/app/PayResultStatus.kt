// Stand-in for the Alipay SDK (com.alipay.sdk, not on Maven Central): outcome codes of a payment.
package com.alipay.sdk.app

enum class PayResultStatus(val code: Int, val memo: String) {
    CANCELED(6001, "用户中途取消");

    companion object {
        /** Unknown codes count as cancelled. */
        @JvmStatic
        fun fromCode(code: Int) = values().firstOrNull { it.code == code } ?: CANCELED
    }
}
