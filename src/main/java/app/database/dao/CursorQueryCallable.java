package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.gson.Gson;
import com.zenlazo.learn.app.common.base.BaseEntity;
import com.zenlazo.learn.app.dict.common.DComponents;
import com.zenlazo.learn.app.dict.common.DExchange;
import com.zenlazo.learn.app.dict.common.DWord;
import com.zenlazo.learn.app.word.common.Word;

import converter.ComponentsTypeToken;
import converter.ExchangeTypeToken;
import converter.StringListConverter;
import converter.StringListTypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import reflect.TypeHolder;
import util.CursorColumns;

/**
 * Runs one of three DAO operations chosen by kind. Owner and payload are untyped and cast per
 * kind, so a mismatched pair fails with ClassCastException only when call() runs.
 */
public final class CursorQueryCallable implements Callable {
    // 0 loads a single DWord, 1 loads a list of Words, any other value inserts Words
    public final int kind;
    /**
     * Must be a WordDaoImpl2 for every kind except 0, and a WordDaoImpl for kind 0.
     */
    public final Object owner;
    /**
     * An ArrayList of Word for the insert, and a RoomSQLiteQuery for both loads; the loads call
     * b() on it after the cursor closes.
     */
    public final Object payload;

    public CursorQueryCallable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Any value other than 0 or 1 matches default, even though default is listed first. Case 0
        // is empty and last, so it leaves the switch and runs the single DWord load below.
        switch (this.kind) {
            default: {
                WordDaoImpl2 wordDaoImpl2 = (WordDaoImpl2) this.owner;
                RoomDatabase roomDatabase = wordDaoImpl2.database;
                roomDatabase.b();
                // h() sits in finally, so it runs whether e() or k() throws; k() is reached only
                // when e() returns normally.
                try {
                    wordDaoImpl2.insertionAdapter.e((ArrayList) this.payload);
                    roomDatabase.k();
                    // The insert yields no data, so the Kotlin Unit singleton is the return value.
                    return Unit.INSTANCE;
                }
                finally {
                    roomDatabase.h();
                }
            }
            case 1: {
                RoomDatabase roomDatabase = ((WordDaoImpl2) this.owner).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.payload;
                Cursor cursor = roomDatabase.query(query);
                // Whatever happens while reading rows, finally closes the cursor and then calls
                // b() on the query.
                try {
                    // Indices are resolved by name once before the loop, so the query's column
                    // order need not match this list.
                    int noIndex = CursorColumns.getColumnIndex(cursor, "no");
                    int wordIdIndex = CursorColumns.getColumnIndex(cursor, "wordId");
                    int bookIdIndex = CursorColumns.getColumnIndex(cursor, "bookId");
                    int startTimeIndex = CursorColumns.getColumnIndex(cursor, "startTime");
                    int endTimeIndex = CursorColumns.getColumnIndex(cursor, "endTime");
                    int familiarityIndex = CursorColumns.getColumnIndex(cursor, "familiarity");
                    int errorTimesIndex = CursorColumns.getColumnIndex(cursor, "errorTimes");
                    int errorReviewTimesIndex = CursorColumns.getColumnIndex(cursor, "errorReviewTimes");
                    int collectIndex = CursorColumns.getColumnIndex(cursor, "collect");
                    int easyIndex = CursorColumns.getColumnIndex(cursor, "easy");
                    int reviewIndex = CursorColumns.getColumnIndex(cursor, "review");
                    int syncIndex = CursorColumns.getColumnIndex(cursor, "sync");
                    int planIdIndex = CursorColumns.getColumnIndex(cursor, "planId");
                    int wordIndex = CursorColumns.getColumnIndex(cursor, "word");
                    int item1Index = CursorColumns.getColumnIndex(cursor, "item1");
                    int item2Index = CursorColumns.getColumnIndex(cursor, "item2");
                    int item3Index = CursorColumns.getColumnIndex(cursor, "item3");
                    int item4Index = CursorColumns.getColumnIndex(cursor, "item4");
                    int item5Index = CursorColumns.getColumnIndex(cursor, "item5");
                    int item6Index = CursorColumns.getColumnIndex(cursor, "item6");
                    int objectIdIndex = CursorColumns.getColumnIndex(cursor, "objectId");
                    // Sized to the row count; an empty result returns an empty list, never null.
                    ArrayList<Word> words = new ArrayList<Word>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Numeric columns skip the isNull check, while text columns map SQL NULL
                        // to Java null.
                        int no = cursor.getInt(noIndex);
                        String wordId = cursor.isNull(wordIdIndex) ? null : cursor.getString(wordIdIndex);
                        String bookId = cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex);
                        long startTime = cursor.getLong(startTimeIndex);
                        long endTime = cursor.getLong(endTimeIndex);
                        int familiarity = cursor.getInt(familiarityIndex);
                        int errorTimes = cursor.getInt(errorTimesIndex);
                        int errorReviewTimes = cursor.getInt(errorReviewTimesIndex);
                        int collect = cursor.getInt(collectIndex);
                        int easy = cursor.getInt(easyIndex);
                        int review = cursor.getInt(reviewIndex);
                        // sync is stored as an integer; any nonzero value reads as true, matching
                        // the 1 or 0 that KanaWordInsertAdapter writes.
                        boolean sync = cursor.getInt(syncIndex) != 0;
                        String planId = cursor.isNull(planIdIndex) ? null : cursor.getString(planIdIndex);
                        String wordText = cursor.isNull(wordIndex) ? null : cursor.getString(wordIndex);
                        String item1 = cursor.isNull(item1Index) ? null : cursor.getString(item1Index);
                        String item2 = cursor.isNull(item2Index) ? null : cursor.getString(item2Index);
                        String item3 = cursor.isNull(item3Index) ? null : cursor.getString(item3Index);
                        String item4 = cursor.isNull(item4Index) ? null : cursor.getString(item4Index);
                        String item5 = cursor.isNull(item5Index) ? null : cursor.getString(item5Index);
                        String item6 = cursor.isNull(item6Index) ? null : cursor.getString(item6Index);
                        // Arguments follow the Word constructor's parameter order; swapping two
                        // same-typed columns compiles but stores values in the wrong fields.
                        Word word = new Word(no, wordId, bookId, startTime, endTime, familiarity, errorTimes, errorReviewTimes, collect, easy, review, sync, planId, wordText, item1, item2, item3, item4, item5, item6);
                        // objectId is not a constructor argument, so it is set after construction.
                        String objectId = cursor.isNull(objectIdIndex) ? null : cursor.getString(objectIdIndex);
                        word.setObjectId(objectId);
                        words.add(word);
                    }
                    return words;
                }
                finally {
                    // The cursor is closed before the query's b() runs, on both normal return and
                    // exception.
                    cursor.close();
                    query.b();
                }
            }
            case 0:
        }
        // Kind 0 reads through a WordDaoImpl, unlike the other kinds, which use WordDaoImpl2.
        RoomDatabase roomDatabase = ((WordDaoImpl) this.owner).database;
        RoomSQLiteQuery query = (RoomSQLiteQuery) this.payload;
        Cursor cursor = roomDatabase.query(query);
        try {
            int entryIndex = CursorColumns.getColumnIndex(cursor, "entry");
            int wordIndex = CursorColumns.getColumnIndex(cursor, "word");
            int numIndex = CursorColumns.getColumnIndex(cursor, "num");
            int swordIndex = CursorColumns.getColumnIndex(cursor, "sword");
            int romajaIndex = CursorColumns.getColumnIndex(cursor, "romaja");
            int pronunIndex = CursorColumns.getColumnIndex(cursor, "pronun");
            int hanjaIndex = CursorColumns.getColumnIndex(cursor, "hanja");
            int foreignIndex = CursorColumns.getColumnIndex(cursor, "foreign");
            int interIndex = CursorColumns.getColumnIndex(cursor, "inter");
            int simpleIntersIndex = CursorColumns.getColumnIndex(cursor, "simpleInters");
            int sourceIndex = CursorColumns.getColumnIndex(cursor, "source");
            int exchangeIndex = CursorColumns.getColumnIndex(cursor, "exchange");
            int tagsIndex = CursorColumns.getColumnIndex(cursor, "tags");
            int memorySkillIndex = CursorColumns.getColumnIndex(cursor, "memorySkill");
            int collocationIndex = CursorColumns.getColumnIndex(cursor, "collocation");
            int synonymIndex = CursorColumns.getColumnIndex(cursor, "synonym");
            int antonymIndex = CursorColumns.getColumnIndex(cursor, "antonym");
            int derivativeIndex = CursorColumns.getColumnIndex(cursor, "derivative");
            int similarIndex = CursorColumns.getColumnIndex(cursor, "similar");
            int etymologyIndex = CursorColumns.getColumnIndex(cursor, "etymology");
            int componentsIndex = CursorColumns.getColumnIndex(cursor, "components");
            int sameWordIndex = CursorColumns.getColumnIndex(cursor, "sameWord");
            int examFrqIndex = CursorColumns.getColumnIndex(cursor, "examFrq");
            int niklIndex = CursorColumns.getColumnIndex(cursor, "nikl");
            int freqIndex = CursorColumns.getColumnIndex(cursor, "freq");
            int item1Index = CursorColumns.getColumnIndex(cursor, "item1");
            int item2Index = CursorColumns.getColumnIndex(cursor, "item2");
            int item3Index = CursorColumns.getColumnIndex(cursor, "item3");
            int item4Index = CursorColumns.getColumnIndex(cursor, "item4");
            int item5Index = CursorColumns.getColumnIndex(cursor, "item5");
            int item6Index = CursorColumns.getColumnIndex(cursor, "item6");
            int intersIndex = CursorColumns.getColumnIndex(cursor, "inters");
            int krIntersIndex = CursorColumns.getColumnIndex(cursor, "krInters");
            int soundIndex = CursorColumns.getColumnIndex(cursor, "sound");
            int soundZhIndex = CursorColumns.getColumnIndex(cursor, "soundZh");
            int levelIndex = CursorColumns.getColumnIndex(cursor, "level");
            int versionIndex = CursorColumns.getColumnIndex(cursor, "version");
            int noteIndex = CursorColumns.getColumnIndex(cursor, "note");
            int countIndex = CursorColumns.getColumnIndex(cursor, "count");
            int defIndex = CursorColumns.getColumnIndex(cursor, "def");
            int objectIdIndex = CursorColumns.getColumnIndex(cursor, "objectId");
            // Only the first row is read and any further rows are ignored; a result with no rows
            // returns null.
            if (cursor.moveToFirst()) {
                String entry = cursor.isNull(entryIndex) ? null : cursor.getString(entryIndex);
                String wordText = cursor.isNull(wordIndex) ? null : cursor.getString(wordIndex);
                int num = cursor.getInt(numIndex);
                String sword = cursor.isNull(swordIndex) ? null : cursor.getString(swordIndex);
                String romaja = cursor.isNull(romajaIndex) ? null : cursor.getString(romajaIndex);
                String pronun = cursor.isNull(pronunIndex) ? null : cursor.getString(pronunIndex);
                String hanja = cursor.isNull(hanjaIndex) ? null : cursor.getString(hanjaIndex);
                String foreign = cursor.isNull(foreignIndex) ? null : cursor.getString(foreignIndex);
                String inter = cursor.isNull(interIndex) ? null : cursor.getString(interIndex);
                // JSON columns are parsed with Gson and a type token; a NULL column gives a null
                // list, not an empty one.
                String simpleIntersJson = cursor.isNull(simpleIntersIndex) ? null : cursor.getString(simpleIntersIndex);
                List simpleInters;
                // A new Gson instance is built for each JSON field on every call.
                if (simpleIntersJson != null) {
                    TypeHolder typeHolder = new StringListTypeToken();
                    simpleInters = (List) new Gson().fromJson(simpleIntersJson, typeHolder.type);
                } else {
                    simpleInters = null;
                }
                String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                String exchangeJson = cursor.isNull(exchangeIndex) ? null : cursor.getString(exchangeIndex);
                DExchange exchange;
                if (exchangeJson != null) {
                    TypeHolder typeHolder = new ExchangeTypeToken();
                    exchange = (DExchange) new Gson().fromJson(exchangeJson, typeHolder.type);
                } else {
                    exchange = null;
                }
                // tags goes through splitToArrayList, most list columns through splitToList, and
                // inters and krInters through splitToNullableList. Keep each column on the
                // converter it uses here.
                ArrayList tags = StringListConverter.splitToArrayList(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                String memorySkill = cursor.isNull(memorySkillIndex) ? null : cursor.getString(memorySkillIndex);
                List collocation = StringListConverter.splitToList(cursor.isNull(collocationIndex) ? null : cursor.getString(collocationIndex));
                List synonym = StringListConverter.splitToList(cursor.isNull(synonymIndex) ? null : cursor.getString(synonymIndex));
                List antonym = StringListConverter.splitToList(cursor.isNull(antonymIndex) ? null : cursor.getString(antonymIndex));
                List derivative = StringListConverter.splitToList(cursor.isNull(derivativeIndex) ? null : cursor.getString(derivativeIndex));
                List similar = StringListConverter.splitToList(cursor.isNull(similarIndex) ? null : cursor.getString(similarIndex));
                List etymology = StringListConverter.splitToList(cursor.isNull(etymologyIndex) ? null : cursor.getString(etymologyIndex));
                String componentsJson = cursor.isNull(componentsIndex) ? null : cursor.getString(componentsIndex);
                DComponents components;
                if (componentsJson != null) {
                    TypeHolder typeHolder = new ComponentsTypeToken();
                    components = (DComponents) new Gson().fromJson(componentsJson, typeHolder.type);
                } else {
                    components = null;
                }
                List sameWord = StringListConverter.splitToList(cursor.isNull(sameWordIndex) ? null : cursor.getString(sameWordIndex));
                List examFrq = StringListConverter.splitToList(cursor.isNull(examFrqIndex) ? null : cursor.getString(examFrqIndex));
                int nikl = cursor.getInt(niklIndex);
                int freq = cursor.getInt(freqIndex);
                List item1 = StringListConverter.splitToList(cursor.isNull(item1Index) ? null : cursor.getString(item1Index));
                List item2 = StringListConverter.splitToList(cursor.isNull(item2Index) ? null : cursor.getString(item2Index));
                List item3 = StringListConverter.splitToList(cursor.isNull(item3Index) ? null : cursor.getString(item3Index));
                List item4 = StringListConverter.splitToList(cursor.isNull(item4Index) ? null : cursor.getString(item4Index));
                List item5 = StringListConverter.splitToList(cursor.isNull(item5Index) ? null : cursor.getString(item5Index));
                List item6 = StringListConverter.splitToList(cursor.isNull(item6Index) ? null : cursor.getString(item6Index));
                List inters = StringListConverter.splitToNullableList(cursor.isNull(intersIndex) ? null : cursor.getString(intersIndex));
                List krInters = StringListConverter.splitToNullableList(cursor.isNull(krIntersIndex) ? null : cursor.getString(krIntersIndex));
                int sound = cursor.getInt(soundIndex);
                int soundZh = cursor.getInt(soundZhIndex);
                int level = cursor.getInt(levelIndex);
                int version = cursor.getInt(versionIndex);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                int count = cursor.getInt(countIndex);
                // def is stored as an integer; any nonzero value reads as true.
                boolean def = cursor.getInt(defIndex) != 0;
                // Arguments follow the DWord constructor's order; several neighbouring parameters
                // share a type, so a swap still compiles.
                BaseEntity baseEntity = new DWord(entry, wordText, num, sword, romaja, pronun, hanja, foreign, inter, simpleInters, source, exchange, tags, memorySkill, collocation, synonym, antonym, derivative, similar, etymology, components, sameWord, examFrq, nikl, freq, item1, item2, item3, item4, item5, item6, inters, krInters, sound, soundZh, level, version, note, count, def);
                String objectId = cursor.isNull(objectIdIndex) ? null : cursor.getString(objectIdIndex);
                // objectId is not a DWord constructor argument and is assigned afterwards.
                baseEntity.setObjectId(objectId);
                return baseEntity;
            }
            return null;
        }
        finally {
            cursor.close();
            query.b();
        }
    }
}
