package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input box for Japanese text; callers read and write it like any EditText.
 */
open class KanaEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
