/*
 * Data class on BaseEntity that describes a user's grammar book, with its grammar count and
 * whether it is collected.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarUserBook(

    var name: String,

    /**
     * 语法数量
     */
    var grammarNum: Int,

    var def: Int,

    /**
     * 是否收藏
     */
    var collect: Boolean

) : BaseEntity()
