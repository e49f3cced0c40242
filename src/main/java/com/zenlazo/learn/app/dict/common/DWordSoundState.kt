/*
 * Serializable result wrapper with a success flag, an optional DWordSound and DWord, and an error
 * message.
 */
package com.zenlazo.learn.app.dict.common

import java.io.Serializable

data class DWordSoundState(
    var isSuccess: Boolean = false,
    var data: DWordSound? = null,
    var dWord: DWord? = null,
    var errorMsg: String = ""
) : Serializable
