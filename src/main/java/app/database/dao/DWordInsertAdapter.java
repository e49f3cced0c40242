/*
 * Turns one DWord into the positional parameters of an INSERT OR REPLACE statement on the DWord
 * table. Room gets the SQL from createQuery(), and bind() fills it in. Nullable text goes in as it
 * is. Nested objects and most lists become JSON text, and tags become one comma-joined string.
 * Numbers and the boolean go in as integers. InsertTask drives it for one entity through acquire,
 * bind and release, and UpdateTask hands it a whole list through insert(), in both cases inside a
 * transaction.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.zenlazo.learn.app.database.AppDatabase_Impl;
import com.zenlazo.learn.app.dict.common.DComponents;
import com.zenlazo.learn.app.dict.common.DExchange;
import com.zenlazo.learn.app.dict.common.DInter;
import com.zenlazo.learn.app.dict.common.DWord;

import java.util.List;

import app.database.converter.StringListConverter;

/**
 * Writes one DWord into the 41 placeholders of the statement from createQuery(). Each bind index must equal
 * its column's position in that column list, or values land in the wrong columns without any
 * error.
 */
public final class DWordInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * The DAO that built this adapter; bind() reads its converters field on every call.
     */
    public final WordDaoImpl dao;

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        // The cast throws ClassCastException unless item is a DWord; a list insert still reaches
        // here one entity at a time.
        DWord entity = (DWord) item;
        // Nullable text columns all follow this pattern: a null getter result binds SQL NULL, and
        // anything else binds the string unchanged.
        if (entity.getEntry() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getEntry());
        }
        if (entity.getWord() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getWord());
        }
        // num goes through bindLong with no NULL branch, so this adapter never writes NULL into
        // that column.
        stmt.bindLong(3, entity.getNum());
        if (entity.getSword() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getSword());
        }
        if (entity.getRomaja() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getRomaja());
        }
        if (entity.getPronun() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getPronun());
        }
        if (entity.getHanja() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getHanja());
        }
        if (entity.getForeign() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getForeign());
        }
        if (entity.getInter() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getInter());
        }
        StringListConverter stringListConverter = dao.converters;
        List<DInter> simpleInters = entity.getSimpleInters();
        // Gson writes the whole DInter list as one JSON array string, so column 10 holds every
        // element's fields in a single text value.
        String json = new Gson().toJson(simpleInters);
        if (json == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, json);
        }
        if (entity.getSource() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, entity.getSource());
        }
        DExchange exchange = entity.getExchange();
        // DExchange is stored the same way, as one JSON object string rather than as separate
        // columns.
        String json2 = new Gson().toJson(exchange);
        if (json2 == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, json2);
        }
        List<String> tags = entity.getTags();
        // Tags are comma-joined rather than JSON: a list of a and b becomes "a,b", an empty list
        // becomes an empty string, and only a null list gives NULL.
        String str = tags == null ? null : String.join(",", tags);
        if (str == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, str);
        }
        if (entity.getMemorySkill() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, entity.getMemorySkill());
        }
        // List fields that go through toJson get NULL when the result is null.
        String colloc = StringListConverter.toJson(entity.getCollocation());
        if (colloc == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, colloc);
        }
        String ony = StringListConverter.toJson(entity.getSynonym());
        if (ony == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, ony);
        }
        String antonym = StringListConverter.toJson(entity.getAntonym());
        if (antonym == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, antonym);
        }
        String derivative = StringListConverter.toJson(entity.getDerivative());
        if (derivative == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, derivative);
        }
        String similar = StringListConverter.toJson(entity.getSimilar());
        if (similar == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, similar);
        }
        String etymology = StringListConverter.toJson(entity.getEtymology());
        if (etymology == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, etymology);
        }
        // Components go through Gson like exchange, landing as JSON text in column 21.
        DComponents components = entity.getComponents();
        String json3 = new Gson().toJson(components);
        if (json3 == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, json3);
        }
        // sameWord and examFrq use the same list converter as columns 15 to 20, with the same NULL
        // rule.
        String sameWord = StringListConverter.toJson(entity.getSameWord());
        if (sameWord == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, sameWord);
        }
        String examFrq = StringListConverter.toJson(entity.getExamFrq());
        if (examFrq == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, examFrq);
        }
        // nikl and freq, like the numeric columns at 3, 34 to 37 and 39, bind through bindLong
        // with no NULL branch.
        stmt.bindLong(24, entity.getNikl());
        stmt.bindLong(25, entity.getFreq());
        String item1 = StringListConverter.toJson(entity.getItem1());
        if (item1 == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, item1);
        }
        String item2 = StringListConverter.toJson(entity.getItem2());
        if (item2 == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, item2);
        }
        String item3 = StringListConverter.toJson(entity.getItem3());
        if (item3 == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, item3);
        }
        String item4 = StringListConverter.toJson(entity.getItem4());
        if (item4 == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, item4);
        }
        String item5 = StringListConverter.toJson(entity.getItem5());
        if (item5 == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, item5);
        }
        String item6 = StringListConverter.toJson(entity.getItem6());
        if (item6 == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, item6);
        }
        // Columns 32 and 33 have no NULL branch: whatever StringListConverter.toJson returns for
        // inters and krInters goes straight to bindString.
        stmt.bindString(32, StringListConverter.toJson(entity.getInters()));
        stmt.bindString(33, StringListConverter.toJson(entity.getKrInters()));
        stmt.bindLong(34, entity.getSound());
        stmt.bindLong(35, entity.getSoundZh());
        stmt.bindLong(36, entity.getLevel());
        stmt.bindLong(37, entity.getVersion());
        if (entity.getNote() == null) {
            stmt.bindNull(38);
        } else {
            stmt.bindString(38, entity.getNote());
        }
        stmt.bindLong(39, entity.getCount());
        // SQLite has no boolean type, so def is stored as 1 for true and 0 for false.
        stmt.bindLong(40, entity.getDef() ? 1 : 0);
        // objectId is the last column and is also the key that DWordUpdateAdapter matches in its
        // WHERE clause.
        if (entity.getObjectId() == null) {
            stmt.bindNull(41);
        } else {
            stmt.bindString(41, entity.getObjectId());
        }
    }

    /**
     * The statement has 41 columns and 41 placeholders. A new column needs an entry here, one more
     * placeholder, and a bind at the same index in bind(). OR REPLACE means an insert that hits an
     * existing unique or primary key deletes the old row and writes this one.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `DWord` (`entry`,`word`,`num`,`sword`,`romaja`,`pronun`,`hanja`,`foreign`,`inter`,`simpleInters`,`source`,`exchange`,`tags`,`memorySkill`,`collocation`,`synonym`,`antonym`,`derivative`,`similar`,`etymology`,`components`,`sameWord`,`examFrq`,`nikl`,`freq`,`item1`,`item2`,`item3`,`item4`,`item5`,`item6`,`inters`,`krInters`,`sound`,`soundZh`,`level`,`version`,`note`,`count`,`def`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Room needs the database to compile and cache the shared statement; the DAO reference is kept
     * for bind().
     */
    public DWordInsertAdapter(WordDaoImpl dao, AppDatabase_Impl __db) {
        super(__db);
        this.dao = dao;
    }
}
