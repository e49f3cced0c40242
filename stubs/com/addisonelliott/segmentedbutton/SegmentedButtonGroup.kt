// Stand-in for SegmentedButton (com.addisonelliott.segmentedbutton, not on Maven Central): a row of
// SegmentedButtons sharing the width; tapping one selects it and deselects the others.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class SegmentedButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, LayoutParams(0, params.height, 1f))
        if (child is SegmentedButton) {
            child.setOnClickListener { select(child) }
            if (childCount == 1) child.isSelected = true
        }
    }

    private fun select(button: SegmentedButton) {
        for (i in 0 until childCount) getChildAt(i).isSelected = getChildAt(i) === button
    }
}
