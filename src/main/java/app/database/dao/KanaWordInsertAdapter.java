/*
 * Room insertion adapter that serves both the Kana and the Word tables, picked by kind at
 * construction. EntityInsertionAdapter takes its SQL from createQuery() and calls bind() for each
 * entity it is given, so the column list in the SQL and the numbered bindings must match one to
 * one. Word rows are written with INSERT OR REPLACE and Kana rows with INSERT OR IGNORE. On a
 * uniqueness conflict, a Word therefore overwrites the stored row, while a Kana leaves the stored
 * row as it was.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.kana.common.Kana;
import com.zenlazo.learn.app.word.common.Word;

/**
 * One adapter for two tables. createQuery() and bind() must branch on kind the same way, or the statement
 * and its bound values belong to different tables.
 */
public final class KanaWordInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts Kana rows, any other value inserts Word rows
    public final int kind;

    /**
     * kind is final, so an instance targets the same table for its whole life.
     */
    public KanaWordInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // default covers every kind except 0; case 0 leaves the switch and returns the Kana
        // statement.
        switch (this.kind) {
            default: {
                // 21 columns and 21 placeholders; OR REPLACE deletes a row that conflicts on a
                // unique constraint and inserts this one in its place.
                return "INSERT OR REPLACE INTO `Word` (`no`,`wordId`,`bookId`,`startTime`,`endTime`,`familiarity`,`errorTimes`,`errorReviewTimes`,`collect`,`easy`,`review`,`sync`,`planId`,`word`,`item1`,`item2`,`item3`,`item4`,`item5`,`item6`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 0: 
        }
        // 17 columns and 17 placeholders; OR IGNORE skips a row that would break a constraint,
        // keeping the stored one, and raises no error.
        return "INSERT OR IGNORE INTO `Kana` (`no`,`hiragana`,`katakana`,`romaji`,`type`,`associate`,`source`,`example`,`startTime`,`endTime`,`familiarity`,`errorTimes`,`errorReviewTimes`,`collect`,`easy`,`review`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // This check must agree with createQuery(): kind 0 binds Kana, and every other kind binds Word.
        if (this.kind != 0) {
            // The cast throws ClassCastException if a Kana reaches an adapter built with a
            // non-zero kind.
            Word word = (Word)object;
            // Parameter indices start at 1 and follow the column list in createQuery(). Adding a column
            // means renumbering every later index.
            supportSQLiteStatement.bindLong(1, word.getNo());
            // Nullable strings take bindNull when absent, so a missing wordId is stored as SQL
            // NULL, which the read side turns back into null.
            if (word.getWordId() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, word.getWordId());
            }
            if (word.getBookId() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, word.getBookId());
            }
            // bindLong takes every numeric field, whatever the width of its getter.
            supportSQLiteStatement.bindLong(4, word.getStartTime());
            supportSQLiteStatement.bindLong(5, word.getEndTime());
            supportSQLiteStatement.bindLong(6, word.getFamiliarity());
            supportSQLiteStatement.bindLong(7, word.getErrorTimes());
            supportSQLiteStatement.bindLong(8, word.getErrorReviewTimes());
            supportSQLiteStatement.bindLong(9, word.getCollect());
            supportSQLiteStatement.bindLong(10, word.getEasy());
            supportSQLiteStatement.bindLong(11, word.getReview());
            // sync is stored as an integer, true as 1 and false as 0; the read side maps it back
            // with != 0.
            long syncValue = 1L;
            if (!word.getSync()) {
                syncValue = 0L;
            }
            supportSQLiteStatement.bindLong(12, syncValue);
            if (word.getPlanId() == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindString(13, word.getPlanId());
            }
            if (word.getWord() == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindString(14, word.getWord());
            }
            if (word.getItem1() == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindString(15, word.getItem1());
            }
            if (word.getItem2() == null) {
                supportSQLiteStatement.bindNull(16);
            } else {
                supportSQLiteStatement.bindString(16, word.getItem2());
            }
            if (word.getItem3() == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindString(17, word.getItem3());
            }
            if (word.getItem4() == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                supportSQLiteStatement.bindString(18, word.getItem4());
            }
            if (word.getItem5() == null) {
                supportSQLiteStatement.bindNull(19);
            } else {
                supportSQLiteStatement.bindString(19, word.getItem5());
            }
            if (word.getItem6() == null) {
                supportSQLiteStatement.bindNull(20);
            } else {
                supportSQLiteStatement.bindString(20, word.getItem6());
            }
            if (word.getObjectId() == null) {
                supportSQLiteStatement.bindNull(21);
            } else {
                // objectId is bound last, at index 21, matching its place at the end of the INSERT
                // column list.
                supportSQLiteStatement.bindString(21, word.getObjectId());
            }
            // Without this return, the Word path would fall through into the Kana bindings below
            // and fail on the cast.
            return;
        }
        // Kana path: 17 bindings in the column order of the INSERT OR IGNORE statement.
        Kana kana = (Kana)object;
        supportSQLiteStatement.bindLong(1, kana.getNo());
        if (kana.getHiragana() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, kana.getHiragana());
        }
        if (kana.getKatakana() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, kana.getKatakana());
        }
        if (kana.getRomaji() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, kana.getRomaji());
        }
        // type is numeric, so it is bound directly with no NULL branch.
        supportSQLiteStatement.bindLong(5, kana.getType());
        if (kana.getAssociate() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, kana.getAssociate());
        }
        if (kana.getSource() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, kana.getSource());
        }
        if (kana.getExample() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, kana.getExample());
        }
        supportSQLiteStatement.bindLong(9, kana.getStartTime());
        supportSQLiteStatement.bindLong(10, kana.getEndTime());
        supportSQLiteStatement.bindLong(11, kana.getFamiliarity());
        supportSQLiteStatement.bindLong(12, kana.getErrorTimes());
        supportSQLiteStatement.bindLong(13, kana.getErrorReviewTimes());
        supportSQLiteStatement.bindLong(14, kana.getCollect());
        supportSQLiteStatement.bindLong(15, kana.getEasy());
        supportSQLiteStatement.bindLong(16, kana.getReview());
        if (kana.getObjectId() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, kana.getObjectId());
        }
    }
}
