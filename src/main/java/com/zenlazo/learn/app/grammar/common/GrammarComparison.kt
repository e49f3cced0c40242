package com.zenlazo.learn.app.grammar.common

import com.google.gson.annotations.SerializedName

import N2.b_2

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One comparison entry: the point compared, the difference and when to use it. Any field may be
 * null.
 */
data class GrammarComparison(
    @b_2(value = "compared_point")
    val point: String?,
    @b_2(value = "difference")
    val diff: String?,
    @b_2(value = "when_to_use")
    val use: String?
) : BaseEntity() {
}
