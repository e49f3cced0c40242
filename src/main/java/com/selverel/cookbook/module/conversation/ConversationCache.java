/*
 * Wraps the greenDAO conversation DAO from the app session in static calls that read, upsert and
 * delete sentences filtered by group id.
 */
package com.selverel.cookbook.module.conversation;

import com.selverel.cookbook.module.word.entity.DaoMaster;

import java.util.List;

/**
 * The conversation sentences kept on the device, by group (with the local file of each sentence's
 * sound once downloaded).
 */
public class ConversationCache {
    /**
     * Fetched from the session on every call, so this class keeps no state.
     */
    private static KoreanConversationDao dao() {
        return DaoMaster.appSession().getKoreanConversationDao();
    }

    public static List<KoreanConversation> getConversations(int groupId) {
        return dao().queryBuilder().where(KoreanConversationDao.Properties.groupProperty.eq(groupId)).list();
    }

    public static void save(KoreanConversation conversation) {
        // Replaces any row with the same key, so saving a sentence twice keeps one copy.
        dao().insertOrReplace(conversation);
    }

    public static void saveAll(List<KoreanConversation> conversations) {
        // All rows are written in one transaction.
        dao().insertOrReplaceInTx(conversations);
    }

    public static void clearGroup(int groupId) {
        // Deletes in the database without detaching cached entities, so KoreanConversation objects
        // already loaded stay in the session's identity cache after their rows are gone.
        dao().queryBuilder().where(KoreanConversationDao.Properties.groupProperty.eq(groupId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
