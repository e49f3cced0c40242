/*
 * Data class for one grammar point, built on BaseEntity; besides its nullable text fields and
 * integer level and state, it holds a required GrammarInter list and a nullable GrammarComparison
 * list.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class GrammarSingle(

    /**
     * 语法
     */
    var grammar: String,

    /**
     * 接续
     */
    var connection: String?,

    /**
     * 意味
     */
    var explication: String?,

    /**
     * 注记
     */
    var notation: String?,

    /**
     * 级别
     */
    var level: Int,

    var inters: List<GrammarInter>,

    /**
     * 状态
     */
    var state: Int,

    /**
     * 插图
     */
    var image: String?,

    /**
     * 语法对比
     */
    var comparison: List<GrammarComparison>?

) : BaseEntity()
