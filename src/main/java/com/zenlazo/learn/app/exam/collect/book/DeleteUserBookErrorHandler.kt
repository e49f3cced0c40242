/*
 * Shows an AppException's error message as a toast; it is passed as the error callback for book
 * deletion.
 */
package com.zenlazo.learn.app.exam.collect.book

import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.network.AppException

object DeleteUserBookErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        showToast(it.errorMsg)
    }
}
