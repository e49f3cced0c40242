/*
 * Room update adapter for Word. createQuery supplies a 22-placeholder UPDATE, and bind fills those
 * placeholders from one Word in column order, with objectId last as the WHERE key.
 */
package app.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlazo.learn.app.word.common.Word

/** Updates a Word row by objectId, binding every column of the Word table. */
class WordUpdateAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<Word>(db) {
    /**
     * OR ABORT makes a constraint conflict fail this statement and surface as an exception; there
     * are 21 SET placeholders plus one for the WHERE.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `Word` SET `no` = ?,`wordId` = ?,`bookId` = ?,`startTime` = ?,`endTime` = ?,`familiarity` = ?,`errorTimes` = ?,`errorReviewTimes` = ?,`collect` = ?,`easy` = ?,`review` = ?,`sync` = ?,`planId` = ?,`word` = ?,`item1` = ?,`item2` = ?,`item3` = ?,`item4` = ?,`item5` = ?,`item6` = ?,`objectId` = ? WHERE `objectId` = ?"

    override fun bind(stmt: SupportSQLiteStatement, w: Word) {
        // Order must match the placeholders exactly: objectId appears twice, as the SET value and
        // as the WHERE key, and sync is stored as 1 or 0.
        val values = listOf(
            w.no, w.wordId, w.bookId, w.startTime, w.endTime, w.familiarity, w.errorTimes,
            w.errorReviewTimes, w.collect, w.easy, w.review, if (w.sync) 1 else 0, w.planId, w.word,
            w.item1, w.item2, w.item3, w.item4, w.item5, w.item6, w.objectId, w.objectId,
        )
        values.forEachIndexed { i, v ->
            when (v) {
                // SQLite placeholders are 1-based, so list index 0 binds ?1; any Number goes
                // through toLong, anything else through toString.
                null -> stmt.bindNull(i + 1)
                is Number -> stmt.bindLong(i + 1, v.toLong())
                else -> stmt.bindString(i + 1, v.toString())
            }
        }
    }
}
