package com.selverel.cookbook.module.word.data;

import android.content.Context;

import com.selverel.cookbook.common.utils.TimeUtils;
import com.selverel.cookbook.module.word.entity.DaoMaster;
import com.selverel.cookbook.module.word.entity.RecitePlan;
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

    /** Learned: learning started (a start time past 0) and not marked too easy. */
    public List<Word> getLearnedWords(String wordBookId, int limit, int offset) {
        return page(notEasy(book(wordBookId).where(com.selverel.cookbook.module.word.entity.WordDao.Properties.StartTime.gt(0))), limit, offset);
    }

    public List<Word> getNotLearnedWords(String wordBookId, int limit, int offset) {
        return page(notEasy(book(wordBookId).whereOr(com.selverel.cookbook.module.word.entity.WordDao.Properties.StartTime.isNull(), com.selverel.cookbook.module.word.entity.WordDao.Properties.StartTime.eq(0))), limit, offset);
    }

    /** Drops the words held in memory, so the next reads come from the database. */
    public void refresh(Context context) {
        dao().detachAll();
    }

    /** Learned words of the current plan's book, not too easy, whose next review time has come. */
    public int getReviewCount() {
        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
        if (plan == null) {
            return 0;
        }
        int count = 0;
        for (Word word : getLearnedWords(plan.getWordBookId(), Integer.MAX_VALUE, 0)) {
            if (isDue(word)) {
                count++;
            }
        }
        return count;
    }

    private static final long[] REVIEW_POINTS = {Word.REVIEW_POINT_TODAY, Word.REVIEW_POINT_DAY_1, Word.REVIEW_POINT_DAY_2,
            Word.REVIEW_POINT_DAY_4, Word.REVIEW_POINT_DAY_7, Word.REVIEW_POINT_DAY_15};

    /** Reviewed last at endTime; due once the interval of its familiarity level (0-5) has passed. */
    private static boolean isDue(Word word) {
        long last = word.getEndTime() == null ? 0 : word.getEndTime();
        int level = Math.min(Math.max(word.getFamiliarity(), 0), REVIEW_POINTS.length - 1);
        return last + REVIEW_POINTS[level] <= TimeUtils.now();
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
