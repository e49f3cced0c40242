/*
 * On tap, posts CommonUtils.toCdnUrl of the question's image to appViewModel.previewImageUrl;
 * nothing is posted when no question is bound.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.appViewModel
import app.util2.CommonUtils

internal class ExamQuestionImagePreviewClick(view: ExamQuestionDetailView) : Function1<View, Unit> {

    private val view = view

    override fun invoke(it: View) {
        view.question?.apply {
            appViewModel.previewImageUrl.postValue(CommonUtils.toCdnUrl(image))
        }
    }
}
