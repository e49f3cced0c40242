package com.zenlazo.learn.app.word.common

/** Result of saving a quick-voice review of word in reviewType; message tells the failure. */
data class VoiceReviewResult(val success: Boolean, val reviewType: Int, val word: Word, val message: String)
