/*
 * Builds a success callback that ignores its result and posts BookWordRef(questionId, bookId,
 * false).
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.appViewModel

fun deleteErrorCollectSuccess(questionId: String, bookId: String) = { it: Any? ->
    appViewModel.bookWordRefEvent.setValue(BookWordRef(questionId, bookId, false))
}
