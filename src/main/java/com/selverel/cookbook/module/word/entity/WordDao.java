/*
 * Maps Word entities to and from the SQLite table WORD through greenDAO, with rowId as the key in
 * the "_id" column. Properties fixes the order of the 25 columns, and every other method depends
 * on that order: createTable declares the columns in it, bindValues writes entity fields to
 * statement parameters 1 to 25 (ordinal + 1), and the two readEntity methods read cursor columns
 * offset + 0 to offset + 24. Two converter instances turn partOfSpeech and exampleList into TEXT
 * on write and back on read. After an insert, updateKeyAfterInsert writes the new row id back into
 * the entity.
 */
package com.selverel.cookbook.module.word.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORD".
*/
public class WordDao extends AbstractDao<Word, Long> {

    /**
     * createTable and dropTable spell "WORD" literally rather than using this constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "WORD";

    /**
     * Properties of entity Word.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument is the column ordinal that the bind and read code hardcodes: for
         * example, Word at ordinal 3 is bound as parameter 4 and read from cursor column offset +
         * 3. Inserting or reordering a property therefore means renumbering every index below.
         */
        public final static Property RowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property WordId = new Property(1, String.class, "wordId", false, "WORD_ID");
        public final static Property WordbookId = new Property(2, String.class, "wordbookId", false, "WORDBOOK_ID");
        public final static Property Word = new Property(3, String.class, "word", false, "WORD");
        public final static Property Interpretation = new Property(4, String.class, "interpretation", false, "INTERPRETATION");
        public final static Property PartOfSpeech = new Property(5, String.class, "partOfSpeech", false, "PART_OF_SPEECH");
        public final static Property ExampleList = new Property(6, String.class, "exampleList", false, "EXAMPLE_LIST");
        public final static Property VoiceNetUri = new Property(7, String.class, "voiceNetUri", false, "VOICE_NET_URI");
        public final static Property VoiceLocalUri = new Property(8, String.class, "voiceLocalUri", false, "VOICE_LOCAL_URI");
        public final static Property Hanja = new Property(9, String.class, "hanja", false, "HANJA");
        public final static Property ForeignWords = new Property(10, String.class, "foreignWords", false, "FOREIGN_WORDS");
        public final static Property Romaji = new Property(11, String.class, "romaji", false, "ROMAJI");
        public final static Property Pronun = new Property(12, String.class, "pronun", false, "PRONUN");
        public final static Property Collect = new Property(13, Integer.class, "collect", false, "COLLECT");
        public final static Property StartTime = new Property(14, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(15, Long.class, "endTime", false, "END_TIME");
        /**
         * familiarity is a primitive int, so its column is NOT NULL and it is always bound, unlike
         * the nullable Integer counters around it.
         */
        public final static Property Familiarity = new Property(16, int.class, "familiarity", false, "FAMILIARITY");
        public final static Property FamiEndTime = new Property(17, Long.class, "famiEndTime", false, "FAMI_END_TIME");
        public final static Property ReviewType = new Property(18, Integer.class, "reviewType", false, "REVIEW_TYPE");
        public final static Property Review = new Property(19, Integer.class, "review", false, "REVIEW");
        public final static Property ErrorTimes = new Property(20, Integer.class, "errorTimes", false, "ERROR_TIMES");
        public final static Property ErrorShowTimes = new Property(21, Integer.class, "errorShowTimes", false, "ERROR_SHOW_TIMES");
        public final static Property ErrorEndTime = new Property(22, Long.class, "errorEndTime", false, "ERROR_END_TIME");
        public final static Property Easy = new Property(23, Integer.class, "easy", false, "EASY");
        /**
         * sync is a primitive boolean, stored as the INTEGER 1 or 0 in a NOT NULL column.
         */
        public final static Property Sync = new Property(24, boolean.class, "sync", false, "SYNC");
    }

    /**
     * These converters are used on both the write path (bindValues) and the read path
     * (readEntity), so a change to one direction of either converter must be matched in the other,
     * or stored rows will not read back.
     */
    private final PartOfSpeechConverter partOfSpeechConverter = new PartOfSpeechConverter();
    private final ExampleListConverter exampleListConverter = new ExampleListConverter();

    public WordDao(DaoConfig config) {
        super(config);
    }

    /**
     * This overload also receives the DaoSession, which is passed on to the greenDAO base class.
     */
    public WordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does nothing; without it,
        // SQLite reports an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only word, interpretation, familiarity and sync are NOT NULL, which matches the four
        // fields that bindValues binds without a null check. "_id INTEGER PRIMARY KEY" aliases
        // SQLite's rowid, so inserting with a NULL _id makes SQLite assign a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"WORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: rowId
                "\"WORD_ID\" TEXT," + // 1: wordId
                "\"WORDBOOK_ID\" TEXT," + // 2: wordbookId
                "\"WORD\" TEXT NOT NULL ," + // 3: word
                "\"INTERPRETATION\" TEXT NOT NULL ," + // 4: interpretation
                "\"PART_OF_SPEECH\" TEXT," + // 5: partOfSpeech
                "\"EXAMPLE_LIST\" TEXT," + // 6: exampleList
                "\"VOICE_NET_URI\" TEXT," + // 7: voiceNetUri
                "\"VOICE_LOCAL_URI\" TEXT," + // 8: voiceLocalUri
                "\"HANJA\" TEXT," + // 9: hanja
                "\"FOREIGN_WORDS\" TEXT," + // 10: foreignWords
                "\"ROMAJI\" TEXT," + // 11: romaji
                "\"PRONUN\" TEXT," + // 12: pronun
                "\"COLLECT\" INTEGER," + // 13: collect
                "\"START_TIME\" INTEGER," + // 14: startTime
                "\"END_TIME\" INTEGER," + // 15: endTime
                "\"FAMILIARITY\" INTEGER NOT NULL ," + // 16: familiarity
                "\"FAMI_END_TIME\" INTEGER," + // 17: famiEndTime
                "\"REVIEW_TYPE\" INTEGER," + // 18: reviewType
                "\"REVIEW\" INTEGER," + // 19: review
                "\"ERROR_TIMES\" INTEGER," + // 20: errorTimes
                "\"ERROR_SHOW_TIMES\" INTEGER," + // 21: errorShowTimes
                "\"ERROR_END_TIME\" INTEGER," + // 22: errorEndTime
                "\"EASY\" INTEGER," + // 23: easy
                "\"SYNC\" INTEGER NOT NULL );"); // 24: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Word entity) {
        // The statement is reused between entities, and null fields below are skipped rather than
        // bound. Without this clear, a null field would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();

        // A null rowId leaves parameter 1 unbound, which SQLite treats as NULL, so an insert gets
        // a new id from SQLite.
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String wordId = entity.getWordId();
        if (wordId != null) {
            stmt.bindString(2, wordId);
        }
 
        String wordbookId = entity.getWordbookId();
        if (wordbookId != null) {
            stmt.bindString(3, wordbookId);
        }
        // word and interpretation have no null check, so callers must set both before an insert or
        // update; this matches the NOT NULL columns.
        stmt.bindString(4, entity.getWord());
        stmt.bindString(5, entity.getInterpretation());
 
        PartOfSpeech partOfSpeech = entity.getPartOfSpeech();
        if (partOfSpeech != null) {
            // The part of speech is stored as whatever string the converter produces; a null part
            // of speech leaves the column NULL, and the converter is not called.
            stmt.bindString(6, partOfSpeechConverter.convertToDatabaseValue(partOfSpeech));
        }
 
        List<Example> exampleList = entity.getExampleList();
        if (exampleList != null) {
            // The whole example list goes into the single EXAMPLE_LIST column as one converted
            // string.
            stmt.bindString(7, exampleListConverter.convertToDatabaseValue(exampleList));
        }
 
        String voiceNetUri = entity.getVoiceNetUri();
        if (voiceNetUri != null) {
            stmt.bindString(8, voiceNetUri);
        }
 
        String voiceLocalUri = entity.getVoiceLocalUri();
        if (voiceLocalUri != null) {
            stmt.bindString(9, voiceLocalUri);
        }
 
        String hanja = entity.getHanja();
        if (hanja != null) {
            stmt.bindString(10, hanja);
        }
 
        String foreignWords = entity.getForeignWords();
        if (foreignWords != null) {
            stmt.bindString(11, foreignWords);
        }
 
        String romaji = entity.getRomaji();
        if (romaji != null) {
            stmt.bindString(12, romaji);
        }
 
        String pronun = entity.getPronun();
        if (pronun != null) {
            stmt.bindString(13, pronun);
        }
 
        Integer collect = entity.getCollect();
        if (collect != null) {
            // The Integer and Long fields here and below are unboxed and bound with bindLong; a
            // null value leaves the parameter NULL.
            stmt.bindLong(14, collect);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(15, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(16, endTime);
        }
        // Always bound, because familiarity is a primitive int.
        stmt.bindLong(17, entity.getFamiliarity());
 
        Long famiEndTime = entity.getFamiEndTime();
        if (famiEndTime != null) {
            stmt.bindLong(18, famiEndTime);
        }
 
        Integer reviewType = entity.getReviewType();
        if (reviewType != null) {
            stmt.bindLong(19, reviewType);
        }
 
        Integer review = entity.getReview();
        if (review != null) {
            stmt.bindLong(20, review);
        }
 
        Integer errorTimes = entity.getErrorTimes();
        if (errorTimes != null) {
            stmt.bindLong(21, errorTimes);
        }
 
        Integer errorShowTimes = entity.getErrorShowTimes();
        if (errorShowTimes != null) {
            stmt.bindLong(22, errorShowTimes);
        }
 
        Long errorEndTime = entity.getErrorEndTime();
        if (errorEndTime != null) {
            stmt.bindLong(23, errorEndTime);
        }
 
        Integer easy = entity.getEasy();
        if (easy != null) {
            stmt.bindLong(24, easy);
        }
        // The boolean is written as 1 or 0; readEntity reads any non-zero value back as true.
        stmt.bindLong(25, entity.getSync() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Word entity) {
        // Same binding as the DatabaseStatement overload above, but for Android's SQLiteStatement.
        // Any change to parameter order or null handling must be made in both. Here a null word or
        // interpretation makes bindString throw IllegalArgumentException.
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
 
        String wordId = entity.getWordId();
        if (wordId != null) {
            stmt.bindString(2, wordId);
        }
 
        String wordbookId = entity.getWordbookId();
        if (wordbookId != null) {
            stmt.bindString(3, wordbookId);
        }
        stmt.bindString(4, entity.getWord());
        stmt.bindString(5, entity.getInterpretation());
 
        PartOfSpeech partOfSpeech = entity.getPartOfSpeech();
        if (partOfSpeech != null) {
            stmt.bindString(6, partOfSpeechConverter.convertToDatabaseValue(partOfSpeech));
        }
 
        List<Example> exampleList = entity.getExampleList();
        if (exampleList != null) {
            stmt.bindString(7, exampleListConverter.convertToDatabaseValue(exampleList));
        }
 
        String voiceNetUri = entity.getVoiceNetUri();
        if (voiceNetUri != null) {
            stmt.bindString(8, voiceNetUri);
        }
 
        String voiceLocalUri = entity.getVoiceLocalUri();
        if (voiceLocalUri != null) {
            stmt.bindString(9, voiceLocalUri);
        }
 
        String hanja = entity.getHanja();
        if (hanja != null) {
            stmt.bindString(10, hanja);
        }
 
        String foreignWords = entity.getForeignWords();
        if (foreignWords != null) {
            stmt.bindString(11, foreignWords);
        }
 
        String romaji = entity.getRomaji();
        if (romaji != null) {
            stmt.bindString(12, romaji);
        }
 
        String pronun = entity.getPronun();
        if (pronun != null) {
            stmt.bindString(13, pronun);
        }
 
        Integer collect = entity.getCollect();
        if (collect != null) {
            stmt.bindLong(14, collect);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(15, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(16, endTime);
        }
        stmt.bindLong(17, entity.getFamiliarity());
 
        Long famiEndTime = entity.getFamiEndTime();
        if (famiEndTime != null) {
            stmt.bindLong(18, famiEndTime);
        }
 
        Integer reviewType = entity.getReviewType();
        if (reviewType != null) {
            stmt.bindLong(19, reviewType);
        }
 
        Integer review = entity.getReview();
        if (review != null) {
            stmt.bindLong(20, review);
        }
 
        Integer errorTimes = entity.getErrorTimes();
        if (errorTimes != null) {
            stmt.bindLong(21, errorTimes);
        }
 
        Integer errorShowTimes = entity.getErrorShowTimes();
        if (errorShowTimes != null) {
            stmt.bindLong(22, errorShowTimes);
        }
 
        Long errorEndTime = entity.getErrorEndTime();
        if (errorEndTime != null) {
            stmt.bindLong(23, errorEndTime);
        }
 
        Integer easy = entity.getEasy();
        if (easy != null) {
            stmt.bindLong(24, easy);
        }
        stmt.bindLong(25, entity.getSync() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the "_id" column, the first Word column at the given offset; a NULL value
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Word readEntity(Cursor cursor, int offset) {
        // offset is the cursor index where the Word columns start, so the same code can read a
        // cursor that has other columns before them; for example, with offset 5, the word column
        // is read at index 8. The constructor arguments must follow the Properties order.
        Word entity = new Word( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wordId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // wordbookId
            cursor.getString(offset + 3), // word
            cursor.getString(offset + 4), // interpretation
            cursor.isNull(offset + 5) ? null : partOfSpeechConverter.convertToEntityProperty(cursor.getString(offset + 5)), // partOfSpeech
            cursor.isNull(offset + 6) ? null : exampleListConverter.convertToEntityProperty(cursor.getString(offset + 6)), // exampleList
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voiceNetUri
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // voiceLocalUri
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hanja
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // foreignWords
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // romaji
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pronun
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // collect
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // startTime
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // endTime
            cursor.getInt(offset + 16), // familiarity
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // famiEndTime
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // reviewType
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // review
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // errorTimes
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // errorShowTimes
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // errorEndTime
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // easy
            cursor.getShort(offset + 24) != 0 // sync
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Word entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // path. Every field is overwritten, so a NULL column clears the value the entity held
        // before.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWordId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWordbookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWord(cursor.getString(offset + 3));
        entity.setInterpretation(cursor.getString(offset + 4));
        entity.setPartOfSpeech(cursor.isNull(offset + 5) ? null : partOfSpeechConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setExampleList(cursor.isNull(offset + 6) ? null : exampleListConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setVoiceNetUri(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVoiceLocalUri(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHanja(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setForeignWords(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRomaji(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPronun(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCollect(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setStartTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setEndTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setFamiliarity(cursor.getInt(offset + 16));
        entity.setFamiEndTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setReviewType(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setReview(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setErrorTimes(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setErrorShowTimes(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setErrorEndTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setEasy(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setSync(cursor.getShort(offset + 24) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Word entity) {
        // Returns null for a null entity instead of throwing. Otherwise it returns the rowId,
        // which is null until the entity has been inserted or loaded.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final Long updateKeyAfterInsert(Word entity, long rowId) {
        // Stores the id that SQLite assigned into the entity, so later updates and deletes on the
        // same object find its row.
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Word entity) {
        // Unlike getKey, this dereferences entity without a null check. A non-null rowId is taken
        // to mean the entity already has a row.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to perform update operations on Word rows through this
        // DAO.
        return true;
    }
    
}
