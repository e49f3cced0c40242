package com.zenlazo.learn.app.common.weight.custom

import android.graphics.Typeface
import kotlin.LazyThreadSafetyMode

/**
 * 背记假名的字体
 */
class KanaTypeface {

    /** Handwriting-style Japanese font; none ships with this build, so null (the default font). */
    val jpHandwritingTypeFace: Typeface? = null

    companion object {

        /**
         * SYNCHRONIZED lazy creates exactly one instance on first access, even with concurrent
         * callers.
         */
        private val lazyInstance: KanaTypeface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KanaTypeface()
        }

        fun getInstance() = lazyInstance
    }
}
