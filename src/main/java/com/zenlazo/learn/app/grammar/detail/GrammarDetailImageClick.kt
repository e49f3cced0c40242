/*
 * Opens the preview for a grammar item's image by turning inter.image into a CDN URL and posting
 * it to the shared previewImageUrl.
 */
package com.zenlazo.learn.app.grammar.detail

import android.view.View
import app.util2.CommonUtils
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.GrammarInter

/**
 * 语法的图片点击事件。
 */
class GrammarDetailImageClick(private val inter: GrammarInter) : (View) -> Unit {
    override fun invoke(view: View) {
        val image = CommonUtils.toCdnUrl(inter.image.toString())
        // setValue is LiveData's main-thread setter, so this must run from a UI click.
        appViewModel.previewImageUrl.setValue(image)
    }
}
