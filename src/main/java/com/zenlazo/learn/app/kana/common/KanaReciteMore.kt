package com.zenlazo.learn.app.kana.common

/** Today's extra kana recitation: the day it was asked for, how many extra, how many done. */
data class KanaReciteMore(
    var startTime: Long = 0L,
    var moreNum: Int = 0,
    var moreRecitedNum: Int = 0,
)
