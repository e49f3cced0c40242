/*
 * Plain record of one study session: its start and end times, how many new and review words it
 * covered, which study mode it was, and whether it has been synced. StudyRecordDao reads and
 * writes it.
 */
package com.selverel.cookbook.module.word.entity;

import com.alsania.base.BaseParams;

/**
 * The constants are codes for studyType: 1 is new-word recitation and 2 through 9 are review
 * modes, declared out of numeric order. No code here checks that studyType holds one of them.
 */
public class StudyRecord extends BaseParams {

    /** 复习卡片 */
    public static final int STUDY_RECORD_TYPE_REVIEW_CARD = 8;
    /** 复习看词拼写 */
    public static final int STUDY_RECORD_TYPE_REVIEW_KR_SPELL = 7;
    /** 复习语音输入 */
    public static final int STUDY_RECORD_TYPE_REVIEW_VOICE_INPUT = 6;
    /** 复习语音快速记忆 */
    public static final int STUDY_RECORD_TYPE_REVIEW_QUICK_VOICE = 5;
    /** 复习语音 */
    public static final int STUDY_RECORD_TYPE_REVIEW_VOICE = 4;
    /** 复习中词选词 */
    public static final int STUDY_RECORD_TYPE_REVIEW_ZH_XUANCI = 3;
    /** 复习看词选义 */
    public static final int STUDY_RECORD_TYPE_REVIEW_KR_XUANYI = 2;
    /** 复习拼写检查 */
    public static final int STUDY_RECORD_TYPE_REVIEW_WORD_CHECK = 9;
    /** 背诵新词 */
    public static final int STUDY_RECORD_TYPE_RECITE_WORD = 1;

    /**
     * Boxed so that null can mean not yet inserted; StudyRecordDao fills it with the generated _id
     * after insert.
     */
    private Long rowId;
    private long startTime;
    private long endTime;
    private int newWordNum;
    private int reviewWordNum;
    /**
     * Holds one of the STUDY_RECORD_TYPE_ codes.
     */
    private int studyType;
    /**
     * The getIsSync and setIsSync accessor names are the ones StudyRecordDao calls.
     */
    private boolean isSync;

    public StudyRecord() {
    }

    /**
     * Parameters are in table column order, and StudyRecordDao.readEntity builds instances through
     * this constructor.
     */
    public StudyRecord(Long rowId, long startTime, long endTime, int newWordNum, int reviewWordNum,
            int studyType, boolean isSync) {
        this.rowId = rowId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.newWordNum = newWordNum;
        this.reviewWordNum = reviewWordNum;
        this.studyType = studyType;
        this.isSync = isSync;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean getIsSync() {
        return isSync;
    }

    public int getNewWordNum() {
        return newWordNum;
    }

    public int getReviewWordNum() {
        return reviewWordNum;
    }

    public Long getRowId() {
        return rowId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStudyType() {
        return studyType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public void setNewWordNum(int newWordNum) {
        this.newWordNum = newWordNum;
    }

    public void setReviewWordNum(int reviewWordNum) {
        this.reviewWordNum = reviewWordNum;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

}
