/*
 * greenDAO mapping between PunchInfo and the PUNCH_INFO table, keyed by the Long rowId stored in
 * _id. The column order in createTable, the bind indices 1 to 7, the cursor offsets 0 to 6 and the
 * Properties ordinals all describe the same sequence, so a change to one has to be made in all of
 * them. On insert a null rowId stays unbound so SQLite assigns one, and updateKeyAfterInsert
 * writes it back to the entity.
 */
package com.selverel.cookbook.module.word.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PunchInfoDao extends AbstractDao<PunchInfo, Long> {

    public static final String TABLENAME = "PUNCH_INFO";

    public PunchInfoDao(DaoConfig config) {
        super(config);
    }

    public PunchInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, calling this on an existing table does nothing instead of failing.
     * _id as INTEGER PRIMARY KEY is SQLite's rowid alias, and besides it only USER_ID may hold
     * NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUNCH_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"USER_ID\" TEXT," +
                "\"PUNCH_TIME\" INTEGER NOT NULL ," +
                "\"NEW_WORD_NUM\" INTEGER NOT NULL ," +
                "\"REVIEW_WORD_NUM\" INTEGER NOT NULL ," +
                "\"PUNCH_DAYS\" INTEGER NOT NULL ," +
                "\"PUNCH_DURATION\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists true, dropping a missing table does nothing instead of failing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNCH_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stat, PunchInfo entity) {
        // Clears the bindings left from the statement's previous use, so a null rowId or userId
        // binds as NULL instead of keeping the last entity's value.
        stat.clearBindings();

        Long rowId = entity.getRowId();
        // A rowId left unbound is NULL, which lets SQLite pick the next rowid on insert.
        if (rowId != null) {
            stat.bindLong(1, rowId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stat.bindString(2, userId);
        }
        // The primitive fields are bound every time, with the ints widened to long.
        stat.bindLong(3, entity.getPunchTime());
        stat.bindLong(4, entity.getNewWordNum());
        stat.bindLong(5, entity.getReviewWordNum());
        stat.bindLong(6, entity.getPunchDays());
        stat.bindLong(7, entity.getPunchDuration());
    }

    /**
     * The same binding for greenDAO's Database statement wrapper; both overloads have to stay in
     * step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stat, PunchInfo entity) {
        stat.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stat.bindLong(1, rowId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stat.bindString(2, userId);
        }
        stat.bindLong(3, entity.getPunchTime());
        stat.bindLong(4, entity.getNewWordNum());
        stat.bindLong(5, entity.getReviewWordNum());
        stat.bindLong(6, entity.getPunchDays());
        stat.bindLong(7, entity.getPunchDuration());
    }

    @Override
    public Long getKey(PunchInfo entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PunchInfo entity) {
        // Calls the getter directly, so entity must not be null here, unlike in getKey.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated by key.
        return true;
    }

    @Override
    public PunchInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0, column 2 is
        // PUNCH_TIME.
        PunchInfo entity = new PunchInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getLong(offset + 2), // punchTime
                cursor.getInt(offset + 3), // newWordNum
                cursor.getInt(offset + 4), // reviewWordNum
                cursor.getInt(offset + 5), // punchDays
                cursor.getInt(offset + 6) // punchDuration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PunchInfo entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor
        // path.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPunchTime(cursor.getLong(offset + 2));
        entity.setNewWordNum(cursor.getInt(offset + 3));
        entity.setReviewWordNum(cursor.getInt(offset + 4));
        entity.setPunchDays(cursor.getInt(offset + 5));
        entity.setPunchDuration(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(PunchInfo entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each ordinal equals the cursor offset and the bind index minus one; rowId is the only
     * property marked as primary key.
     */
    public static class Properties {
        public final static Property rowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property userId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property punchTime = new Property(2, long.class, "punchTime", false, "PUNCH_TIME");
        public final static Property newWordNum = new Property(3, int.class, "newWordNum", false, "NEW_WORD_NUM");
        public final static Property reviewWordNum = new Property(4, int.class, "reviewWordNum", false, "REVIEW_WORD_NUM");
        public final static Property punchDays = new Property(5, int.class, "punchDays", false, "PUNCH_DAYS");
        public final static Property punchDuration = new Property(6, int.class, "punchDuration", false, "PUNCH_DURATION");
    }

}
