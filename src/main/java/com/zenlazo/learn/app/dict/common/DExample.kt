/*
 * Holds one example sentence with its translation, explanation, source, tag, integer audio fields,
 * version and collection state, on top of BaseEntity.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Only sent and exId are non-null Strings; the other texts may be null.
 */
data class DExample(
    /**
     * 句子
     */
    var sent: String,
    /**
     * 句子翻译
     */
    var ssent: String?,
    /**
     * 解释
     */
    var inter: String?,
    /**
     * 来源
     */
    var source: String?,
    /**
     * 标签
     */
    var mark: String?,
    /**
     * 句子音频
     */
    var sound: Int,
    /**
     * 句子音频中文
     */
    var soundZh: Int,
    /**
     * 更新版本
     */
    var version: Int,
    var count: Int,

    var def: Boolean,

    var exId: String,

    var selected: Boolean
) : BaseEntity()
