package com.zenlazo.learn.app.word.common

/** Today's extra study: started at startTime (start of the day), moreNum words, moreRecitedNum done. */
data class WordReciteMore(
    var startTime: Long,
    var moreNum: Int,
    var moreRecitedNum: Int,
)
