package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One article of the reading list. The history keeps these too, made from a ReadingDetail, so
 * readNum and wordNum are display text here; objectId is set after construction.
 */
data class Reading(
    var title: String = "",
    var titleKana: String = "",
    var titleTrans: String = "",
    var image: String = "",
    var time: String = "",
    var readNum: String = "",
    var wordNum: String = "",
    var tag: String? = "",
) : BaseEntity()
