package com.zenlazo.learn.app.common.weight.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Spinning loading indicator; callers only show and hide it.
 */
class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
    }
}
