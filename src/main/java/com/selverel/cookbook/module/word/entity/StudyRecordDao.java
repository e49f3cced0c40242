/*
 * Maps StudyRecord objects to the STUDY_RECORD table for greenDAO, keyed by a Long stored in the
 * _id column. The key is left null on insert so SQLite generates it, and updateKeyAfterInsert
 * copies the generated id back into the object. Property ordinals, the CREATE TABLE order, the
 * bind indexes (ordinal plus one) and the cursor offsets must stay aligned across all methods.
 */
package com.selverel.cookbook.module.word.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table {@link StudyRecord}.
*/
public class StudyRecordDao extends AbstractDao<StudyRecord, Long> {

    public static final String TABLENAME = "STUDY_RECORD";

    /**
     * Properties of entity StudyRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key maps to the column named _id, not one derived from the field name, so queries
         * should reference this Property rather than spelling out a column name.
         */
        public final static Property RowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, long.class, "endTime", false, "END_TIME");
        public final static Property NewWordNum = new Property(3, int.class, "newWordNum", false, "NEW_WORD_NUM");
        public final static Property ReviewWordNum = new Property(4, int.class, "reviewWordNum", false, "REVIEW_WORD_NUM");
        public final static Property StudyType = new Property(5, int.class, "studyType", false, "STUDY_TYPE");
        public final static Property IsSync = new Property(6, boolean.class, "isSync", false, "IS_SYNC");
    }


    public StudyRecordDao(DaoConfig config) {
        super(config);
    }
    
    public StudyRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so inserting NULL there
        // produces a fresh id, normally one above the current largest.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: rowId
                "\"START_TIME\" INTEGER NOT NULL ," + // 1: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 2: endTime
                "\"NEW_WORD_NUM\" INTEGER NOT NULL ," + // 3: newWordNum
                "\"REVIEW_WORD_NUM\" INTEGER NOT NULL ," + // 4: reviewWordNum
                "\"STUDY_TYPE\" INTEGER NOT NULL ," + // 5: studyType
                "\"IS_SYNC\" INTEGER NOT NULL );"); // 6: isSync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyRecord entity) {
        // Clearing matters most for the key: when rowId is null, slot 1 stays unbound and
        // therefore NULL, so SQLite assigns a new id instead of reusing the previous entity's.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getNewWordNum());
        stmt.bindLong(5, entity.getReviewWordNum());
        stmt.bindLong(6, entity.getStudyType());
        stmt.bindLong(7, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyRecord entity) {
        // Must mirror the SQLiteStatement overload exactly; this one serves greenDAO's Database
        // wrapper.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getNewWordNum());
        stmt.bindLong(5, entity.getReviewWordNum());
        stmt.bindLong(6, entity.getStudyType());
        stmt.bindLong(7, entity.getIsSync() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the boxed id from the first column of the entity's range, or null when that cell
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudyRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the StudyRecord constructor's parameter order, which matches the column
        // order shifted by offset. isSync is true for any nonzero stored value.
        StudyRecord entity = new StudyRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.getLong(offset + 1), // startTime
            cursor.getLong(offset + 2), // endTime
            cursor.getInt(offset + 3), // newWordNum
            cursor.getInt(offset + 4), // reviewWordNum
            cursor.getInt(offset + 5), // studyType
            cursor.getShort(offset + 6) != 0 // isSync
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudyRecord entity, int offset) {
        // Overwrites every field of the given instance, the key included, from the same column
        // positions as the constructor form.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setEndTime(cursor.getLong(offset + 2));
        entity.setNewWordNum(cursor.getInt(offset + 3));
        entity.setReviewWordNum(cursor.getInt(offset + 4));
        entity.setStudyType(cursor.getInt(offset + 5));
        entity.setIsSync(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StudyRecord entity, long rowId) {
        // Writes the generated id back into the entity, so hasKey becomes true and later updates
        // find the row. For example, inserting with rowId null into a table whose largest _id is
        // 41 leaves rowId at 42.
        entity.setRowId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudyRecord entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyRecord entity) {
        // A null rowId means the record has not been inserted yet; the entity itself must not be
        // null.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that instances can be modified after loading, which the in-place
        // readEntity and updateKeyAfterInsert both rely on.
        return true;
    }
    
}
