/*
 * greenDAO master for the app's database, which holds tables for words, recite plans, punches,
 * study records and Korean conversations. appSession lazily opens one database file and keeps the
 * session it makes for the whole process. OpenHelper creates every table when the file is first
 * created. The constructor registers the same DAO classes so that a session can hand out a DAO for
 * each table.
 */
package com.selverel.cookbook.module.word.entity;

import android.content.Context;

import com.selverel.cookbook.module.conversation.KoreanConversationDao;
import com.zenlazo.learn.common.base.AppKtxKt;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the app's database: its tables (words, plans, punches, study records,
 * conversations) and the sessions over it.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;
    private static DaoSession appSession;

    /** The one session over the app's database file. */
    public static synchronized DaoSession appSession() {
        // Synchronized, so concurrent first calls still open the file once and every caller shares
        // one session and its entity cache.
        if (appSession == null) {
            appSession = newDevSession(AppKtxKt.getAppContext(), "kakakorean.db");
        }
        return appSession;
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        WordDao.createTable(db, ifNotExists);
        RecitePlanDao.createTable(db, ifNotExists);
        PunchInfoDao.createTable(db, ifNotExists);
        StudyRecordDao.createTable(db, ifNotExists);
        KoreanConversationDao.createTable(db, ifNotExists);
    }

    /** A session over the database file name, its tables made on first open. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file, creating it when it is missing, and OpenHelper.onCreate
        // then builds the tables.
        Database db = new OpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(WordDao.class);
        registerDaoClass(RecitePlanDao.class);
        registerDaoClass(PunchInfoDao.class);
        registerDaoClass(StudyRecordDao.class);
        registerDaoClass(KoreanConversationDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key twice returns the same cached
        // object until it is detached.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a new file, so the tables cannot already exist and
            // ifNotExists is false.
            createAllTables(db, false);
        }
    }
}
