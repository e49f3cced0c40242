package app.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import b0.a_2
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.kana.common.Kana
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class KanaDaoImpl(
    private val `__db`: AppDatabase_Impl,
) : KanaDao {
    private val __insertionAdapterOfKana: KanaWordInsertAdapter

    private val __deletionAdapterOfKana: KanaWordUpdateDeleteAdapter

    init {
        // The same two adapter classes also serve WordDaoImpl2, which passes 1 here instead of 0.
        __insertionAdapterOfKana = KanaWordInsertAdapter(__db, 0)
        __deletionAdapterOfKana = KanaWordUpdateDeleteAdapter(`__db`, 0)
    }

    /**
     * inTransaction = true makes Room run the insert on its transaction executor and suspend the
     * caller until it completes.
     */
    override suspend fun insertAll(list: ArrayList<Kana>): Unit = CoroutinesRoom.execute(__db, true,
        Callable {
            __insertionAdapterOfKana.insert(list)

    })

    override suspend fun getAll(): List<Kana> {
        val _sql: String = "SELECT * FROM kana"
        // Acquired from Room's shared query pool; the finally block hands it back with release().
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<Kana>> {
          val _cursor: Cursor = __db.query(_statement)
          try {
            // The column is named "no", not "id"; its value feeds the first Kana constructor
            // argument.
            val _cursorIndexOfId: Int = a_2.a(_cursor, "no")
            val _cursorIndexOfHiragana: Int = a_2.a(_cursor, "hiragana")
            val _cursorIndexOfKatakana: Int = a_2.a(_cursor, "katakana")
            val _cursorIndexOfRomaji: Int = a_2.a(_cursor, "romaji")
            val _cursorIndexOfType: Int = a_2.a(_cursor, "type")
            val _cursorIndexOfAssociate: Int = a_2.a(_cursor, "associate")
            val _cursorIndexOfSource: Int = a_2.a(_cursor, "source")
            val _cursorIndexOfExample: Int = a_2.a(_cursor, "example")
            val _cursorIndexOfStartTime: Int = a_2.a(_cursor, "startTime")
            val _cursorIndexOfEndTime: Int = a_2.a(_cursor, "endTime")
            val _cursorIndexOfFamiliarity: Int = a_2.a(_cursor, "familiarity")
            val _cursorIndexOfErrorTimes: Int = a_2.a(_cursor, "errorTimes")
            val _cursorIndexOfErrorReviewTimes: Int = a_2.a(_cursor, "errorReviewTimes")
            val _cursorIndexOfCollect: Int = a_2.a(_cursor, "collect")
            val _cursorIndexOfEasy: Int = a_2.a(_cursor, "easy")
            val _cursorIndexOfReview: Int = a_2.a(_cursor, "review")
            val _cursorIndexOfObjectId: Int = a_2.a(_cursor, "objectId")
            // Capacity is preset to the row count; an empty table yields an empty list, never
            // null.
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
              // objectId is not a Kana constructor argument, so it is assigned after construction.
              _item =
                  Kana(_tmpId,_tmpHiragana,_tmpKatakana,_tmpRomaji,_tmpType,_tmpAssociate,_tmpSource,_tmpExample,_tmpStartTime,_tmpEndTime,_tmpFamiliarity,_tmpErrorTimes,_tmpErrorReviewTimes,_tmpCollect,_tmpEasy,_tmpReview)
              val _tmpObjectId: String?
              if (_cursor.isNull(_cursorIndexOfObjectId)) {
                _tmpObjectId = null
              } else {
                _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId)
              }
              _item.objectId = _tmpObjectId
              _result.add(_item)
            }
            _result
          } finally {
            // Runs even if mapping a row throws, so the cursor is always closed and the pooled
            // statement released.
            _cursor.close()
            _statement.release()
          }
        })
    }

    override suspend fun delete(kana: Kana): Unit = CoroutinesRoom.execute(__db, true,
        Callable {
            // endTransaction in the finally rolls the delete back unless setTransactionSuccessful
            // was reached.
            __db.beginTransaction()
            try {
                __deletionAdapterOfKana.e(kana)
                __db.setTransactionSuccessful()
                Unit
            } finally {
                __db.endTransaction()
            }

    })

    override suspend fun deleteAll(list: ArrayList<Kana>): Unit = CoroutinesRoom.execute(__db, true,
        Callable {
            __deletionAdapterOfKana.f(list)

    })

}
