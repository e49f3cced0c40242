/*
 * Holds one interpretation of a dictionary entry: explanation texts, similar, synonym and antonym
 * groups in the DFirstWord form that renderWordList accepts, integer sound and type values, and
 * examples. Shared fields come from BaseEntity.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DInter(
    var illu: String,
    var abbr: String,                               // 缩写
    var addition: String?,                          // 附加说明
    var inter: String,                              // 解释
    var krInter: String?,                           // 韩文释义
    var skrInter: String?,
    var zhInter: String?,                           // 中文释义
    var similar: MutableList<DFirstWord>?,          // "相似表达"
    var synonym: MutableList<DFirstWord>?,          // "同义词"
    var antonym: MutableList<DFirstWord>?,          // "反义词"
    var sound: Int,
    var soundKr: Int,                               // 韩发音
    var type: Int,
    var examples: MutableList<DExample>
) : BaseEntity()
