/*
 * Builds one DAO per entity type for a greenDAO database session. The constructor takes the master
 * config map and gives each DAO a cloned config with its own identity scope. It then registers
 * each DAO under its entity class so the base session's generic calls can find it. The getters
 * hand out these same DAO instances for the whole life of the session.
 */
package com.selverel.cookbook.module.word.entity;

import com.selverel.cookbook.module.conversation.KoreanConversation;
import com.selverel.cookbook.module.conversation.KoreanConversationDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the app's database; the DAOs of this package and of conversation are built
 * on it.
 */
public class DaoSession extends AbstractDaoSession {
    private final KoreanConversationDao koreanConversationDao;
    private final WordDao wordDao;
    private final RecitePlanDao recitePlanDao;
    private final PunchInfoDao punchInfoDao;
    private final StudyRecordDao studyRecordDao;

    /**
     * The type passed in decides, per IdentityScopeType, whether each DAO caches loaded entities
     * by key (Session) or loads fresh objects every time (None).
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps initIdentityScope from writing into the shared map's config, so two
        // sessions built from one map each get their own entity cache. A map without this DAO's
        // class gives null here and throws NullPointerException.
        DaoConfig config = daoConfigMap.get(KoreanConversationDao.class).clone();
        config.initIdentityScope(type);
        koreanConversationDao = new KoreanConversationDao(config, this);
        // registerDao ties the entity class to its DAO, which the base session's generic methods
        // (insert, load, delete by entity) look up by class.
        registerDao(KoreanConversation.class, koreanConversationDao);
        DaoConfig wordDaoConfig = daoConfigMap.get(WordDao.class).clone();
        wordDaoConfig.initIdentityScope(type);
        wordDao = new WordDao(wordDaoConfig, this);
        registerDao(Word.class, wordDao);
        DaoConfig recitePlanDaoConfig = daoConfigMap.get(RecitePlanDao.class).clone();
        recitePlanDaoConfig.initIdentityScope(type);
        recitePlanDao = new RecitePlanDao(recitePlanDaoConfig, this);
        registerDao(RecitePlan.class, recitePlanDao);
        DaoConfig punchInfoDaoConfig = daoConfigMap.get(PunchInfoDao.class).clone();
        punchInfoDaoConfig.initIdentityScope(type);
        punchInfoDao = new PunchInfoDao(punchInfoDaoConfig, this);
        registerDao(PunchInfo.class, punchInfoDao);
        DaoConfig studyRecordDaoConfig = daoConfigMap.get(StudyRecordDao.class).clone();
        studyRecordDaoConfig.initIdentityScope(type);
        studyRecordDao = new StudyRecordDao(studyRecordDaoConfig, this);
        registerDao(StudyRecord.class, studyRecordDao);
    }

    public KoreanConversationDao getKoreanConversationDao() {
        return koreanConversationDao;
    }

    public WordDao getWordDao() {
        return wordDao;
    }

    public RecitePlanDao getRecitePlanDao() {
        return recitePlanDao;
    }

    public PunchInfoDao getPunchInfoDao() {
        return punchInfoDao;
    }

    public StudyRecordDao getStudyRecordDao() {
        return studyRecordDao;
    }
}
