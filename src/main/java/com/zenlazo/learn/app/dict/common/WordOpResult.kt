/*
 * Outcome of a word operation, with a success flag, an id, a note and an error message.
 */
package com.zenlazo.learn.app.dict.common

class WordOpResult(
    val isSuccess : Boolean,
    val id: String,
    val note: String,
    val errorMsg: String) {
    constructor(word: String,note: String) : this(true, word, note, "")
}
