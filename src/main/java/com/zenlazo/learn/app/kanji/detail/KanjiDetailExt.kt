/*
 * Fragment extensions for the kanji detail screen: one builds the DetailBinder from the view
 * model, and the other confirms a collect action with a long snackbar.
 */
package com.zenlazo.learn.app.kanji.detail

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import binder.DetailBinder
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.kanji.common.Kanji

fun Fragment.bindDetailView(model: KanjiDetailViewModel, detailView: KanjiDetailView) : DetailBinder {
    return DetailBinder(this, 2, model)
}

fun Fragment.showKanjiCollectBook(view: FrameLayout, kanji: Kanji): Snackbar {
    return Snackbar.make(view, "已收藏到默认收藏本", Snackbar.LENGTH_LONG).apply{
        // The action reopens collecting through the collect sheet, so the user can pick a book
        // other than the default.
        setAction("选择收藏本", KanjiCollectClickListener(this@showKanjiCollectBook, kanji))
        show()
    }
}
