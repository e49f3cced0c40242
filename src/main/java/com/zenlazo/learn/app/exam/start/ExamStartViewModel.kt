/*
 * Holds one exam session: the paper, its questions, a one-record answer list and the position to
 * resume at. loadPaper must run first. It resets state, restores saved answers at page 0, splits
 * questions for EXAM mode, works out durations and finds where answering stopped. saveAnswer then
 * writes into that record. markAnswerMode and the companion helpers reveal and grade right
 * answers.
 */
package com.zenlazo.learn.app.exam.start

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerGroup
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerRecord
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetSingle
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.exam.ExamModeHelper

class ExamStartViewModel : BaseViewModel() {

    /**
     * Set by loadPaper in whole seconds since the epoch.
     */
    var startTime: Long = 0
    var mode: ExamPaperMode = ExamPaperMode.EXAM
    var paper: ExamPaper? = null
    var questions: ArrayList<ExamQuestion> = arrayListOf()

    // 仅限真题模式使用
    val exerciseQuestions = arrayListOf<ExamQuestion>()
    val examQuestions = arrayListOf<ExamQuestion>()
    /**
     * First is non-listening time and second is listening time, summed from the selected paper
     * items; only computed in EXAM mode.
     */
    var durations: Pair<Int, Int> = Pair(0, 0)

    // 记录答案
    var answerRecords: SolifyArrayList<ExamAnswerRecord>? = null
    /**
     * Question and sub-item to resume at; stays null in ANSWER mode or when nothing saved matches.
     */
    var location: ExamAnswerSheetSingle? = null
    /**
     * Answers are restored and saved only while this is 0.
     */
    var pageIndex = 0

    val questionCache = ArrayList<ExamAnswerGroup>()

    /**
     * Does nothing unless pageIndex is 0 and loadPaper has set answerRecords. The single record
     * keeps the last answered position, a map of all answers and the practice list.
     */
    fun saveAnswer(questionId: String, questionItemId: String = "", isExercise: Boolean = true, isCloze: Boolean = false, answer: String) {
        if (pageIndex == 0) {
            val records = answerRecords
            if (records != null) {
                val record: ExamAnswerRecord
                if (records.isEmpty()) {
                    // The first save builds a new record with an empty answer map and practice
                    // list. Later saves reuse records[0] and move its position here.
                    record = ExamAnswerRecord(
                        paper?.objectId ?: "",
                        "",
                        0f,
                        0,
                        0L,
                        questionId,
                        questionItemId,
                        hashMapOf(),
                        arrayListOf()
                    )
                } else {
                    records[0].id = paper?.objectId ?: ""
                    records[0].questionId = questionId
                    records[0].questionItemId = questionItemId
                    record = records[0]
                }
                // Sub-items store answers under their own id. A question without items uses its
                // own id, so questionItemId "" with questionId "q7" stores under "q7".
                val answerItemId = if (questionItemId.isEmpty()) questionId else questionItemId
                // An empty answer leaves any earlier answer for this id in place.
                if (answer.isNotEmpty()) {
                    record.answer[answerItemId] = answer
                }
                if (isExercise) {
                    // loadPaper reads these ids to reveal right answers in EXERCISE mode; for
                    // cloze, the parent question is marked as well.
                    record.practice.add(answerItemId)
                    if (isCloze) {
                        record.practice.add(questionId)
                    }
                }
                // Clearing and then re-adding keeps exactly one record in the list.
                records.clear()
                records.add(record)
            }
        }
    }

    /**
     * 重置
     */
    fun reset() {
        // pageIndex, durations and questionCache are not reset. questions.clear() empties the list
        // object held now, which is the one last given to loadPaper.
        startTime = 0
        mode = ExamPaperMode.EXAM
        paper = null
        questions.clear()
        exerciseQuestions.clear()
        examQuestions.clear()
        answerRecords = null
        location = null
    }

    fun loadPaper(
        examPaper: ExamPaper,
        paperMode: ExamPaperMode,
        questions: ArrayList<ExamQuestion>,
        currentPageIndex: Int
    ) {
        // reset must come before the new values are assigned, since it clears the lists that are
        // filled below.
        reset()
        paper = examPaper
        mode = paperMode
        this.questions = questions
        startTime = System.currentTimeMillis() / 1000
        pageIndex = currentPageIndex
        // The key joins the paper id and user id, so each user and paper has its own record.
        answerRecords = SolifyArrayList("key_exam_answer_record" + examPaper.objectId + AccountHelper.getUserId(), 1)
        val answer = if (answerRecords.isNullOrEmpty()) hashMapOf() else answerRecords!!.first().answer ?: hashMapOf()
        val practice = if (answerRecords.isNullOrEmpty()) arrayListOf() else answerRecords!!.first().practice ?: arrayListOf()
        questions.forEach { question ->
            //真题模式单独处理
            if (paperMode == ExamPaperMode.EXAM) {
                // In EXAM mode, questions split by type 2. For titles containing "TOPIK", type 2
                // goes to exerciseQuestions; for other titles it goes to examQuestions.
                if (examPaper.title.contains("TOPIK")) {
                    if (question.type == 2) {
                        exerciseQuestions.add(question)
                    } else {
                        examQuestions.add(question)
                    }
                } else {
                    if (question.type == 2) {
                        examQuestions.add(question)
                    } else {
                        exerciseQuestions.add(question)
                    }
                }
            }
            // Restores saved answers at page 0 only; with answer map {"q1":"2"}, the question or
            // item whose objectId is q1 gets answer "2".
            if (currentPageIndex == 0) {
                question.answer = answer[question.objectId]
                if (paperMode == ExamPaperMode.EXERCISE) {
                    question.showRightAnswer = practice.contains(question.objectId)
                }
                question.items?.forEach { item ->
                    item.answer = answer[item.objectId]
                    if (paperMode == ExamPaperMode.EXERCISE) {
                        item.showRightAnswer = practice.contains(item.objectId)
                    }
                }
            }
            // Runs for every question after any restored answers are set.
            ExamModeHelper.applyMode(question, paperMode)
        }
        if (paperMode == ExamPaperMode.EXAM) {
            var total = 0
            paper!!.items.forEach { test ->
                if (test.selected) {
                    total += test.duration
                }
            }
            var listening = 0
            // A title with "TOPIK" counts the first item as listening; otherwise a title with "N"
            // counts the last. Either counts only if selected. Selected 40, 70 and 60 with the
            // last as listening gives Pair(110, 60).
            if (examPaper.title.contains("TOPIK")) {
                listening = if (paper!!.items[0].selected) paper!!.items[0].duration else 0
            } else if (examPaper.title.contains("N")) {
                listening = if (paper!!.items.last().selected) paper!!.items.last().duration else 0
            }
            durations = Pair(total - listening, listening)
            LogUtil.d("language duration = ${durations.first} listening duration = ${durations.second}")

            //全部是听力或者阅读
            if (exerciseQuestions.isEmpty()) {
                // If every question landed in examQuestions, they all move to exerciseQuestions.
                exerciseQuestions.addAll(examQuestions)
                examQuestions.clear()
            }
        } else if (paperMode == ExamPaperMode.ANSWER) {
            markAnswerMode()
        }

        //如果没有答题 则停留在第一题 否则在上次答到的题
        location = null
        // In EXAM mode the search runs over exerciseQuestions, in other modes over all questions.
        if (paperMode != ExamPaperMode.ANSWER && currentPageIndex == 0) {
            val temp = if (paperMode == ExamPaperMode.EXAM) exerciseQuestions else this.questions
            if (answerRecords.isNullOrEmpty()) {
                return
            }
            var index = -1
            var index2 = -1
            // Takes the first question matching the saved questionId, then the last of its items
            // matching questionItemId; index2 stays -1 when no item matches.
            for ((i, q) in temp.withIndex()) {
                if (q.objectId == answerRecords!!.first().questionId) {
                    index = i
                    q.items?.forEachIndexed { x, item ->
                        if (item.objectId == answerRecords!!.first().questionItemId) {
                            index2 = x
                        }
                    }
                    break
                }
            }
            if (index >= 0) {
                // The resume point always starts in state NOT and carries the found question's
                // mode and type.
                location = ExamAnswerSheetSingle("",
                    index,
                    index2,
                    temp[index].mode,
                    ExamAnswerState.NOT,
                    temp[index].type
                )
            }
        }
    }

    fun markAnswerMode() {
        // Rewinds audio, inner page and scroll and switches each question to ANSWER. Type 0
        // questions reveal the answer on themselves; other types reveal it on each item.
        questions.forEach { question ->
            question.audioPosition = 0
            question.currentItem = 0
            question.currentScrollY = 0
            question.mode = ExamPaperMode.ANSWER
            if (question.type == 0) {
                showRightAnswerOption(question)
            } else {
                question.items?.forEach { item ->
                    item.mode = ExamPaperMode.ANSWER
                    showRightAnswerOption(item)
                }
            }
        }
    }

    companion object {

        /**
         * NOT when unanswered. In EXAM mode any answer is DONE. Otherwise answers are compared as
         * exact strings: rightAnswer "2" with answer "3" gives ERROR.
         */
        fun getAnswerState(item: ExamQuestionItem): ExamAnswerState {
            var answerState = ExamAnswerState.NOT
            if (!item.answer.isNullOrEmpty()) {
                answerState = if (item.mode == ExamPaperMode.EXAM) {
                    ExamAnswerState.DONE
                } else {
                    if (item.rightAnswer == item.answer) {
                        ExamAnswerState.CORRECT
                    } else {
                        ExamAnswerState.ERROR
                    }
                }
            }
            return answerState
        }

        fun showRightAnswerOption(item: ExamQuestionItem) {
            // Preselects the right option only when nothing is selected (-1) and rightAnswer
            // parses to an index inside options. With "A", or with index 5 and three options, the
            // selection is left unchanged.
            item.showRightAnswer = true
            if (item.currentSelectedOption == -1 && item.options != null && item.rightAnswer.isNotEmpty()) {
                val index = try {
                    item.rightAnswer.toInt()
                } catch (e: Exception) {
                    return
                }
                if (index in item.options!!.indices) {
                    item.currentSelectedOption = index
                }
            }
        }
    }
}
