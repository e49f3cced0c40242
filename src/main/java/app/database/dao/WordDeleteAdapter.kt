/*
 * Room shared statement that deletes every row of the Word table when executed, with no
 * parameters.
 */
package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Empties the Word table (WordDao2.deleteAll). */
class WordDeleteAdapter(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String = "DELETE FROM `Word`"
}
