/*
 * Holds one vocabulary entry together with its review state: ids for the entry and its wordbook,
 * the word with its interpretation, part of speech, examples, audio locations and readings, then
 * counters, timestamps and flags used for review. Constants give review intervals as multiples of
 * a day, along with matching familiarity levels, but no logic here applies them. The class only
 * stores values and offers a shallow clone.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;

import java.util.List;

/**
 * Implementing Cloneable is what lets Object.clone copy the instance instead of throwing
 * CloneNotSupportedException.
 */
public class Word extends BaseParams implements Cloneable {

    /**
     * Codes for reviewType, whose field defaults to REVIEW_TYPE_NORMAL.
     */
    public static final int REVIEW_TYPE_NORMAL = 0;
    public static final int REVIEW_TYPE_FAMILIARITY = 1;
    public static final int REVIEW_TYPE_ERROR = 2;

    /**
     * REVIEW_POINT_TODAY is a zero offset. The day constants multiply 1000*60*60*24 = 86,400,000
     * by the day count.
     */
    public static final long REVIEW_POINT_TODAY = 0;
    /**
     * Only this constant is typed long, yet its product is still evaluated in int arithmetic; the
     * result fits.
     */
    public static final long REVIEW_POINT_DAY_1 = 1000 * 60 * 60 * 24;
    /**
     * Evaluated as int: 2 days gives 172,800,000 and 15 days gives 1,296,000,000, both below
     * Integer.MAX_VALUE of 2,147,483,647. A 25-day value written the same way would be
     * 2,160,000,000 and wrap to a negative number, so longer intervals need a long literal.
     */
    public static final int REVIEW_POINT_DAY_2 = 1000 * 60 * 60 * 24 * 2;
    public static final int REVIEW_POINT_DAY_4 = 1000 * 60 * 60 * 24 * 4;
    public static final int REVIEW_POINT_DAY_7 = 1000 * 60 * 60 * 24 * 7;
    public static final int REVIEW_POINT_DAY_15 = 1000 * 60 * 60 * 24 * 15;

    /**
     * Familiarity levels 1 through 5 are named after the day intervals 1, 2, 4, 7 and 15 in the
     * same order, so level 3 goes with DAY_4. The field's default is 0.
     */
    public static final int FAMILIARITY_REVIEW_POINT_DAY_1 = 1;
    public static final int FAMILIARITY_REVIEW_POINT_DAY_2 = 2;
    public static final int FAMILIARITY_REVIEW_POINT_DAY_4 = 3;
    public static final int FAMILIARITY_REVIEW_POINT_DAY_7 = 4;
    public static final int FAMILIARITY_REVIEW_POINT_DAY_15 = 5;

    /**
     * Boxed, so unlike the primitive fields it can be null.
     */
    private Long rowId;
    private String wordId;
    private String wordbookId;
    private String word;
    private String interpretation;
    private PartOfSpeech partOfSpeech;
    private List<Example> exampleList;
    private String voiceNetUri;
    private String voiceLocalUri;
    private String hanja;
    private String foreignWords;
    private String romaji;
    private String pronun;

    /** 以下是为复习加的字段 */
    private Integer collect = 0;
    /**
     * 0l is a long zero literal autoboxed to Long. These initializers hold only for the
     * no-argument constructor, since the full constructor assigns every field and may store null.
     */
    private Long startTime = 0l;
    private Long endTime = 0l;
    /**
     * familiarity is the only primitive numeric review field, so it can never be null. The boxed
     * ones throw NullPointerException if unboxed while null.
     */
    private int familiarity = 0;
    private Long famiEndTime = 0l;
    private Integer reviewType = 0;
    private Integer review = 0;
    private Integer errorTimes = 0;
    private Integer errorShowTimes = 0;
    private Long errorEndTime = 0l;
    private Integer easy = 0;
    /**
     * New instances start with sync set to true; the full constructor overrides it.
     */
    private boolean sync = true;

    public Word() {
    }

    /**
     * Assigns all 25 fields as given, without checks, including nulls for the boxed review fields
     * and the very List instance passed in.
     */
    public Word(Long rowId, String wordId, String wordbookId, String word, String interpretation,
            PartOfSpeech partOfSpeech, List<Example> exampleList, String voiceNetUri, String voiceLocalUri,
            String hanja, String foreignWords, String romaji, String pronun, Integer collect, Long startTime,
            Long endTime, int familiarity, Long famiEndTime, Integer reviewType, Integer review,
            Integer errorTimes, Integer errorShowTimes, Long errorEndTime, Integer easy, boolean sync) {
        this.rowId = rowId;
        this.wordId = wordId;
        this.wordbookId = wordbookId;
        this.word = word;
        this.interpretation = interpretation;
        this.partOfSpeech = partOfSpeech;
        this.exampleList = exampleList;
        this.voiceNetUri = voiceNetUri;
        this.voiceLocalUri = voiceLocalUri;
        this.hanja = hanja;
        this.foreignWords = foreignWords;
        this.romaji = romaji;
        this.pronun = pronun;
        this.collect = collect;
        this.startTime = startTime;
        this.endTime = endTime;
        this.familiarity = familiarity;
        this.famiEndTime = famiEndTime;
        this.reviewType = reviewType;
        this.review = review;
        this.errorTimes = errorTimes;
        this.errorShowTimes = errorShowTimes;
        this.errorEndTime = errorEndTime;
        this.easy = easy;
        this.sync = sync;
    }

    /**
     * Object.clone makes a shallow copy: the copy and the original share the same exampleList and
     * partOfSpeech objects, so a change to the list made through one is visible through the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getCollect() {
        return collect;
    }

    public Integer getEasy() {
        return easy;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getErrorEndTime() {
        return errorEndTime;
    }

    public Integer getErrorShowTimes() {
        return errorShowTimes;
    }

    public Integer getErrorTimes() {
        return errorTimes;
    }

    public List<Example> getExampleList() {
        return exampleList;
    }

    public Long getFamiEndTime() {
        return famiEndTime;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public String getForeignWords() {
        return foreignWords;
    }

    public String getHanja() {
        return hanja;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public PartOfSpeech getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getPronun() {
        return pronun;
    }

    public Integer getReview() {
        return review;
    }

    public Integer getReviewType() {
        return reviewType;
    }

    public String getRomaji() {
        return romaji;
    }

    public Long getRowId() {
        return rowId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public boolean getSync() {
        return sync;
    }

    public String getVoiceLocalUri() {
        return voiceLocalUri;
    }

    public String getVoiceNetUri() {
        return voiceNetUri;
    }

    public String getWord() {
        return word;
    }

    public String getWordId() {
        return wordId;
    }

    public String getWordbookId() {
        return wordbookId;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setEasy(Integer easy) {
        this.easy = easy;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setErrorEndTime(Long errorEndTime) {
        this.errorEndTime = errorEndTime;
    }

    public void setErrorShowTimes(Integer errorShowTimes) {
        this.errorShowTimes = errorShowTimes;
    }

    public void setErrorTimes(Integer errorTimes) {
        this.errorTimes = errorTimes;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setExampleList(List<Example> exampleList) {
        this.exampleList = exampleList;
    }

    public void setFamiEndTime(Long famiEndTime) {
        this.famiEndTime = famiEndTime;
    }

    public void setFamiliarity(int familiarity) {
        this.familiarity = familiarity;
    }

    public void setForeignWords(String foreignWords) {
        this.foreignWords = foreignWords;
    }

    public void setHanja(String hanja) {
        this.hanja = hanja;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setPartOfSpeech(PartOfSpeech partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

    public void setPronun(String pronun) {
        this.pronun = pronun;
    }

    public void setReview(Integer review) {
        this.review = review;
    }

    public void setReviewType(Integer reviewType) {
        this.reviewType = reviewType;
    }

    public void setRomaji(String romaji) {
        this.romaji = romaji;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setVoiceLocalUri(String voiceLocalUri) {
        this.voiceLocalUri = voiceLocalUri;
    }

    public void setVoiceNetUri(String voiceNetUri) {
        this.voiceNetUri = voiceNetUri;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public void setWordbookId(String wordbookId) {
        this.wordbookId = wordbookId;
    }
}
