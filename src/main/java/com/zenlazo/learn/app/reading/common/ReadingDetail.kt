package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWordSearch

/**
 * An article with its sentences and its words. The counts are numbers here, unlike Reading.
 */
data class ReadingDetail(
    var title: String = "",
    var titleKana: String = "",
    var titleTrans: String = "",
    var image: String = "",
    var time: String = "",
    var readNum: Int = 0,
    var wordNum: Int = 0,
    var tag: String? = "",
    var articleSingles: MutableList<ReadingSingle> = ArrayList(),
    var words: MutableList<DWordSearch> = ArrayList(),
) : BaseEntity()
