/*
 * Maps KoreanConversation to the KOREAN_CONVERSATION SQLite table through greenDAO, using the text
 * id as the key. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor offsets all follow one shared order. Bind index = ordinal + 1, because statement
 * parameters start at 1, and cursor column = offset + ordinal. Adding or moving a field means
 * updating all four places and the entity constructor together. Write statements pass through the
 * two identical bindValues overloads, and reads come back through readKey and readEntity.
 */
package com.selverel.cookbook.module.conversation;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selverel.cookbook.module.word.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KOREAN_CONVERSATION".
 */
public class KoreanConversationDao extends AbstractDao<KoreanConversation, String> {

    /**
     * The table name string also appears in quoted form in createTable and dropTable, so a rename
     * must touch those too.
     */
    public static final String TABLENAME = "KOREAN_CONVERSATION";

    /**
     * Properties of entity KoreanConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only idProperty has the primary-key flag set to true; it maps to the ID TEXT PRIMARY KEY
         * column.
         */
        public final static Property idProperty = new Property(0, String.class, "id", true, "ID");
        public final static Property sentenceProperty = new Property(1, String.class, "sentence", false, "SENTENCE");
        public final static Property romajiProperty = new Property(2, String.class, "romaji", false, "ROMAJI");
        public final static Property interpretationProperty = new Property(3, String.class, "interpretation", false, "INTERPRETATION");
        public final static Property voiceNetUriProperty = new Property(4, String.class, "voiceNetUri", false, "VOICE_NET_URI");
        public final static Property voiceLocalUriProperty = new Property(5, String.class, "voiceLocalUri", false, "VOICE_LOCAL_URI");
        /**
         * group and state use the primitive int, matching their NOT NULL INTEGER columns and the
         * unconditional bindLong calls.
         */
        public final static Property groupProperty = new Property(6, int.class, "group", false, "GROUP");
        public final static Property stateProperty = new Property(7, int.class, "state", false, "STATE");
    }


    public KoreanConversationDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form lets the DAO belong to a DaoSession for identity scope and session
     * operations.
     */
    public KoreanConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS ", so calling it
        // on an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"KOREAN_CONVERSATION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SENTENCE\" TEXT," + // 1: sentence
                "\"ROMAJI\" TEXT," + // 2: romaji
                "\"INTERPRETATION\" TEXT," + // 3: interpretation
                "\"VOICE_NET_URI\" TEXT," + // 4: voiceNetUri
                "\"VOICE_LOCAL_URI\" TEXT," + // 5: voiceLocalUri
                "\"GROUP\" INTEGER NOT NULL ," + // 6: group
                "\"STATE\" INTEGER NOT NULL );"); // 7: state
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KOREAN_CONVERSATION\"";
        db.execSQL(sql);
    }

    /**
     * Binds against the platform SQLiteStatement. Its logic must stay identical to the
     * DatabaseStatement overload below, which serves the greenDAO wrapper.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KoreanConversation entity) {
        // Clearing first matters because statements are reused: a null string is simply not bound,
        // so without this a stale value from the previous entity would be written instead of NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(2, sentence);
        }

        String romaji = entity.getRomaji();
        if (romaji != null) {
            stmt.bindString(3, romaji);
        }

        String interpretation = entity.getInterpretation();
        if (interpretation != null) {
            stmt.bindString(4, interpretation);
        }

        String voiceNetUri = entity.getVoiceNetUri();
        if (voiceNetUri != null) {
            stmt.bindString(5, voiceNetUri);
        }

        String voiceLocalUri = entity.getVoiceLocalUri();
        if (voiceLocalUri != null) {
            stmt.bindString(6, voiceLocalUri);
        }
        // Ints are widened to long because SQLite binds integers as 64-bit; for example group 3 is
        // bound as 3L at parameter 7.
        stmt.bindLong(7, entity.getGroup());
        stmt.bindLong(8, entity.getState());
    }

    /**
     * Same bindings as the overload above, but through greenDAO's database abstraction.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KoreanConversation entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String sentence = entity.getSentence();
        if (sentence != null) {
            stmt.bindString(2, sentence);
        }

        String romaji = entity.getRomaji();
        if (romaji != null) {
            stmt.bindString(3, romaji);
        }

        String interpretation = entity.getInterpretation();
        if (interpretation != null) {
            stmt.bindString(4, interpretation);
        }

        String voiceNetUri = entity.getVoiceNetUri();
        if (voiceNetUri != null) {
            stmt.bindString(5, voiceNetUri);
        }

        String voiceLocalUri = entity.getVoiceLocalUri();
        if (voiceLocalUri != null) {
            stmt.bindString(6, voiceLocalUri);
        }
        stmt.bindLong(7, entity.getGroup());
        stmt.bindLong(8, entity.getState());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, so a joined query whose entity columns start at
        // 8 reads the key from column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity. Each text column is checked with isNull so SQL NULL becomes a Java
     * null, while the two int columns are read directly because the schema forbids NULL there.
     */
    @Override
    public KoreanConversation readEntity(Cursor cursor, int offset) {
        KoreanConversation entity = new KoreanConversation( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sentence
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // romaji
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // interpretation
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voiceNetUri
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // voiceLocalUri
                cursor.getInt(offset + 6), // group
                cursor.getInt(offset + 7) // state
        );
        return entity;
    }

    /**
     * Refills an existing instance in place, which greenDAO uses when refreshing a cached entity;
     * the column order must match the constructor version.
     */
    @Override
    public void readEntity(Cursor cursor, KoreanConversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSentence(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRomaji(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInterpretation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVoiceNetUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVoiceLocalUri(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup(cursor.getInt(offset + 6));
        entity.setState(cursor.getInt(offset + 7));
    }

    /**
     * The key is the caller-supplied text id, not the SQLite rowid, so the rowid is ignored and
     * the id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(KoreanConversation entity, long rowId) {
        return entity.getId();
    }

    /**
     * Null-tolerant, unlike hasKey, which reads getId without a check and so expects a non-null
     * entity.
     */
    @Override
    public String getKey(KoreanConversation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KoreanConversation entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO's update and refresh operations on this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
