/*
 * Holds one sentence of a listening article, with its start and end times as Doubles, its
 * translations and a mutable selected flag.
 */
package com.zenlazo.learn.app.listening.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.reading.common.ReadingTranslation

data class ListeningSingle(
    var sent: String,                        //原文详细内容
    var ssent: String,
    var startTime: Double,
    var endTime: Double,
    var translations: List<ReadingTranslation>,
    var selected: Boolean
) : BaseEntity()
