package app.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import b0.a_2
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.word.common.Word
import java.util.concurrent.Callable

/**
 * Room access to the word table. It shares the insert and delete adapter classes with KanaDaoImpl,
 * passing 1 where that class passes 0.
 */
@Suppress("UNCHECKED_CAST")
class WordDaoImpl2(
    private val `__db`: AppDatabase_Impl,
) : WordDao2 {
    private val __insertionAdapterOfWord: KanaWordInsertAdapter

    private val __deletionAdapterOfWord: KanaWordUpdateDeleteAdapter

    private val __wordUpdateAdapter: WordUpdateAdapter

    private val __wordDeleteAdapter: WordDeleteAdapter

    init {
        this.__insertionAdapterOfWord = KanaWordInsertAdapter(__db, 1)
        this.__deletionAdapterOfWord = KanaWordUpdateDeleteAdapter(__db, 1)
        this.__wordUpdateAdapter = WordUpdateAdapter(__db)
        this.__wordDeleteAdapter = WordDeleteAdapter(__db)
    }

    override suspend fun insertAll(list: ArrayList<Word>): Unit = CoroutinesRoom.execute(__db, true,
        Callable {
            __insertionAdapterOfWord.insert(list)

    })

    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true,
        Callable {
            // The statement comes from the adapter and must go back through release. The finally
            // does this after the transaction ends, even when the delete throws.
            val _stmt: SupportSQLiteStatement = __wordDeleteAdapter.acquire()
            __db.beginTransaction()
            try {
              // No argument is bound, so the adapter's statement alone decides which rows are
              // removed.
              _stmt.executeUpdateDelete()
              __db.setTransactionSuccessful()
              Unit
            } finally {
              __db.endTransaction()
              __wordDeleteAdapter.release(_stmt)
            }

    })

    override suspend fun findByPlanId(planId: String?): List<Word> {
        // Exact match on planId. With no ORDER BY, the row order is not defined.
        val _sql: String = "SELECT * FROM word where planId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null planId binds SQL NULL. Because NULL = NULL is never true, the query then returns
        // an empty list.
        if (planId == null) {
          _statement.bindNull(_argIndex)
        } else {
          _statement.bindString(_argIndex, planId)
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<Word>> {
          val _cursor: Cursor = __db.query(_statement)
          try {
            // id, audioBingUrl and objectId are read with a null check and may come back as null.
            val _cursorIndexOfId: Int = a_2.a(_cursor, "id")
            val _cursorIndexOfPlanId: Int = a_2.a(_cursor, "planId")
            val _cursorIndexOfSpelling: Int = a_2.a(_cursor, "spelling")
            val _cursorIndexOfAudioBingUrl: Int = a_2.a(_cursor, "audioBingUrl")
            val _cursorIndexOfAudioYoudaoUrl: Int = a_2.a(_cursor, "audioYoudaoUrl")
            val _cursorIndexOfSentenceAudioUrl: Int = a_2.a(_cursor, "sentenceAudioUrl")
            val _cursorIndexOfContent: Int = a_2.a(_cursor, "content")
            val _cursorIndexOfStartTime: Int = a_2.a(_cursor, "startTime")
            val _cursorIndexOfEndTime: Int = a_2.a(_cursor, "endTime")
            val _cursorIndexOfErrorTimes: Int = a_2.a(_cursor, "errorTimes")
            val _cursorIndexOfErrorReviewTimes: Int = a_2.a(_cursor, "errorReviewTimes")
            val _cursorIndexOfTotalReviewTimes: Int = a_2.a(_cursor, "totalReviewTimes")
            val _cursorIndexOfCollect: Int = a_2.a(_cursor, "collect")
            val _cursorIndexOfEasy: Int = a_2.a(_cursor, "easy")
            val _cursorIndexOfReview: Int = a_2.a(_cursor, "review")
            val _cursorIndexOfReviewStep: Int = a_2.a(_cursor, "reviewStep")
            val _cursorIndexOfReviewTime: Int = a_2.a(_cursor, "reviewTime")
            val _cursorIndexOfReviewStatus: Int = a_2.a(_cursor, "reviewStatus")
            val _cursorIndexOfStudySequence: Int = a_2.a(_cursor, "studySequence")
            val _cursorIndexOfObjectId: Int = a_2.a(_cursor, "objectId")
            val _cursorIndexOfPlanIsChoiceness: Int = a_2.a(_cursor, "planIsChoiceness")
            // Capacity is preset to the row count; no matches yields an empty list, never null.
            val _result: MutableList<Word> = ArrayList<Word>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: Word
              val _tmpId: String?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId)
              }
              val _tmpPlanId: String
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId)
              val _tmpSpelling: String
              _tmpSpelling = _cursor.getString(_cursorIndexOfSpelling)
              val _tmpAudioBingUrl: String?
              if (_cursor.isNull(_cursorIndexOfAudioBingUrl)) {
                _tmpAudioBingUrl = null
              } else {
                _tmpAudioBingUrl = _cursor.getString(_cursorIndexOfAudioBingUrl)
              }
              val _tmpAudioYoudaoUrl: String
              _tmpAudioYoudaoUrl = _cursor.getString(_cursorIndexOfAudioYoudaoUrl)
              val _tmpSentenceAudioUrl: String
              _tmpSentenceAudioUrl = _cursor.getString(_cursorIndexOfSentenceAudioUrl)
              val _tmpContent: String
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
              val _tmpStartTime: Long
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
              val _tmpEndTime: Long
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
              val _tmpErrorTimes: Int
              _tmpErrorTimes = _cursor.getInt(_cursorIndexOfErrorTimes)
              val _tmpErrorReviewTimes: Int
              _tmpErrorReviewTimes = _cursor.getInt(_cursorIndexOfErrorReviewTimes)
              val _tmpTotalReviewTimes: Int
              _tmpTotalReviewTimes = _cursor.getInt(_cursorIndexOfTotalReviewTimes)
              val _tmpCollect: Int
              _tmpCollect = _cursor.getInt(_cursorIndexOfCollect)
              val _tmpEasy: Int
              _tmpEasy = _cursor.getInt(_cursorIndexOfEasy)
              val _tmpReview: Int
              _tmpReview = _cursor.getInt(_cursorIndexOfReview)
              val _tmpReviewStep: Int
              _tmpReviewStep = _cursor.getInt(_cursorIndexOfReviewStep)
              val _tmpReviewTime: Long
              _tmpReviewTime = _cursor.getLong(_cursorIndexOfReviewTime)
              val _tmpReviewStatus: Int
              _tmpReviewStatus = _cursor.getInt(_cursorIndexOfReviewStatus)
              val _tmpStudySequence: Int
              _tmpStudySequence = _cursor.getInt(_cursorIndexOfStudySequence)
              val _tmpObjectId: String?
              if (_cursor.isNull(_cursorIndexOfObjectId)) {
                _tmpObjectId = null
              } else {
                _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId)
              }
              val _tmpPlanIsChoiceness: Int
              _tmpPlanIsChoiceness = _cursor.getInt(_cursorIndexOfPlanIsChoiceness)
              // Unlike Kana and StudyRecord, Word takes objectId in its constructor. These 21
              // arguments must stay in the constructor's order.
              _item =
                  Word(_tmpId,_tmpPlanId,_tmpSpelling,_tmpAudioBingUrl,_tmpAudioYoudaoUrl,_tmpSentenceAudioUrl,_tmpContent,_tmpStartTime,_tmpEndTime,_tmpErrorTimes,_tmpErrorReviewTimes,_tmpTotalReviewTimes,_tmpCollect,_tmpEasy,_tmpReview,_tmpReviewStep,_tmpReviewTime,_tmpReviewStatus,_tmpStudySequence,_tmpObjectId,_tmpPlanIsChoiceness)
              _result.add(_item)
            }
            _result
          } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled query is
            // returned.
            _cursor.close()
            _statement.release()
          }
        })
    }

    override suspend fun deleteList(list: List<Word>): Unit = CoroutinesRoom.execute(__db, true,
        Callable {
            __deletionAdapterOfWord.f(list)

    })

    /**
     * Runs on Room's transaction executor; the adapter receives the whole list in one call.
     */
    override suspend fun updateList(list: List<Word>): Unit = CoroutinesRoom.execute(__db, true,
        Callable {
            __wordUpdateAdapter.f(list)

    })

    override suspend fun delete(word: Word): Unit = CoroutinesRoom.execute(__db, true,
        Callable {
            // endTransaction in the finally rolls back unless setTransactionSuccessful was
            // reached.
            __db.beginTransaction()
            try {
                __wordUpdateAdapter.e(word)
                __db.setTransactionSuccessful()
                Unit
            } finally {
                __db.endTransaction()
            }

    })


}
