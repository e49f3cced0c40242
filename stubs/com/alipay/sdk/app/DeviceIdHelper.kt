// Stand-in for the Alipay SDK (com.alipay.sdk, not on Maven Central): the device's advertising id
// (OAID) as the SDK reads it. This device has none.
package com.alipay.sdk.app

import android.content.Context

class DeviceIdHelper private constructor() {
    val oaid: String? get() = null

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = DeviceIdHelper()
    }
}
