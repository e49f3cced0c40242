package com.zenlazo.learn.app.kana.common

/**
 * Snapshot of the kana plan the home screen and the review screens read. For each review type,
 * xxxTotalReviewList holds every kana that type reviews (learned and not marked easy; with the
 * review scope off, only those learned before today) and xxxReviewList those of them not yet
 * reviewed in the type's current round.
 */
data class KanaTuple(
    var isSuccess: Boolean = true,
    var message: String = "",
    var allKanaList: MutableList<Kana> = ArrayList(),
    /** Kana not learned yet that today's plan still asks for. */
    var todayReciteList: MutableList<Kana> = ArrayList(),
    /** Every kana not learned yet, in table order. */
    var notLearnList: MutableList<Kana> = ArrayList(),
    /** Kana learned before today and not yet reviewed today. */
    var todayReviewList: MutableList<Kana> = ArrayList(),
    var todayRecitedNum: Int = 0,
    var todayReviewedNum: Int = 0,
    var totalRecitedNum: Int = 0,
    var isTodayComplete: Boolean = false,
    var isComplete: Boolean = false,
    /** Kana answered wrong more often than reviewed right since (errorTimes > errorReviewTimes). */
    var errorList: MutableList<Kana> = ArrayList(),
    /** Kana marked collected (collect == 1). */
    var collectList: MutableList<Kana> = ArrayList(),
    /** Learned kana not marked easy (the learned list). */
    var learnedList: MutableList<Kana> = ArrayList(),
    /** Learned kana marked easy (the easy list). */
    var easyList: MutableList<Kana> = ArrayList(),
    var memoryCardTotalReviewList: MutableList<Kana> = ArrayList(),
    var memoryCardReviewList: MutableList<Kana> = ArrayList(),
    var quickVoiceTotalReviewList: MutableList<Kana> = ArrayList(),
    var quickVoiceReviewList: MutableList<Kana> = ArrayList(),
    var voiceChoiceHiraTotalReviewList: MutableList<Kana> = ArrayList(),
    var voiceChoiceHiraReviewList: MutableList<Kana> = ArrayList(),
    var voiceChoiceKataTotalReviewList: MutableList<Kana> = ArrayList(),
    var voiceChoiceKataReviewList: MutableList<Kana> = ArrayList(),
    var voiceChoiceRomajiTotalReviewList: MutableList<Kana> = ArrayList(),
    var voiceChoiceRomajiReviewList: MutableList<Kana> = ArrayList(),
    var hiraChoiceVoiceTotalReviewList: MutableList<Kana> = ArrayList(),
    var hiraChoiceVoiceReviewList: MutableList<Kana> = ArrayList(),
    var kataChoiceVoiceTotalReviewList: MutableList<Kana> = ArrayList(),
    var kataChoiceVoiceReviewList: MutableList<Kana> = ArrayList(),
    var romajiChoiceVoiceTotalReviewList: MutableList<Kana> = ArrayList(),
    var romajiChoiceVoiceReviewList: MutableList<Kana> = ArrayList(),
    var hiraChoiceKataTotalReviewList: MutableList<Kana> = ArrayList(),
    var hiraChoiceKataReviewList: MutableList<Kana> = ArrayList(),
    var hiraChoiceRomajiTotalReviewList: MutableList<Kana> = ArrayList(),
    var hiraChoiceRomajiReviewList: MutableList<Kana> = ArrayList(),
    var kataChoiceHiraTotalReviewList: MutableList<Kana> = ArrayList(),
    var kataChoiceHiraReviewList: MutableList<Kana> = ArrayList(),
    var kataChoiceRomajiTotalReviewList: MutableList<Kana> = ArrayList(),
    var kataChoiceRomajiReviewList: MutableList<Kana> = ArrayList(),
    var romajiChoiceHiraTotalReviewList: MutableList<Kana> = ArrayList(),
    var romajiChoiceHiraReviewList: MutableList<Kana> = ArrayList(),
    var romajiChoiceKataTotalReviewList: MutableList<Kana> = ArrayList(),
    var romajiChoiceKataReviewList: MutableList<Kana> = ArrayList(),
    var voiceHwrHiraTotalReviewList: MutableList<Kana> = ArrayList(),
    var voiceHwrHiraReviewList: MutableList<Kana> = ArrayList(),
    var voiceHwrKataTotalReviewList: MutableList<Kana> = ArrayList(),
    var voiceHwrKataReviewList: MutableList<Kana> = ArrayList(),
    var hiraHwrKataTotalReviewList: MutableList<Kana> = ArrayList(),
    var hiraHwrKataReviewList: MutableList<Kana> = ArrayList(),
    var kataHwrHiraTotalReviewList: MutableList<Kana> = ArrayList(),
    var kataHwrHiraReviewList: MutableList<Kana> = ArrayList(),
    var romajiHwrHiraTotalReviewList: MutableList<Kana> = ArrayList(),
    var romajiHwrHiraReviewList: MutableList<Kana> = ArrayList(),
    var romajiHwrKataTotalReviewList: MutableList<Kana> = ArrayList(),
    var romajiHwrKataReviewList: MutableList<Kana> = ArrayList(),
    var multiTestTotalReviewList: MutableList<Kana> = ArrayList(),
    var multiTestReviewList: MutableList<Kana> = ArrayList(),
)
