/*
 * Serializable holder pairing a pos value with a nullable list of DSecondWord entries.
 */
package com.zenlazo.learn.app.dict.common

import java.io.Serializable

data class DFirstWord(
    var pos: String?,
    var words: MutableList<DSecondWord>?
) : Serializable
