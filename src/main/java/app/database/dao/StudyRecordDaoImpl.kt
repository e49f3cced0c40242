/*
 * Implements StudyRecordDao over AppDatabase_Impl, running every call as a Callable through
 * CoroutinesRoom.execute. insert goes through insertionAdapter. update and replaceAll both go
 * through the StudyRecordUpdateAdapter held in deletionAdapter, for one record or for a whole
 * list. The two reads share the same mapping from columns to StudyRecord: getAll returns a bounded
 * batch of rows whose sync column is 0, and findByStudyTime returns the single row matching a
 * studyTime key, or null. Only replaceAll opens an explicit transaction around its adapter call.
 */
package app.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.word.common.StudyRecord
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class StudyRecordDaoImpl(
    @JvmField val database: AppDatabase_Impl,
) : StudyRecordDao {
    @JvmField val insertionAdapter: StudyRecordInsertAdapter

    @JvmField val deletionAdapter: StudyRecordUpdateAdapter

    init {
        insertionAdapter = StudyRecordInsertAdapter(database)
        deletionAdapter = StudyRecordUpdateAdapter(database)
    }

    /**
     * Runs on Room's write path because of the true flag, with no explicit transaction around the
     * single insert.
     */
    override suspend fun insert(studyRecord: StudyRecord): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            insertionAdapter.insert(studyRecord)

    })

    /**
     * deletionAdapter holds a StudyRecordUpdateAdapter, and this call passes the single record to
     * that adapter's handle.
     */
    override suspend fun update(studyRecord: StudyRecord): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            deletionAdapter.handle(studyRecord); Unit

    })

    override suspend fun getAll(): List<StudyRecord> {
        // Fetches at most 60 rows whose sync column is 0. For example, with 150 such rows one call
        // returns 60, and a row stops appearing only once its sync value is no longer 0.
        val _sql: String = "SELECT * FROM studyRecord where sync = 0 limit 60"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<StudyRecord>> {
          val _cursor: Cursor = database.query(_statement)
          try {
            // The studyTime column fills the index variable named for the id and becomes the first
            // constructor argument.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime")
            val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfRecitedNum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "recitedNum")
            val _cursorIndexOfReviewedNum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewedNum")
            val _cursorIndexOfComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "complete")
            val _cursorIndexOfSync: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sync")
            val _cursorIndexOfObjectId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId")
            val _result: MutableList<StudyRecord> = ArrayList<StudyRecord>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: StudyRecord
              val _tmpStudyTime: Long
              _tmpStudyTime = _cursor.getLong(_cursorIndexOfId)
              val _tmpDuration: Long
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
              val _tmpRecitedNum: Int
              _tmpRecitedNum = _cursor.getInt(_cursorIndexOfRecitedNum)
              val _tmpReviewedNum: Int
              _tmpReviewedNum = _cursor.getInt(_cursorIndexOfReviewedNum)
              val _tmpComplete: Int
              _tmpComplete = _cursor.getInt(_cursorIndexOfComplete)
              val _tmpSync: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfSync)
              // sync is stored as an integer, and any nonzero value becomes true. Every row from
              // this query has 0 here, so the flag is false.
              _tmpSync = _tmp != 0
              _item =
                  StudyRecord(_tmpStudyTime,_tmpDuration,_tmpRecitedNum,_tmpReviewedNum,_tmpComplete,_tmpSync)
              val _tmpObjectId: String?
              if (_cursor.isNull(_cursorIndexOfObjectId)) {
                _tmpObjectId = null
              } else {
                _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId)
              }
              // objectId is assigned after construction, and a NULL column becomes an empty
              // string.
              _item.objectId = _tmpObjectId ?: ""
              _result.add(_item)
            }
            _result
          } finally {
            // Closing the cursor and releasing the pooled statement in finally keeps both from
            // leaking when mapping throws.
            _cursor.close()
            _statement.release()
          }
        })
    }

    /**
     * Wraps handleMultiple in one transaction, so if it throws on any record, the changes already
     * applied to earlier records in the list are rolled back.
     */
    override suspend fun replaceAll(studyRecord: List<StudyRecord>): Unit = CoroutinesRoom.execute(database, true,
        Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handleMultiple(studyRecord)
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
            }

    })

    override suspend fun findByStudyTime(studyTime: Long): StudyRecord? {
        // limit 1 caps the result at one row even if several rows share this studyTime. Which of
        // those rows comes back is then unspecified.
        val _sql: String = "SELECT * FROM studyRecord where studyTime = ? limit 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // Bind indexes start at 1, matching the single placeholder reserved by acquire(_sql, 1).
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, studyTime)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<StudyRecord?> {
          val _cursor: Cursor = database.query(_statement)
          try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "studyTime")
            val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfRecitedNum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "recitedNum")
            val _cursorIndexOfReviewedNum: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewedNum")
            val _cursorIndexOfComplete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "complete")
            val _cursorIndexOfSync: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sync")
            val _cursorIndexOfObjectId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId")
            val _result: StudyRecord?
            if (_cursor.moveToFirst()) {
              val _item: StudyRecord
              val _tmpStudyTime: Long
              _tmpStudyTime = _cursor.getLong(_cursorIndexOfId)
              val _tmpDuration: Long
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
              val _tmpRecitedNum: Int
              _tmpRecitedNum = _cursor.getInt(_cursorIndexOfRecitedNum)
              val _tmpReviewedNum: Int
              _tmpReviewedNum = _cursor.getInt(_cursorIndexOfReviewedNum)
              val _tmpComplete: Int
              _tmpComplete = _cursor.getInt(_cursorIndexOfComplete)
              val _tmpSync: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfSync)
              _tmpSync = _tmp != 0
              _item =
                  StudyRecord(_tmpStudyTime,_tmpDuration,_tmpRecitedNum,_tmpReviewedNum,_tmpComplete,_tmpSync)
              val _tmpObjectId: String?
              if (_cursor.isNull(_cursorIndexOfObjectId)) {
                _tmpObjectId = null
              } else {
                _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId)
              }
              _item.objectId = _tmpObjectId ?: ""
              _result = _item
            } else {
              _result = null
            }
            _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        })
    }


}
