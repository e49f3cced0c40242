/*
 * Implements WordDao2 for the word table over AppDatabase_Impl, running each call as a Callable
 * through CoroutinesRoom.execute. It reuses the KanaWordInsertAdapter and
 * KanaWordUpdateDeleteAdapter classes, built here with a second argument of 1 instead of the 0
 * that KanaDaoImpl passes. It also adds a word-specific update adapter and a delete statement
 * adapter. insertAll, deleteAll and delete wrap their work in an explicit transaction, while
 * deleteList and updateList call their adapter directly. findByPlanId maps each matching row to a
 * Word using small column-reading helpers.
 */
package app.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.CursorUtil
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.word.common.Word
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class WordDaoImpl2(
    @JvmField val database: AppDatabase_Impl,
) : WordDao2 {
    @JvmField val insertionAdapter: KanaWordInsertAdapter

    @JvmField val deletionAdapter: KanaWordUpdateDeleteAdapter

    @JvmField val wordUpdateAdapter: WordUpdateAdapter

    @JvmField val wordDeleteAdapter: WordDeleteAdapter

    init {
        this.insertionAdapter = KanaWordInsertAdapter(database, 1)
        this.deletionAdapter = KanaWordUpdateDeleteAdapter(database, 1)
        this.wordUpdateAdapter = WordUpdateAdapter(database)
        this.wordDeleteAdapter = WordDeleteAdapter(database)
    }

    override suspend fun insertAll(list: ArrayList<Word>): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(list)
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }

    })

    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            // The statement is acquired before the transaction and released in finally after
            // endTransaction. This way the adapter's shared statement is returned even if
            // executeUpdateDelete throws.
            val _stmt: SupportSQLiteStatement = wordDeleteAdapter.acquire()
            database.beginTransaction()
            try {
              _stmt.executeUpdateDelete()
              database.setTransactionSuccessful()
              Unit
            } finally {
              database.endTransaction()
              wordDeleteAdapter.release(_stmt)
            }

    })

    override suspend fun findByPlanId(planId: String?): List<Word> {
        val _sql: String = "SELECT * FROM word where planId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null planId binds SQL NULL, and planId = NULL is never true in SQL. So
        // findByPlanId(null) returns an empty list, even for rows whose planId is NULL.
        if (planId == null) {
          _statement.bindNull(_argIndex)
        } else {
          _statement.bindString(_argIndex, planId)
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<Word>> {
          val _cursor: Cursor = database.query(_statement)
          try {
            // Text columns are read with a null check and may come back as null (objectId then as "").
            val _c = { name: String -> CursorUtil.getColumnIndexOrThrow(_cursor, name) }
            // Unlike KanaDaoImpl, indexes are not cached before the loop: each helper call repeats
            // the name lookup for every row.
            val _str = { name: String -> _c(name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) } }
            val _int = { name: String -> _cursor.getInt(_c(name)) }
            val _long = { name: String -> _cursor.getLong(_c(name)) }
            val _result: MutableList<Word> = ArrayList<Word>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              // Arguments must follow the Word constructor order. sync is stored as an integer,
              // and any nonzero value becomes true.
              val _item = Word(_int("no"), _str("wordId"), _str("bookId"), _long("startTime"), _long("endTime"),
                  _int("familiarity"), _int("errorTimes"), _int("errorReviewTimes"), _int("collect"), _int("easy"),
                  _int("review"), _int("sync") != 0, _str("planId"), _str("word"), _str("item1"), _str("item2"),
                  _str("item3"), _str("item4"), _str("item5"), _str("item6"))
              _item.objectId = _str("objectId") ?: ""
              _result.add(_item)
            }
            _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        })
    }

    override suspend fun deleteList(list: List<Word>): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            // Passes the whole list to deletionAdapter.handleMultiple in one call, with no
            // transaction opened in this method.
            deletionAdapter.handleMultiple(list); Unit

    })

    override suspend fun updateList(list: List<Word>): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            wordUpdateAdapter.handleMultiple(list); Unit

    })

    override suspend fun delete(word: Word): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handle(word)
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }

    })


}
