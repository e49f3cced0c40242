/*
 * Runs one of three DAO writes, chosen by kind, each inside a transaction, and returns Unit. Kind
 * 0 inserts a list of DWords through WordDaoImpl's insert adapter, whose INSERT OR REPLACE
 * overwrites rows with clashing keys. Kind 1 inserts an ArrayList through KanaDaoImpl, and any
 * other kind deletes one StudyRecord through StudyRecordDaoImpl.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import com.zenlazo.learn.app.word.common.StudyRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateTask implements Callable {
    // Selects which DAO operation call() runs.
    public final int kind;
    /**
     * This must be the DAO class that the chosen kind casts to, or call() throws
     * ClassCastException.
     */
    public final Object dao;
    /**
     * A List for kind 0, an ArrayList for kind 1, and a StudyRecord for any other kind.
     */
    public final Object arg;

    public UpdateTask(Object dao, int kind, Object arg) {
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
                    // Every element is inserted in this one transaction, so a failure on any
                    // element also rolls back the ones already written.
                    wordDaoImpl.insertAdapter.insert((List) this.arg);
                    // As in every case here, setTransactionSuccessful() runs only if the adapter call returned normally,
                    // while endTransaction() always runs.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                KanaDaoImpl kanaDaoImpl = (KanaDaoImpl) this.dao;
                RoomDatabase roomDatabase2 = kanaDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    kanaDaoImpl.insertionAdapter.insert((ArrayList) this.arg);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            default:
                StudyRecordDaoImpl studyRecordDaoImpl = (StudyRecordDaoImpl) this.dao;
                RoomDatabase roomDatabase3 = studyRecordDaoImpl.database;
                roomDatabase3.beginTransaction();
                try {
                    studyRecordDaoImpl.deletionAdapter.handle((StudyRecord) this.arg);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
        }
    }
}
