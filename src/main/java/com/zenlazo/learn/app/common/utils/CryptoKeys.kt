package com.zenlazo.learn.app.common.utils

import com.zenlazo.learn.R
import com.zenlazo.learn.common.base.getAppContext

/**
 * The key of the request/response envelope: the setting R.string.crypto_key (hex), shared with the server.
 */
object CryptoKeys {

    @JvmField
    val KEY: ByteArray = getAppContext().getString(R.string.crypto_key).chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}
