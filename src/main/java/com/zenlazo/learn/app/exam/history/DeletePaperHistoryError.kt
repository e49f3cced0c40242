/*
 * Shows a failed delete request's error message to the user as a toast.
 */
package com.zenlazo.learn.app.exam.history

import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.network.AppException

fun showDeletePaperHistoryError(error: AppException) {
    showToast(error.errorMsg)
}
