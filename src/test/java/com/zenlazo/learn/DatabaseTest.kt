/*
 * Writes rows through the DAOs of the app's singleton database and reads them back, checking each
 * table's conflict and filter rules: kana keeps the first row for a repeated id, words are found
 * by plan, only unsynced study records are returned, and dictionary words are replaced, keep their
 * list columns and can be cleared. The whole check runs in runBlocking because the DAO calls are
 * suspending.
 */
package com.zenlazo.learn

import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.StudyRecord
import com.zenlazo.learn.app.word.common.Word
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own database (AppDatabase.getInstance(), the checked-in AppDatabase_Impl) through its DAOs. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    @Test
    fun daosWriteAndReadBackAsTheRulesSay() = runBlocking {
        val db = AppDatabase.getInstance()
        // Kana: insert-or-ignore keeps the first row
        val kana = Kana(1, "あ", "ア", "a").apply { objectId = "k1" }
        db.kanaDao().insertAll(arrayListOf(kana))
        // The copy has the same objectId "k1" but romaji "x"; the read-back still shows "a".
        db.kanaDao().insertAll(arrayListOf(kana.copy(romaji = "x").apply { objectId = "k1" }))
        assertEquals(listOf("a"), db.kanaDao().getAll().map { it.romaji })
        // Word: by plan
        val word = Word(1, "w", "b", planId = "p", word = "x").apply { objectId = "w1" }
        db.wordDao2().insertAll(arrayListOf(word, word.copy(planId = "q").apply { objectId = "w2" }))
        // Of w1 in plan "p" and w2 in plan "q", only w1 comes back.
        assertEquals(listOf("w1"), db.wordDao2().findByPlanId("p").map { it.objectId })
        // StudyRecord: only unsynced records are queued
        db.studyRecordDao().insert(StudyRecord(100, 5, 1, 2, 0, false).apply { objectId = "s1" })
        db.studyRecordDao().insert(StudyRecord(200, 5, 1, 2, 0, true).apply { objectId = "s2" })
        // s1 has false in its last argument and s2 true; only s1 is returned.
        assertEquals(listOf("s1"), db.studyRecordDao().getAll().map { it.objectId })
        // DWord: insert-or-replace, list column read back, clear
        val dWord = DWord("e", "사과", 1, null, null, null, null, null, "apple", null, null, null, mutableListOf("t"), null, null,
            null, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null, null, mutableListOf(),
            mutableListOf(), 0, 0, 0, 0, null, 0, false).apply { objectId = "d1" }
        db.wordDao().insert(dWord)
        // The same objectId "d1" arrives again with inter "apple2", and the read-back shows the
        // newer value.
        db.wordDao().insertAll(listOf(dWord.copy(inter = "apple2").apply { objectId = "d1" }))
        assertEquals("apple2", db.wordDao().getByObjectId("d1")?.inter)
        // The tags list written as ["t"] comes back equal, so the column survives the round trip.
        assertEquals(listOf("t"), db.wordDao().getByObjectId("d1")?.tags)
        db.wordDao().clearAll()
        assertNull(db.wordDao().getByObjectId("d1"))
    }
}
