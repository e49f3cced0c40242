package com.zenlazo.learn.app.common.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with [CryptoKeys.KEY] and a zero IV, as Base64 text: the envelope's `data` both ways.
 */
object CryptoUtils {

    @JvmStatic
    fun encrypt(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)

    @JvmStatic
    fun decrypt(data: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT)))

    private fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(CryptoKeys.KEY, "AES"), IvParameterSpec(ByteArray(16)))
    }
}
