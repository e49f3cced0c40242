package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** 单词实体类 */
data class DWord(

    // 单词
    var entry: String,

    var word: String,

    var num: Int,

    var sword: String?,

    // 罗马音
    var romaja: String?,

    // 读音
    var pronun: String?,

    // 汉字
    var hanja: String?,

    // 外语
    var foreign: String?,

    // 释义（字符串形式）
    var inter: String,

    // 简单释义
    var simpleInters: List<DInter>?,

    // 释义来源
    var source: String?,

    var exchange: DExchange?,

    // 标签
    var tags: MutableList<String>?,

    // 记忆技巧
    var memorySkill: String?,

    // 搭配
    var collocation: MutableList<DFirstWord>?,

    // 同义词
    var synonym: MutableList<DFirstWord>?,

    // 反义词
    var antonym: MutableList<DFirstWord>?,

    // 派生词
    var derivative: MutableList<DFirstWord>?,

    // 形近词
    var similar: MutableList<DFirstWord>?,

    // 词源
    var etymology: MutableList<DFirstWord>?,

    // 构词成分
    var components: DComponents?,

    // 同根词
    var sameWord: MutableList<DFirstWord>?,

    // 考试词频
    var examFrq: MutableList<DFirstWord>?,

    var nikl: Int,

    // 频率
    var freq: Int,

    var item1: MutableList<DFirstWord>?,

    var item2: MutableList<DFirstWord>?,

    var item3: MutableList<DFirstWord>?,

    var item4: MutableList<DFirstWord>?,

    var item5: MutableList<DFirstWord>?,

    var item6: MutableList<DFirstWord>?,

    // 释义
    var inters: MutableList<DInter>,
    var krInters: MutableList<DInter>,

    var sound: Int,
    var soundZh: Int,

    var level: Int,

    // 版本
    var version: Int,

    // 笔记
    var note: String?,

    var count: Int,

    var def: Boolean = false

) : BaseEntity() {

    // 空实体，def 默认为 true
    constructor() : this(
        "", "", 0, null, null, null, null, null, "", null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, 0, 0, null, null, null, null, null, null, arrayListOf(), arrayListOf(), 0,
        0, 0, 0, null, 0, true
    )
}
