/*
 * Gson-mapped comparison entry: the JSON keys compared_point, difference and when_to_use fill
 * point, diff and use, each nullable.
 */
package com.zenlazo.learn.app.grammar.common

import com.google.gson.annotations.SerializedName

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarComparison(
    @SerializedName(value = "compared_point")
    val point: String?,
    @SerializedName(value = "difference")
    val diff: String?,
    @SerializedName(value = "when_to_use")
    val use: String?
) : BaseEntity() {
}
