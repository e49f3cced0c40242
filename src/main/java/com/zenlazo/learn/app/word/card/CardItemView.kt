/*
 * Frame layout hosting one DictWordDetailView, created by either constructor, so CardAdapter can
 * fill it through detailView.
 */
package com.zenlazo.learn.app.word.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenlazo.learn.app.dict.detail.DictWordDetailView

class CardItemView : FrameLayout {
    lateinit var detailView: DictWordDetailView

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    private fun initialize(context: Context) {
        detailView = DictWordDetailView(context, 6)
        // The detail view's root becomes this layout's only child.
        addView(detailView.rootView)
    }
}
