/*
 * Room insertion adapter for StudyRecord rows. createQuery() gives a 7-column INSERT OR REPLACE,
 * and bind() fills the placeholders from one record in the same order. A record that conflicts
 * with a stored one on a unique constraint replaces it.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.word.common.StudyRecord;

public final class StudyRecordInsertAdapter
extends EntityInsertionAdapter {
    public StudyRecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `StudyRecord` (`studyTime`,`duration`,`recitedNum`,`reviewedNum`,`complete`,`sync`,`objectId`) VALUES (?,?,?,?,?,?,?)";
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
        // objectId is the last column and may be null, in which case it is stored as SQL NULL.
        if (record.getObjectId() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, record.getObjectId());
        }
    }
}
