package com.zenlazo.learn.app.common.utils

/**
 * Decrypts the `data` of a reply from [url]; every host of the app answers with the same envelope.
 */
object DecryptUtils {

    @JvmStatic
    fun decrypt(data: String, url: String): String = CryptoUtils.decrypt(data)
}
