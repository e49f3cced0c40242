package com.zenlazo.learn.app.reading.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlazo.learn.app.reading.common.ReadingTranslation

/**
 * Click on one translator button of a sentence row: the button's id is its index in
 * [translations]; it becomes the only selected button and its translation is shown.
 */
class ReadingTranslationClickListener(
    private val llTranslators: LinearLayout,
    private val tvTranslation: TextView,
    private val translations: List<ReadingTranslation>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val index = v.id
        if (index !in translations.indices) return
        for (i in 0 until llTranslators.childCount) {
            llTranslators.getChildAt(i).isSelected = i == index
        }
        tvTranslation.text = translations[index].translation
    }
}
