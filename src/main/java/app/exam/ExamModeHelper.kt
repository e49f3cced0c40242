package app.exam

import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion

/**
 * Small helpers of the exam screens, also used by the word review: random ordering of a list and
 * setting the paper mode on a question and its items.
 */
object ExamModeHelper {

    /** Returns a new list with the elements of [list] in random order; [list] is left unchanged. */
    fun <T> shuffle(list: List<T>): List<T> = list.shuffled()

    /** Puts [question] and every one of its items into [mode]. */
    fun applyMode(question: ExamQuestion, mode: ExamPaperMode) {
        question.mode = mode
        question.items?.forEach { item ->
            item.mode = mode
        }
    }
}
