/*
 * Maps RecitePlan objects to rows of the RECITE_PLAN SQLite table for greenDAO, keyed by the text
 * column WORD_BOOK_ID, which the caller supplies rather than SQLite generating it. greenDAO's
 * AbstractDao calls bindValues to fill insert and update statements, and readEntity or readKey to
 * turn cursor rows back into objects. The Properties ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the cursor offsets must all stay aligned.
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
 * DAO for table {@link RecitePlan}.
*/
public class RecitePlanDao extends AbstractDao<RecitePlan, String> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "RECITE_PLAN";

    /**
     * Properties of entity RecitePlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key. Each ordinal equals the column
         * read at offset plus that ordinal in readEntity, and is one less than the bind index used
         * in bindValues.
         */
        public final static Property WordBookId= new Property(0, String.class, "wordBookId", true, "WORD_BOOK_ID");
        public final static Property WordBookName = new Property(1, String.class, "wordBookName", false, "WORD_BOOK_NAME");
        public final static Property TotalWordNum = new Property(2, int.class, "totalWordNum", false, "TOTAL_WORD_NUM");
        public final static Property DailyWordNum = new Property(3, int.class, "dailyWordNum", false, "DAILY_WORD_NUM");
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property Learning = new Property(6, boolean.class, "learning", false, "LEARNING");
        public final static Property TotalRecitedNum = new Property(7, int.class, "totalRecitedNum", false, "TOTAL_RECITED_NUM");
        public final static Property TodayRecitedNum = new Property(8, int.class, "todayRecitedNum", false, "TODAY_RECITED_NUM");
        public final static Property LastSyncTime = new Property(9, long.class, "lastSyncTime", false, "LAST_SYNC_TIME");
    }


    public RecitePlanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Use this form when the DAO belongs to a DaoSession; the one-argument form passes no session.
     */
    public RecitePlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so running it against an
        // existing schema does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become NOT NULL columns. WORD_BOOK_NAME, backed by a String, is the
        // only column that may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECITE_PLAN\" (" + //
                "\"WORD_BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: wordBookId
                "\"WORD_BOOK_NAME\" TEXT," + // 1: wordBookName
                "\"TOTAL_WORD_NUM\" INTEGER NOT NULL ," + // 2: totalWordNum
                "\"DAILY_WORD_NUM\" INTEGER NOT NULL ," + // 3: dailyWordNum
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"LEARNING\" INTEGER NOT NULL ," + // 6: learning
                "\"TOTAL_RECITED_NUM\" INTEGER NOT NULL ," + // 7: totalRecitedNum
                "\"TODAY_RECITED_NUM\" INTEGER NOT NULL ," + // 8: todayRecitedNum
                "\"LAST_SYNC_TIME\" INTEGER NOT NULL );"); // 9: lastSyncTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECITE_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecitePlan entity) {
        // Statements are reused, so the bindings must be cleared first. A null string is simply
        // left unbound, and without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // The id must be set before insert: a null id leaves this slot NULL, which the NOT NULL
        // primary key rejects.
        String wordBookId = entity.getWordBookId();
        if (wordBookId != null) {
            stmt.bindString(1, wordBookId);
        }
 
        String wordBookName = entity.getWordBookName();
        if (wordBookName != null) {
            stmt.bindString(2, wordBookName);
        }
        stmt.bindLong(3, entity.getTotalWordNum());
        stmt.bindLong(4, entity.getDailyWordNum());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        // The boolean is written as 1 or 0, and readEntity reads any nonzero value back as true.
        stmt.bindLong(7, entity.getLearning() ? 1L: 0L);
        stmt.bindLong(8, entity.getTotalRecitedNum());
        stmt.bindLong(9, entity.getTodayRecitedNum());
        stmt.bindLong(10, entity.getLastSyncTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecitePlan entity) {
        // Same bindings as the SQLiteStatement overload, but for greenDAO's Database wrapper.
        // Change the two together so both paths write identical rows.
        stmt.clearBindings();
 
        String wordBookId = entity.getWordBookId();
        if (wordBookId != null) {
            stmt.bindString(1, wordBookId);
        }
 
        String wordBookName = entity.getWordBookName();
        if (wordBookName != null) {
            stmt.bindString(2, wordBookName);
        }
        stmt.bindLong(3, entity.getTotalWordNum());
        stmt.bindLong(4, entity.getDailyWordNum());
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getLearning() ? 1L: 0L);
        stmt.bindLong(8, entity.getTotalRecitedNum());
        stmt.bindLong(9, entity.getTodayRecitedNum());
        stmt.bindLong(10, entity.getLastSyncTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity; a NULL cell yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RecitePlan readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 3,
        // wordBookId comes from column 3 and lastSyncTime from column 12. The arguments follow the
        // constructor's parameter order, which matches the column order.
        RecitePlan entity = new RecitePlan( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // wordBookId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wordBookName
            cursor.getInt(offset + 2), // totalWordNum
            cursor.getInt(offset + 3), // dailyWordNum
            cursor.getLong(offset + 4), // startTime
            cursor.getLong(offset + 5), // endTime
            cursor.getShort(offset + 6) != 0, // learning
            cursor.getInt(offset + 7), // totalRecitedNum
            cursor.getInt(offset + 8), // todayRecitedNum
            cursor.getLong(offset + 9) // lastSyncTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecitePlan entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor form and overwriting every field, the key included.
        entity.setWordBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWordBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotalWordNum(cursor.getInt(offset + 2));
        entity.setDailyWordNum(cursor.getInt(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setLearning(cursor.getShort(offset + 6) != 0);
        entity.setTotalRecitedNum(cursor.getInt(offset + 7));
        entity.setTodayRecitedNum(cursor.getInt(offset + 8));
        entity.setLastSyncTime(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(RecitePlan entity, long rowId) {
        // SQLite's internal rowid is ignored because the key is the caller-assigned wordBookId,
        // which is returned as is.
        return entity.getWordBookId();
    }
    
    @Override
    public String getKey(RecitePlan entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getWordBookId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecitePlan entity) {
        // Unlike getKey, this dereferences the entity directly, so the argument must not be null;
        // an empty string still counts as a key.
        return entity.getWordBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that loaded instances may be modified, which the in-place readEntity
        // relies on.
        return true;
    }
    
}
