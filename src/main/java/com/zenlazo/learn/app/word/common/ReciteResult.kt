package com.zenlazo.learn.app.word.common

/** Result of saving a word's study state; message tells the failure. */
data class ReciteResult(val success: Boolean, val word: Word, val message: String)
