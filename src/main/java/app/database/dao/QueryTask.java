/*
 * Runs one of three DAO operations, chosen by kind, against a DAO passed as a plain Object. Kind 0
 * updates one DWord and kind 1 deletes a list of kana rows. Each of those runs inside a
 * transaction that is marked successful only if the adapter returns normally, and both return
 * Unit. Any other kind executes a prepared RoomSQLiteQuery and maps its first row to a
 * StudyRecord, returning null when the result is empty.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.zenlazo.learn.app.common.base.BaseEntity;
import com.zenlazo.learn.app.dict.common.DWord;
import com.zenlazo.learn.app.word.common.StudyRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class QueryTask implements Callable {
    // Selects which DAO operation call() runs.
    public final int kind;
    /**
     * This must be the DAO class that the chosen kind casts to, or call() throws
     * ClassCastException.
     */
    public final Object dao;
    /**
     * A DWord for kind 0, an ArrayList for kind 1, and a RoomSQLiteQuery for any other kind.
     */
    public final Object arg;

    public QueryTask(Object dao, int kind, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        // This stays null unless the cursor has a row, so an empty result makes the read path
        // return null.
        BaseEntity baseEntity = null;
        switch (this.kind) {
            case 0:
                WordDaoImpl wordDaoImpl = (WordDaoImpl) this.dao;
                RoomDatabase roomDatabase = wordDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    wordDaoImpl.updateAdapter.handle((DWord) this.arg);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                KanaDaoImpl kanaDaoImpl = (KanaDaoImpl) this.dao;
                RoomDatabase roomDatabase2 = kanaDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    // handleMultiple runs the delete once for each element of the list inside this
                    // single transaction.
                    kanaDaoImpl.deletionAdapter.handleMultiple((ArrayList) this.arg);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            default:
                // This read path makes none of the beginTransaction(), setTransactionSuccessful() and endTransaction() calls that the write paths
                // make.
                StudyRecordDaoImpl studyRecordDaoImpl = (StudyRecordDaoImpl) this.dao;
                RoomDatabase roomDatabase3 = studyRecordDaoImpl.database;
                androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.arg;
                // The SQL and its bound arguments arrive already prepared in arg; this task only
                // executes and then releases it.
                Cursor cursor = roomDatabase3.query(query);
                try {
                    // Each lookup throws if the result set lacks that column, so the query must
                    // select all seven of these names.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "studyTime");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "recitedNum");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewedNum");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "sync");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
                    // Only the first row is mapped and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        long studyTime = cursor.getLong(columnIndexOrThrow);
                        long duration = cursor.getLong(columnIndexOrThrow2);
                        int recitedNum = cursor.getInt(columnIndexOrThrow3);
                        int reviewedNum = cursor.getInt(columnIndexOrThrow4);
                        int complete = cursor.getInt(columnIndexOrThrow5);
                        // sync is stored as an integer, and any non-zero value, not just 1, reads
                        // as true.
                        boolean sync = cursor.getInt(columnIndexOrThrow6) != 0;
                        BaseEntity baseEntity2 = new StudyRecord(studyTime, duration, recitedNum, reviewedNum, complete, sync);
                        // A SQL NULL objectId stays null rather than becoming an empty string.
                        baseEntity2.setObjectId(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                        baseEntity = baseEntity2;
                    }
                    return baseEntity;
                } finally {
                    // The cursor is closed and query.release() is called even when reading throws.
                    cursor.close();
                    query.release();
                }
        }
    }
}
