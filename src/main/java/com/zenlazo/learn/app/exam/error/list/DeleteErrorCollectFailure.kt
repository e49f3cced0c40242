/*
 * Shows a failed deletion's error message to the user as a toast.
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.network.AppException

val deleteErrorCollectFailure = { it: AppException ->
    showToast(it.errorMsg)
}
