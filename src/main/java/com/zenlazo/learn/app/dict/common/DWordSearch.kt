/*
 * Mutable search-result entity where only word and inter lack defaults, and equality compares
 * every constructor field, including the selection flags.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DWordSearch(
    var word: String,
    var num: Int = 0,
    var sword: String? = "",
    var romaja: String? = "",
    var pronun: String? = "",
    var hanja: String? = "",
    var foreign: String? = "",
    var source: String? = "", //来源
    var pos: String? = "", //词性
    var inter: String,
    var sound: Int = 0,
    var soundZh: Int = 0,
    var version: Int = 0,
    var selected: Boolean = false,

    var editable: Boolean = false,
    var keyword: String? = "", //搜索结果对应的关键词
    var note: String? = "" //备注
) : BaseEntity() {
    /**
     * Builds a result from the word alone, with an empty inter and all other fields left at their
     * defaults.
     */
    constructor(word: String) : this(word, inter = "")
}
