/*
 * Runs after a successful book delete, ignoring the response body and publishing the deleted book
 * through appViewModel.userBookDeleteEvent.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.os.Looper
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteUserBookSuccessHandler(private val userBook : ExamQuestionUserBook) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // LiveData value assignment must run on the main thread; this logs whether it does.
        LogUtil.info("is in main ${Looper.getMainLooper() == Looper.myLooper()}")
        appViewModel.userBookDeleteEvent.value = userBook
    }
}
