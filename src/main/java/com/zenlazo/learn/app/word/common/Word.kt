package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWord

/** A word of a study plan, row of the local `Word` table; objectId (from BaseEntity) is the primary key. */
data class Word(
    var no: Int = 0,
    var wordId: String? = "",
    var bookId: String? = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var familiarity: Int = 0,
    var errorTimes: Int = 0,
    var errorReviewTimes: Int = 0,
    var collect: Int = 0,
    var easy: Int = 0,
    var review: Int = 0,
    var sync: Boolean = false,
    var planId: String? = "",
    var word: String? = null,
    var item1: String? = null,
    var item2: String? = null,
    var item3: String? = null,
    var item4: String? = null,
    var item5: String? = null,
    var item6: String? = null,
) : BaseEntity() {
    /** The word's dictionary detail, loaded for study screens; not stored in the Word table. */
    @Transient
    var dWord: DWord? = null

    /** Whether a word list shows the word's meaning (a display setting of the list screens). */
    @Transient
    var showInter: Boolean = false
}
