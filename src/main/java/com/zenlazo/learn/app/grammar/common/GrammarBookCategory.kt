/*
 * A named category that holds a mutable list of GrammarBookCategorySecond entries.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarBookCategory(var name: String, var list: MutableList<GrammarBookCategorySecond>): BaseEntity()
