package com.selverel.cookbook.module.word.data;

import com.selverel.cookbook.module.word.entity.DaoMaster;
import com.selverel.cookbook.module.word.entity.Word;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * The words of the word books kept on the device: collected, too easy, learned, missed.
 */
public class WordDao {

    private static WordDao instance;

    public static synchronized WordDao getInstance() {
        if (instance == null) {
            instance = new WordDao();
        }
        return instance;
    }

    private static com.selverel.cookbook.module.word.entity.WordDao dao() {
        return DaoMaster.appSession().getWordDao();
    }

    /** As stored: a word's own field may be older than its row. */
    public static boolean isCollected(Word word) {
        Word stored = word.getRowId() == null ? null : dao().load(word.getRowId());
        Integer collect = (stored != null ? stored : word).getCollect();
        return collect != null && collect == 1;
    }

    public void collect(Word word) {
        word.setCollect(1);
        dao().update(word);
    }

    public void uncollect(Word word) {
        word.setCollect(0);
        dao().update(word);
    }

    public void markEasy(Word word) {
        word.setEasy(1);
        dao().update(word);
    }

    public void unmarkEasy(Word word) {
        word.setEasy(0);
        dao().update(word);
    }

    public void delete(Word word) {
        dao().delete(word);
    }

    public List<Word> getWordList() {
        return dao().loadAll();
    }

    public List<Word> queryCollected(String wordBookId, int limit, int offset) {
        return page(book(wordBookId).where(com.selverel.cookbook.module.word.entity.WordDao.Properties.Collect.eq(1)), limit, offset);
    }

    public List<Word> getEasyWords(String wordBookId, int limit, int offset) {
        return page(book(wordBookId).where(com.selverel.cookbook.module.word.entity.WordDao.Properties.Easy.eq(1)), limit, offset);
    }

    public List<Word> getErrorWords(String wordBookId, int limit, int offset) {
        return page(book(wordBookId).where(com.selverel.cookbook.module.word.entity.WordDao.Properties.ErrorTimes.gt(0)), limit, offset);
    }

    /** Learned: learning started (a start time) and not marked too easy. */
    public List<Word> getLearnedWords(String wordBookId, int limit, int offset) {
        return page(notEasy(book(wordBookId).where(com.selverel.cookbook.module.word.entity.WordDao.Properties.StartTime.isNotNull())), limit, offset);
    }

    public List<Word> getNotLearnedWords(String wordBookId, int limit, int offset) {
        return page(notEasy(book(wordBookId).where(com.selverel.cookbook.module.word.entity.WordDao.Properties.StartTime.isNull())), limit, offset);
    }

    private static QueryBuilder<Word> book(String wordBookId) {
        return dao().queryBuilder().where(com.selverel.cookbook.module.word.entity.WordDao.Properties.WordbookId.eq(wordBookId));
    }

    private static QueryBuilder<Word> notEasy(QueryBuilder<Word> query) {
        return query.whereOr(com.selverel.cookbook.module.word.entity.WordDao.Properties.Easy.isNull(),
                com.selverel.cookbook.module.word.entity.WordDao.Properties.Easy.notEq(1));
    }

    private static List<Word> page(QueryBuilder<Word> query, int limit, int offset) {
        return query.orderAsc(com.selverel.cookbook.module.word.entity.WordDao.Properties.RowId).limit(limit).offset(offset).list();
    }
}
