package com.zenlazo.learn.app.grammar.detail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows how a grammar point connects to the words before it, e.g. "动词て形＋いる".
 */
class GrammarConnectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun showConnection(connection: String?) {
        text = connection ?: ""
    }
}
