/*
 * Serializable word entry; renderWordList skips it when word is null or empty.
 */
package com.zenlazo.learn.app.dict.common

import java.io.Serializable

data class DSecondWord(
    var id: String?,
    var word: String?,
    var num: Int?,
    var hanja: String?,
    var foreign: String?,
    var trans: String?
) : Serializable
