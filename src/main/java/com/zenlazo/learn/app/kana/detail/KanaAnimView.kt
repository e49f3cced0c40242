package com.zenlazo.learn.app.kana.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The big kana panel of the kana detail screen. It is given the kana's romaji, which names the
 * kana, and shows it.
 */
class KanaAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setData(romaji: String) {
        text = romaji
    }
}
