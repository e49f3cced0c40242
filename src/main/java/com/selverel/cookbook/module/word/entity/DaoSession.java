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

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig config = daoConfigMap.get(KoreanConversationDao.class).clone();
        config.initIdentityScope(type);
        koreanConversationDao = new KoreanConversationDao(config, this);
        registerDao(KoreanConversation.class, koreanConversationDao);
    }

    public KoreanConversationDao getKoreanConversationDao() {
        return koreanConversationDao;
    }
}
