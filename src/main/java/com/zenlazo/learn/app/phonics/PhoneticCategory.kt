package com.zenlazo.learn.app.phonics

/**
 * 语音类别
 */
enum class PhoneticCategory {
    /**
     * 辅音
     */
    CONSONANT,

    /**
     * 元音
     */
    VOWEL,

    /**
     * 收音
     */
    BATCHIM,
}
