package com.selverel.cookbook.module.word.data;

import android.content.Context;

import com.selverel.cookbook.common.utils.TimeUtils;
import com.selverel.cookbook.module.word.entity.DaoMaster;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.entity.Word;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * The words of the word books kept on the device: collected, too easy, learned, missed.
 */
public class WordDao {

    private static WordDao instance;
    private static final class P extends com.selverel.cookbook.module.word.entity.WordDao.Properties {
    }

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

    /** Words marked too easy are left out of reviews. */
    public static boolean isExcludedFromReview(Word word) {
        return word.getEasy() != null && word.getEasy() == 1;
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

    public void update(Word word) {
        dao().update(word);
    }

    public Word findById(Long rowId) {
        return dao().load(rowId);
    }

    /** Reviewed now: the next review waits for the interval of its familiarity level. */
    public void markReviewed(Word word) {
        word.setEndTime(TimeUtils.now());
        dao().update(word);
    }

    public void delete(Word word) {
        dao().delete(word);
    }

    public List<Word> getWordList() {
        return dao().loadAll();
    }

    public List<Word> queryCollected(String wordBookId, int limit, int offset) {
        return page(book(wordBookId).where(P.Collect.eq(1)), limit, offset);
    }

    public List<Word> getEasyWords(String wordBookId, int limit, int offset) {
        return page(book(wordBookId).where(P.Easy.eq(1)), limit, offset);
    }

    public List<Word> getErrorWords(String wordBookId, int limit, int offset) {
        return page(book(wordBookId).where(P.ErrorTimes.gt(0)), limit, offset);
    }

    /** Learned: learning started (a start time past 0) and not marked too easy. */
    public List<Word> getLearnedWords(String wordBookId, int limit, int offset) {
        return page(notEasy(book(wordBookId).where(P.StartTime.gt(0))), limit, offset);
    }

    public List<Word> getNotLearnedWords(String wordBookId, int limit, int offset) {
        return page(notEasy(book(wordBookId).whereOr(P.StartTime.isNull(), P.StartTime.eq(0))), limit, offset);
    }

    /** Every word of the current plan's book: the pool choice options are drawn from. */
    public List<Word> getWordPool() {
        return page(book(currentBookId()), Integer.MAX_VALUE, 0);
    }

    /** Today's words still to learn: the plan's daily number less those started today. */
    public List<Word> getNewWords() {
        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
        if (plan == null) {
            return new ArrayList<>();
        }
        long startedToday = book(plan.getWordBookId()).where(P.StartTime.ge(startOfToday())).count();
        int left = (int) Math.max(0, plan.getDailyWordNum() - startedToday);
        return getNotLearnedWords(plan.getWordBookId(), left, 0);
    }

    /** The learned words whose next review time has come. */
    public List<Word> getReviewWords() {
        List<Word> due = new ArrayList<>();
        for (Word word : getLearnedWords(currentBookId(), Integer.MAX_VALUE, 0)) {
            if (isDue(word)) {
                due.add(word);
            }
        }
        return due;
    }

    /** Saves a downloaded book's words, replacing rows of the same id. */
    public void insertWords(List<Word> words) {
        dao().insertOrReplaceInTx(words);
    }

    /** The plan whose book the words are read from, or null. */
    public RecitePlan getWordBook() {
        return RecitePlanManager.getInstance().getCurrentPlan();
    }

    public long getWordCount(String wordBookId) {
        return book(wordBookId).count();
    }

    /** New words learned so far in the current plan's book. */
    public int getRecitedNewNum() {
        return (int) book(currentBookId()).where(P.StartTime.gt(0)).count();
    }

    /** Today's words: those started today and those still to learn today. */
    public List<Word> getTodayWords() {
        List<Word> words = page(book(currentBookId()).where(P.StartTime.ge(startOfToday())), Integer.MAX_VALUE, 0);
        words.addAll(getNewWords());
        return words;
    }

    /** Today's reviews: the words reviewed today that were learned before today, and those still due. */
    public int getTodayReviewNum() {
        long today = startOfToday();
        long reviewed = notEasy(book(currentBookId()).where(P.StartTime.gt(0), P.StartTime.lt(today), P.EndTime.ge(today))).count();
        return (int) reviewed + getReviewCount();
    }

    private static long startOfToday() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        today.set(java.util.Calendar.HOUR_OF_DAY, 0);
        today.set(java.util.Calendar.MINUTE, 0);
        today.set(java.util.Calendar.SECOND, 0);
        today.set(java.util.Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    private static String currentBookId() {
        RecitePlan plan = RecitePlanManager.getInstance().getCurrentPlan();
        return plan == null ? null : plan.getWordBookId();
    }

    /** Drops the words held in memory, so the next reads come from the database. */
    public void refresh(Context context) {
        dao().detachAll();
    }

    /** Learned words of the current plan's book, not too easy, whose next review time has come. */
    public int getReviewCount() {
        return getReviewWords().size();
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
        return dao().queryBuilder().where(wordBookId == null
                ? new WhereCondition.StringCondition("1 = 0") : P.WordbookId.eq(wordBookId));
    }

    private static QueryBuilder<Word> notEasy(QueryBuilder<Word> query) {
        return query.whereOr(P.Easy.isNull(),
                P.Easy.notEq(1));
    }

    private static List<Word> page(QueryBuilder<Word> query, int limit, int offset) {
        return query.orderAsc(P.RowId).limit(limit).offset(offset).list();
    }
}
