/*
 * Room update-or-delete adapter that, depending on kind, rewrites a Kana row or removes a Word
 * row, in both cases locating the row by objectId. createQuery() supplies the SQL and bind() fills
 * its placeholders for each entity handed to the adapter. Both methods must therefore test kind
 * the same way, or a statement gets bindings meant for the other table.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.common.base.BaseEntity;
import com.zenlazo.learn.app.kana.common.Kana;
import com.zenlazo.learn.app.word.common.Word;

public final class KanaWordUpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 updates Kana rows, any other value deletes Word rows
    public final int kind;

    public KanaWordUpdateDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            default: {
                // One placeholder; if objectId is null, objectId = NULL is never true in SQL, so
                // no row is deleted.
                return "DELETE FROM `Word` WHERE `objectId` = ?";
            }
            case 0: 
        }
        // 18 placeholders: 17 for the SET list and the last for WHERE. OR ABORT stops this
        // statement and undoes its change if it breaks a constraint.
        return "UPDATE OR ABORT `Kana` SET `no` = ?,`hiragana` = ?,`katakana` = ?,`romaji` = ?,`type` = ?,`associate` = ?,`source` = ?,`example` = ?,`startTime` = ?,`endTime` = ?,`familiarity` = ?,`errorTimes` = ?,`errorReviewTimes` = ?,`collect` = ?,`easy` = ?,`review` = ?,`objectId` = ? WHERE `objectId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        if (this.kind != 0) {
            // Only objectId is bound, at index 1; the cast to Word rejects a Kana handed to a
            // delete adapter.
            BaseEntity baseEntity = (Word)object;
            if (baseEntity.getObjectId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, baseEntity.getObjectId());
            }
            return;
        }
        Kana kana = (Kana)object;
        // Indices 1 to 17 follow the SET list in createQuery().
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
        // objectId is bound twice with the same value: index 17 writes the column back unchanged
        // and index 18 selects the row. A Kana with a null objectId binds NULL to the WHERE and
        // updates no row.
        if (kana.getObjectId() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, kana.getObjectId());
        }
        if (kana.getObjectId() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, kana.getObjectId());
        }
    }
}
