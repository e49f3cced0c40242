/*
 * Data class holding five mutable text fields for one sentence, where only romaji can be null.
 */
package com.zenlazo.learn.app.conversation.emergency

import com.zenlazo.learn.app.common.base.BaseEntity

data class Emergency (
    var sentenceId: String,
    var sentence: String,
    var kana: String,
    var romaji: String?,
    var interpretation: String
): BaseEntity()
