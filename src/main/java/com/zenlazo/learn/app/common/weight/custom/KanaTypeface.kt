package com.zenlazo.learn.app.common.weight.custom

import kotlin.LazyThreadSafetyMode

/**
 * 背记假名的字体
 */
class KanaTypeface {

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
