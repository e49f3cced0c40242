package com.zenlazo.learn.app.phonics

import java.io.Serializable

/**
 * 发音表
 */
data class PhonicsChart(val symbol: String,
                        val example: String,
                        val mark: String,
                        val category: PhoneticCategory,
                        val audio: String = "",
                        val exampleAudio: String = "") : Serializable
