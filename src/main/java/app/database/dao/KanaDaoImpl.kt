/*
 * Implements KanaDao over AppDatabase_Impl by turning each suspend call into a Callable that runs
 * through CoroutinesRoom.execute. Writes go through two adapters built once in init: inserts use
 * insertionAdapter, and single and bulk deletes use deletionAdapter. insertAll and delete wrap
 * their adapter call in an explicit begin, success and end transaction, so an exception from the
 * adapter rolls the whole call back. getAll reads every row of the kana table through a pooled
 * RoomSQLiteQuery and maps each cursor row into a Kana by column name.
 */
package app.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.kana.common.Kana
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class KanaDaoImpl(
    @JvmField val database: AppDatabase_Impl,
) : KanaDao {
    @JvmField val insertionAdapter: KanaWordInsertAdapter

    @JvmField val deletionAdapter: KanaWordUpdateDeleteAdapter

    init {
        insertionAdapter = KanaWordInsertAdapter(database, 0)
        deletionAdapter = KanaWordUpdateDeleteAdapter(database, 0)
    }

    /**
     * The true flag marks this as a write, so Room runs the block on its transaction executor
     * unless the caller is already inside a transaction.
     */
    override suspend fun insertAll(list: ArrayList<Kana>): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(list)
                // Reached only if insert returns normally. If it throws, this line is skipped and
                // endTransaction in the finally rolls back every row inserted so far; for example,
                // a failure on the third of five items keeps none of them.
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }

    })

    /**
     * Loads every row with no filter or ordering clause, so the list order is whatever SQLite
     * returns. An empty table yields an empty list.
     */
    override suspend fun getAll(): List<Kana> {
        val _sql: String = "SELECT * FROM kana"
        // The 0 reserves no bind arguments. The query object comes from Room's pool and must be
        // released once the cursor is finished.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<Kana>> {
          val _cursor: Cursor = database.query(_statement)
          try {
            // Column positions are resolved by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw, and the whole read fails. The no column supplies the
            // id.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "no")
            val _cursorIndexOfHiragana: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hiragana")
            val _cursorIndexOfKatakana: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "katakana")
            val _cursorIndexOfRomaji: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "romaji")
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfAssociate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "associate")
            val _cursorIndexOfSource: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "source")
            val _cursorIndexOfExample: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "example")
            val _cursorIndexOfStartTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime")
            val _cursorIndexOfEndTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime")
            val _cursorIndexOfFamiliarity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "familiarity")
            val _cursorIndexOfErrorTimes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "errorTimes")
            val _cursorIndexOfErrorReviewTimes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "errorReviewTimes")
            val _cursorIndexOfCollect: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "collect")
            val _cursorIndexOfEasy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "easy")
            val _cursorIndexOfReview: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "review")
            val _cursorIndexOfObjectId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId")
            // Sized from the row count so the list does not need to grow while it fills.
            val _result: MutableList<Kana> = ArrayList<Kana>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: Kana
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpHiragana: String?
              if (_cursor.isNull(_cursorIndexOfHiragana)) {
                _tmpHiragana = null
              } else {
                _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana)
              }
              val _tmpKatakana: String?
              if (_cursor.isNull(_cursorIndexOfKatakana)) {
                _tmpKatakana = null
              } else {
                _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana)
              }
              val _tmpRomaji: String?
              if (_cursor.isNull(_cursorIndexOfRomaji)) {
                _tmpRomaji = null
              } else {
                _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji)
              }
              val _tmpType: Int
              _tmpType = _cursor.getInt(_cursorIndexOfType)
              val _tmpAssociate: String?
              if (_cursor.isNull(_cursorIndexOfAssociate)) {
                _tmpAssociate = null
              } else {
                _tmpAssociate = _cursor.getString(_cursorIndexOfAssociate)
              }
              val _tmpSource: String?
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null
              } else {
                _tmpSource = _cursor.getString(_cursorIndexOfSource)
              }
              val _tmpExample: String?
              if (_cursor.isNull(_cursorIndexOfExample)) {
                _tmpExample = null
              } else {
                _tmpExample = _cursor.getString(_cursorIndexOfExample)
              }
              val _tmpStartTime: Long
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
              val _tmpEndTime: Long
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
              val _tmpFamiliarity: Int
              _tmpFamiliarity = _cursor.getInt(_cursorIndexOfFamiliarity)
              val _tmpErrorTimes: Int
              _tmpErrorTimes = _cursor.getInt(_cursorIndexOfErrorTimes)
              val _tmpErrorReviewTimes: Int
              _tmpErrorReviewTimes = _cursor.getInt(_cursorIndexOfErrorReviewTimes)
              val _tmpCollect: Int
              _tmpCollect = _cursor.getInt(_cursorIndexOfCollect)
              val _tmpEasy: Int
              _tmpEasy = _cursor.getInt(_cursorIndexOfEasy)
              val _tmpReview: Int
              _tmpReview = _cursor.getInt(_cursorIndexOfReview)
              // Arguments follow the Kana parameter order: id, hiragana, katakana, romaji, type,
              // associate, source, example, the two times, then the counters. Swapping two columns
              // of the same type would still compile.
              _item =
                  Kana(_tmpId,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpType,_tmpAssociate,_tmpSource,_tmpExample,_tmpStartTime,_tmpEndTime,_tmpFamiliarity,_tmpErrorTimes,_tmpErrorReviewTimes,_tmpCollect,_tmpEasy,_tmpReview)
              val _tmpObjectId: String?
              if (_cursor.isNull(_cursorIndexOfObjectId)) {
                _tmpObjectId = null
              } else {
                _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId)
              }
              // objectId is not a constructor parameter, so it is set afterwards, and a NULL
              // column becomes an empty string rather than null.
              _item.objectId = _tmpObjectId ?: ""
              _result.add(_item)
            }
            _result
          } finally {
            // This runs even when mapping throws, closing the cursor and returning the statement
            // to the pool. The statement must not be used after release.
            _cursor.close()
            _statement.release()
          }
        })
    }

    /**
     * Uses the same transaction pattern as insertAll: handle runs for this one Kana and is rolled
     * back if it throws.
     */
    override suspend fun delete(kana: Kana): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handle(kana)
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }

    })

    /**
     * Hands the whole list to handleMultiple in a single call. Unlike delete, this method issues
     * no beginTransaction.
     */
    override suspend fun deleteAll(list: ArrayList<Kana>): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            deletionAdapter.handleMultiple(list); Unit

    })

}
