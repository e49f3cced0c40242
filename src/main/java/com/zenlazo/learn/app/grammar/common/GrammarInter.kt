/*
 * Gson-mapped grammar explanation with nullable text fields and dictionary examples, which are
 * read from the JSON key exampleOuts into examples.
 */
package com.zenlazo.learn.app.grammar.common

import com.google.gson.annotations.SerializedName

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DExample

data class GrammarInter(
    var inter: String?,
    @SerializedName(value = "exampleOuts")
    var examples: MutableList<DExample>,
    var notation: String?,
    var image: String?,
    var usage: String?,
    var connection: String?
) : BaseEntity() {
}
