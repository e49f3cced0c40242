package com.zenlazo.learn.app.dict.common

import java.io.Serializable

/**
 * 词形
 */
data class DExchange(
    var proto: String?,
    var pl: String?,
    var third: String?,
    var ing: String?,
    var past: String?,
    var done: String?,
    var er: String?,
    var est: String?,
) : Serializable
