package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows Japanese text (kana and kanji) exactly as its callers set it.
 */
open class KanaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
