/*
 * Runs one database write, chosen by kind, against a DAO passed in as a plain Object, and returns
 * Unit. Kind 0 inserts a single DWord through WordDaoImpl's insert adapter, and kind 1 inserts a
 * single StudyRecord through StudyRecordDaoImpl. Any other kind updates a list through
 * WordDaoImpl2. Every path wraps its work in beginTransaction() and endTransaction() and marks
 * success only when the write returns normally. An exception therefore leaves the transaction
 * unmarked, so it rolls back, and the exception reaches whoever invoked call().
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.dict.common.DWord;
import com.zenlazo.learn.app.word.common.StudyRecord;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertTask implements Callable {
    // Selects which DAO operation call() runs.
    public final int kind;
    /**
     * This must be the DAO class that the chosen kind casts to, or call() throws
     * ClassCastException.
     */
    public final Object dao;
    /**
     * The payload for the chosen kind: a DWord for 0, a StudyRecord for 1, and a List for any
     * other kind.
     */
    public final Object arg;

    public InsertTask(Object dao, int kind, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WordDaoImpl wordDaoImpl = (WordDaoImpl) this.dao;
                RoomDatabase roomDatabase = wordDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    DWordInsertAdapter insertAdapter = wordDaoImpl.insertAdapter;
                    DWord word = (DWord) this.arg;
                    // The inner finally passes the statement to release() even if executeInsert throws.
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    try {
                        insertAdapter.bind(statement, word);
                        // The row id returned by executeInsert() is discarded; call() reports only
                        // Unit.
                        statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    // setTransactionSuccessful() is reached only after the insert returns normally. endTransaction() in the outer
                    // finally runs on both paths.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                StudyRecordDaoImpl studyRecordDaoImpl = (StudyRecordDaoImpl) this.dao;
                RoomDatabase roomDatabase2 = studyRecordDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    StudyRecordInsertAdapter insertionAdapter = studyRecordDaoImpl.insertionAdapter;
                    StudyRecord record = (StudyRecord) this.arg;
                    SupportSQLiteStatement statement2 = insertionAdapter.acquire();
                    try {
                        insertionAdapter.bind(statement2, record);
                        statement2.executeInsert();
                    } finally {
                        insertionAdapter.release(statement2);
                    }
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            // Any kind other than 0 and 1, such as 2 or -1, lands here.
            default:
                WordDaoImpl2 wordDaoImpl2 = (WordDaoImpl2) this.dao;
                RoomDatabase roomDatabase3 = wordDaoImpl2.database;
                roomDatabase3.beginTransaction();
                try {
                    // handleMultiple runs the update statement once for each list element, all
                    // inside this one transaction.
                    wordDaoImpl2.wordUpdateAdapter.handleMultiple((List) this.arg);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
        }
    }
}
