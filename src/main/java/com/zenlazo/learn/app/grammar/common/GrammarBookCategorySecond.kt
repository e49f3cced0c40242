/*
 * A flat BaseEntity record of four strings: name, desc, num and cover.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarBookCategorySecond(var name: String, var desc: String, var num: String, var cover: String): BaseEntity()
