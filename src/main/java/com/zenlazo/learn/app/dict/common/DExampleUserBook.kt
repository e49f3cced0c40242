package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 用户句子收藏本实体
 */
data class DExampleUserBook(
    /**
     * 例句本名字
     */
    var name: String,

    /**
     * 例句本内句子个数
     */
    var num: Int,

    /**
     * 是否是默认例句本
     */
    var def: Int,

    /**
     * 是否收藏该例句本
     */
    var collect: Boolean,

    ) : BaseEntity()
