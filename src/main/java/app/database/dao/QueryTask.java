package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.zenlazo.learn.app.common.base.BaseEntity;
import com.zenlazo.learn.app.dict.common.DWord;
import com.zenlazo.learn.app.word.common.StudyRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * kind 0 passes one DWord to WordDaoImpl.updateAdapter, and 1 passes an ArrayList to
 * KanaDaoImpl.deletionAdapter. Any other value reads one StudyRecord from the query held in arg.
 */
public final class QueryTask implements Callable {
    // Selects which DAO operation call() runs.
    public final int kind;
    public final Object dao;
    public final Object arg;

    public QueryTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.dao = obj;
        this.arg = obj2;
    }

    @Override
    public final Object call() {
        BaseEntity baseEntity = null;
        switch (this.kind) {
            case 0:
                WordDaoImpl wordDaoImpl = (WordDaoImpl) this.dao;
                RoomDatabase roomDatabase = wordDaoImpl.database;
                roomDatabase.b();
                try {
                    wordDaoImpl.updateAdapter.e((DWord) this.arg);
                    roomDatabase.k();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.h();
                }
            case 1:
                KanaDaoImpl kanaDaoImpl = (KanaDaoImpl) this.dao;
                RoomDatabase roomDatabase2 = kanaDaoImpl.database;
                roomDatabase2.b();
                try {
                    kanaDaoImpl.deletionAdapter.f((ArrayList) this.arg);
                    roomDatabase2.k();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.h();
                }
            default:
                // This read path makes none of the b(), k() and h() calls that the write paths
                // make.
                StudyRecordDaoImpl studyRecordDaoImpl = (StudyRecordDaoImpl) this.dao;
                RoomDatabase roomDatabase3 = studyRecordDaoImpl.database;
                androidx.room.l_2 query = (androidx.room.l_2) this.arg;
                Cursor cursor = roomDatabase3.j(query);
                try {
                    // Column positions are looked up by name once before reading, so the result
                    // does not depend on the query's column order.
                    int columnIndexOrThrow = b0.a_2.a(cursor, "studyTime");
                    int columnIndexOrThrow2 = b0.a_2.a(cursor, "duration");
                    int columnIndexOrThrow3 = b0.a_2.a(cursor, "recitedNum");
                    int columnIndexOrThrow4 = b0.a_2.a(cursor, "reviewedNum");
                    int columnIndexOrThrow5 = b0.a_2.a(cursor, "complete");
                    int columnIndexOrThrow6 = b0.a_2.a(cursor, "sync");
                    int columnIndexOrThrow7 = b0.a_2.a(cursor, "objectId");
                    // Only the first row is used. An empty result returns null.
                    if (cursor.moveToFirst()) {
                        long studyTime = cursor.getLong(columnIndexOrThrow);
                        long duration = cursor.getLong(columnIndexOrThrow2);
                        int recitedNum = cursor.getInt(columnIndexOrThrow3);
                        int reviewedNum = cursor.getInt(columnIndexOrThrow4);
                        int complete = cursor.getInt(columnIndexOrThrow5);
                        // sync is stored as an integer, and any non-zero value means true.
                        boolean sync = cursor.getInt(columnIndexOrThrow6) != 0;
                        BaseEntity baseEntity2 = new StudyRecord(studyTime, duration, recitedNum, reviewedNum, complete, sync);
                        // objectId may be NULL in the row, and the entity's objectId is then set
                        // to null.
                        baseEntity2.setObjectId(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                        baseEntity = baseEntity2;
                    }
                    return baseEntity;
                } finally {
                    // The cursor is closed and query.b() is called even when reading throws.
                    cursor.close();
                    query.b();
                }
        }
    }
}
