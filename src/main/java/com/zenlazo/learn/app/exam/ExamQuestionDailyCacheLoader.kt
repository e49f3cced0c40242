package com.zenlazo.learn.app.exam

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

/**
 * 试题本地缓存加载
 */
val ExamQuestionDailyCacheLoader: () -> SolifyArrayList<ExamQuestionSearch> = {
    SolifyArrayList<ExamQuestionSearch>(
        key = "key_exam_today_exam_question" + AccountHelper.getUserId(),
        maxSize = 1
    ).apply {
        // Seeds only on empty, so a question that loadDailyQuestion saved under the same key takes
        // precedence.
        if (isEmpty()) {
            add(
                ExamQuestionSearch(
                    title = "",
                    content = "<p>저는 영국 사람입니다. 친구는 중국 사람입니다.</p>",
                    source = "<p>가족</p>\n<p>날짜</p>\n<p>나라</p>\n<p>학교</p>",
                    level = "TOPIK I",
                    0
                ).apply {
                    objectId = "195a0c9c4e"
                }
            )
        }
    }
}
