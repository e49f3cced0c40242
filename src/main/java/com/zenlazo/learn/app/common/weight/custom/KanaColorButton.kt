package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet

/**
 * A ColorButton whose label is Japanese text, such as a kana option.
 */
open class KanaColorButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ColorButton(context, attrs)
