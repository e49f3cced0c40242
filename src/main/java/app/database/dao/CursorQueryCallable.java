/*
 * Runs one of three Room database jobs, chosen by kind, when call() is invoked: a transactional
 * batch insert of Word rows, a read of every row of a query into a list of Word, or a read of the
 * first row of a query into one DWord. The owner supplies the RoomDatabase and, for the insert,
 * the insertion adapter; the payload supplies either the rows or the prepared query. Both reads
 * look columns up by name and turn list and JSON columns back into objects. They then close the
 * cursor and release the query before the result leaves call().
 */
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

import app.database.converter.ComponentsTypeToken;
import app.database.converter.ExchangeTypeToken;
import app.database.converter.StringListConverter;
import app.database.converter.StringListTypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import com.google.gson.reflect.TypeToken;
import androidx.room.util.CursorUtil;

/**
 * Implements raw Callable, so call() returns Object: Unit.INSTANCE for the insert, an ArrayList of
 * Word for kind 1, and a DWord or null for kind 0, which callers must cast.
 */
public final class CursorQueryCallable implements Callable {
    // 0 loads a single DWord, 1 loads a list of Words, any other value inserts Words
    public final int kind;
    /**
     * The DAO that created this job: kind 0 casts it to WordDaoImpl and every other kind to
     * WordDaoImpl2, so pairing an owner with the wrong kind fails with ClassCastException inside
     * call().
     */
    public final Object owner;
    /**
     * An ArrayList of Word for the insert, and a RoomSQLiteQuery for both loads; the loads call
     * release() on it after the cursor closes.
     */
    public final Object payload;

    public CursorQueryCallable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // The default label is written first but only matches when neither 1 nor 0 does; case 0 is
        // empty and leaves the switch, reaching the single-row read after it.
        switch (this.kind) {
            default: {
                // payload is cast inside the try, so an argument of the wrong type is thrown after
                // beginTransaction and still reaches endTransaction.
                WordDaoImpl2 wordDaoImpl2 = (WordDaoImpl2) this.owner;
                RoomDatabase roomDatabase = wordDaoImpl2.database;
                roomDatabase.beginTransaction();
                // endTransaction() sits in finally, so it runs whether insert() or setTransactionSuccessful() throws; setTransactionSuccessful() is reached only
                // when insert() returns normally.
                try {
                    wordDaoImpl2.insertionAdapter.insert((ArrayList) this.payload);
                    // Marking success is what makes endTransaction commit; if insert() throws,
                    // this step is skipped and endTransaction rolls the whole batch back, so no
                    // partial list stays in the table.
                    roomDatabase.setTransactionSuccessful();
                    // A Callable must return a value and the insert has no result, so Kotlin's
                    // Unit singleton is returned.
                    return Unit.INSTANCE;
                }
                finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                RoomDatabase roomDatabase = ((WordDaoImpl2) this.owner).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.payload;
                // The query runs on whatever thread invokes call(), and the cursor it returns is
                // owned here until finally closes it.
                Cursor cursor = roomDatabase.query(query);
                // Whatever happens while reading rows, finally closes the cursor and then calls
                // release() on the query.
                try {
                    // Indices are resolved once, before the loop, so each row is read by position;
                    // getColumnIndexOrThrow throws if the result lacks any of these 21 columns, so
                    // a narrower SELECT fails here before any row is read.
                    int noIndex = CursorUtil.getColumnIndexOrThrow(cursor, "no");
                    int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wordId");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int familiarityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "familiarity");
                    int errorTimesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorTimes");
                    int errorReviewTimesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorReviewTimes");
                    int collectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collect");
                    int easyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "easy");
                    int reviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "review");
                    int syncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sync");
                    int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "planId");
                    int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
                    int item1Index = CursorUtil.getColumnIndexOrThrow(cursor, "item1");
                    int item2Index = CursorUtil.getColumnIndexOrThrow(cursor, "item2");
                    int item3Index = CursorUtil.getColumnIndexOrThrow(cursor, "item3");
                    int item4Index = CursorUtil.getColumnIndexOrThrow(cursor, "item4");
                    int item5Index = CursorUtil.getColumnIndexOrThrow(cursor, "item5");
                    int item6Index = CursorUtil.getColumnIndexOrThrow(cursor, "item6");
                    int objectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
                    // getCount() only presizes the list; with zero rows the loop never runs and an
                    // empty list, not null, is returned.
                    ArrayList<Word> words = new ArrayList<Word>(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext() lands on
                    // row 0 and the loop stops when it returns false after the last row.
                    while (cursor.moveToNext()) {
                        int no = cursor.getInt(noIndex);
                        // Text columns are checked with isNull first so SQL NULL becomes Java
                        // null; numeric columns are read directly with getInt or getLong.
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
                        // Any non-zero value reads as true; the insert adapter writes true as 1
                        // and false as 0, so a stored 1 comes back true and 0 comes back false.
                        boolean sync = cursor.getInt(syncIndex) != 0;
                        String planId = cursor.isNull(planIdIndex) ? null : cursor.getString(planIdIndex);
                        String wordText = cursor.isNull(wordIndex) ? null : cursor.getString(wordIndex);
                        String item1 = cursor.isNull(item1Index) ? null : cursor.getString(item1Index);
                        String item2 = cursor.isNull(item2Index) ? null : cursor.getString(item2Index);
                        String item3 = cursor.isNull(item3Index) ? null : cursor.getString(item3Index);
                        String item4 = cursor.isNull(item4Index) ? null : cursor.getString(item4Index);
                        String item5 = cursor.isNull(item5Index) ? null : cursor.getString(item5Index);
                        String item6 = cursor.isNull(item6Index) ? null : cursor.getString(item6Index);
                        // Arguments must follow the Word constructor's parameter order; objectId
                        // is not one of them and is applied through setObjectId right after.
                        Word word = new Word(no, wordId, bookId, startTime, endTime, familiarity, errorTimes, errorReviewTimes, collect, easy, review, sync, planId, wordText, item1, item2, item3, item4, item5, item6);
                        String objectId = cursor.isNull(objectIdIndex) ? null : cursor.getString(objectIdIndex);
                        word.setObjectId(objectId);
                        words.add(word);
                    }
                    return words;
                }
                finally {
                    // The cursor is closed before the query's release() runs, on both normal return and
                    // exception.
                    cursor.close();
                    query.release();
                }
            }
            case 0:
        }
        // Single-row read for kind 0; unlike the other branches, the owner here is WordDaoImpl.
        RoomDatabase roomDatabase = ((WordDaoImpl) this.owner).database;
        RoomSQLiteQuery query = (RoomSQLiteQuery) this.payload;
        Cursor cursor = roomDatabase.query(query);
        try {
            // All 41 indices are resolved before moveToFirst, so a missing column throws even when
            // the query matches no rows.
            int entryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry");
            int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int swordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sword");
            int romajaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "romaja");
            int pronunIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pronun");
            int hanjaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hanja");
            int foreignIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foreign");
            int interIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inter");
            int simpleIntersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "simpleInters");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int exchangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exchange");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int memorySkillIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memorySkill");
            int collocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collocation");
            int synonymIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synonym");
            int antonymIndex = CursorUtil.getColumnIndexOrThrow(cursor, "antonym");
            int derivativeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "derivative");
            int similarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "similar");
            int etymologyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "etymology");
            int componentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "components");
            int sameWordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sameWord");
            int examFrqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "examFrq");
            int niklIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nikl");
            int freqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "freq");
            int item1Index = CursorUtil.getColumnIndexOrThrow(cursor, "item1");
            int item2Index = CursorUtil.getColumnIndexOrThrow(cursor, "item2");
            int item3Index = CursorUtil.getColumnIndexOrThrow(cursor, "item3");
            int item4Index = CursorUtil.getColumnIndexOrThrow(cursor, "item4");
            int item5Index = CursorUtil.getColumnIndexOrThrow(cursor, "item5");
            int item6Index = CursorUtil.getColumnIndexOrThrow(cursor, "item6");
            int intersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inters");
            int krIntersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "krInters");
            int soundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sound");
            int soundZhIndex = CursorUtil.getColumnIndexOrThrow(cursor, "soundZh");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int defIndex = CursorUtil.getColumnIndexOrThrow(cursor, "def");
            int objectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
            // Only the first row is read and any further rows are ignored; with no rows, control
            // skips to the null return and still passes through finally.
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
                String simpleIntersJson = cursor.isNull(simpleIntersIndex) ? null : cursor.getString(simpleIntersIndex);
                List simpleInters;
                // JSON is parsed only when the column is not SQL NULL. The TypeToken subclass
                // hands Gson the full generic target type, which a plain class literal would lose.
                if (simpleIntersJson != null) {
                    TypeToken<?> typeHolder = new StringListTypeToken();
                    // A new Gson is built for each JSON column on each call; a malformed string
                    // makes fromJson throw, and the exception leaves through finally.
                    simpleInters = (List) new Gson().fromJson(simpleIntersJson, typeHolder.getType());
                } else {
                    simpleInters = null;
                }
                String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                String exchangeJson = cursor.isNull(exchangeIndex) ? null : cursor.getString(exchangeIndex);
                DExchange exchange;
                // Same pattern as simpleInters, with ExchangeTypeToken giving Gson the type to
                // build a DExchange.
                if (exchangeJson != null) {
                    TypeToken<?> typeHolder = new ExchangeTypeToken();
                    exchange = (DExchange) new Gson().fromJson(exchangeJson, typeHolder.getType());
                } else {
                    exchange = null;
                }
                // tags goes through toArray, most list columns through fromString, and
                // inters and krInters through fromString2. Keep each column on the
                // converter it uses here.
                List tags = StringListConverter.toArray(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                String memorySkill = cursor.isNull(memorySkillIndex) ? null : cursor.getString(memorySkillIndex);
                List collocation = StringListConverter.fromString(cursor.isNull(collocationIndex) ? null : cursor.getString(collocationIndex));
                List synonym = StringListConverter.fromString(cursor.isNull(synonymIndex) ? null : cursor.getString(synonymIndex));
                List antonym = StringListConverter.fromString(cursor.isNull(antonymIndex) ? null : cursor.getString(antonymIndex));
                List derivative = StringListConverter.fromString(cursor.isNull(derivativeIndex) ? null : cursor.getString(derivativeIndex));
                List similar = StringListConverter.fromString(cursor.isNull(similarIndex) ? null : cursor.getString(similarIndex));
                List etymology = StringListConverter.fromString(cursor.isNull(etymologyIndex) ? null : cursor.getString(etymologyIndex));
                String componentsJson = cursor.isNull(componentsIndex) ? null : cursor.getString(componentsIndex);
                DComponents components;
                if (componentsJson != null) {
                    // Same pattern again, with ComponentsTypeToken giving the target type for
                    // DComponents.
                    TypeToken<?> typeHolder = new ComponentsTypeToken();
                    components = (DComponents) new Gson().fromJson(componentsJson, typeHolder.getType());
                } else {
                    components = null;
                }
                List sameWord = StringListConverter.fromString(cursor.isNull(sameWordIndex) ? null : cursor.getString(sameWordIndex));
                List examFrq = StringListConverter.fromString(cursor.isNull(examFrqIndex) ? null : cursor.getString(examFrqIndex));
                // nikl and freq are plain integers read without a NULL check.
                int nikl = cursor.getInt(niklIndex);
                int freq = cursor.getInt(freqIndex);
                List item1 = StringListConverter.fromString(cursor.isNull(item1Index) ? null : cursor.getString(item1Index));
                List item2 = StringListConverter.fromString(cursor.isNull(item2Index) ? null : cursor.getString(item2Index));
                List item3 = StringListConverter.fromString(cursor.isNull(item3Index) ? null : cursor.getString(item3Index));
                List item4 = StringListConverter.fromString(cursor.isNull(item4Index) ? null : cursor.getString(item4Index));
                List item5 = StringListConverter.fromString(cursor.isNull(item5Index) ? null : cursor.getString(item5Index));
                List item6 = StringListConverter.fromString(cursor.isNull(item6Index) ? null : cursor.getString(item6Index));
                List inters = StringListConverter.fromString2(cursor.isNull(intersIndex) ? null : cursor.getString(intersIndex));
                List krInters = StringListConverter.fromString2(cursor.isNull(krIntersIndex) ? null : cursor.getString(krIntersIndex));
                int sound = cursor.getInt(soundIndex);
                int soundZh = cursor.getInt(soundZhIndex);
                int level = cursor.getInt(levelIndex);
                int version = cursor.getInt(versionIndex);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                int count = cursor.getInt(countIndex);
                // def is stored as an integer, and any non-zero value becomes true.
                boolean def = cursor.getInt(defIndex) != 0;
                // The 40 arguments follow the DWord constructor's parameter order; many neighbours
                // share a type, so swapping two of them still compiles while putting values in the
                // wrong fields.
                BaseEntity baseEntity = new DWord(entry, wordText, num, sword, romaja, pronun, hanja, foreign, inter, simpleInters, source, exchange, tags, memorySkill, collocation, synonym, antonym, derivative, similar, etymology, components, sameWord, examFrq, nikl, freq, item1, item2, item3, item4, item5, item6, inters, krInters, sound, soundZh, level, version, note, count, def);
                String objectId = cursor.isNull(objectIdIndex) ? null : cursor.getString(objectIdIndex);
                // objectId is set through BaseEntity after construction, as in the list branch.
                baseEntity.setObjectId(objectId);
                return baseEntity;
            }
            // null here means the query matched no row, not that reading failed.
            return null;
        }
        finally {
            // Same order as the list branch: the cursor is closed first, then the query is
            // released.
            cursor.close();
            query.release();
        }
    }
}
