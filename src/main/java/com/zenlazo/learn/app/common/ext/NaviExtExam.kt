/*
 * Opens the exam screen for a paper. The shared ExamStartViewModel is loaded with the paper, mode,
 * question list and a start of 0 before navigation runs inside runIfLoggedIn.
 */
package com.zenlazo.learn.app.common.ext

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import java.util.ArrayList
import navigation.nav
import navigation.navigateAction

// Moved out of NaviExtKt.kt: it needs its feature's classes.
fun Fragment.navToExamStart(
    viewModel: ExamStartViewModel,
    examPaper: ExamPaper,
    mode: ExamPaperMode,
    list: ArrayList<ExamQuestion>?
) {
    // A null list becomes an empty one. This call runs before the login gate, so the paper is
    // loaded even when the gated block does not run.
    viewModel.loadPaper(examPaper, mode, list ?: arrayListOf(), 0)
    findNavController().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_examStartFragment)
    }
}
