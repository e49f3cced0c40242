/*
 * A BaseEntity data class for a grammar entry, with a mutable GrammarSingle list and collect
 * fields.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class Grammar(var grammar: String,
                   var level: Int,
                   var single: MutableList<GrammarSingle>,
                   var lesson: Int,
                   var type: String?,
                   var note: String?,
                   var collectCount: Int = 0,
                   var collectDef: Boolean = false) : BaseEntity() {

    /**
     * Sets type and note to empty strings rather than null, and gives each instance its own new
     * list.
     */
    constructor() : this("", 0, ArrayList(), 0, "", "", 0, false)
}
