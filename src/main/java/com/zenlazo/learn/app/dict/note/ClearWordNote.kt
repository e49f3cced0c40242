/*
 * Clears a word's stored note in the local database when that word exists, and returns true
 * whether or not it was found.
 */
package com.zenlazo.learn.app.dict.note

import com.zenlazo.learn.app.database.AppDatabase

suspend fun clearWordNote(wordId: String): Boolean {
    val wordDao = AppDatabase.getInstance().wordDao()
    wordDao.getByObjectId(wordId)?.apply {
        note = ""
        wordDao.update(this)
    }
    return true
}
