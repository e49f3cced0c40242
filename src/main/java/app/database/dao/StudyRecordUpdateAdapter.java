/*
 * Room update adapter for StudyRecord rows located by objectId. createQuery() gives an UPDATE OR
 * ABORT with seven SET placeholders plus one in the WHERE clause, and bind() fills all eight from
 * one record in that order.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.word.common.StudyRecord;

public final class StudyRecordUpdateAdapter
extends EntityDeletionOrUpdateAdapter {
    public StudyRecordUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `StudyRecord` SET `studyTime` = ?,`duration` = ?,`recitedNum` = ?,`reviewedNum` = ?,`complete` = ?,`sync` = ?,`objectId` = ? WHERE `objectId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        StudyRecord record = (StudyRecord)object;
        supportSQLiteStatement.bindLong(1, record.getStudyTime());
        supportSQLiteStatement.bindLong(2, record.getDuration());
        supportSQLiteStatement.bindLong(3, record.getRecitedNum());
        supportSQLiteStatement.bindLong(4, record.getReviewedNum());
        supportSQLiteStatement.bindLong(5, record.getComplete());
        // sync is written as 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(6, record.getSync() ? 1L : 0L);
        if (record.getObjectId() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, record.getObjectId());
        }
        // objectId is bound again for the WHERE clause, and the SET binding at index 7 writes the
        // same value back, so the key does not change. A null objectId matches no row, since =
        // NULL is never true.
        if (record.getObjectId() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, record.getObjectId());
        }
    }
}
