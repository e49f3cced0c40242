package com.zenlazo.learn.app.exam.paper.random

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits into the question-count field; any other character typed or pasted is dropped.
 */
class NumberInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = StringBuilder()
        for (i in start until end) {
            if (source[i].isDigit()) digits.append(source[i])
        }
        // null keeps the input unchanged when it was all digits.
        return if (digits.length == end - start) null else digits
    }
}
