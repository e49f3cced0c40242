// Stand-in for SegmentedButton (com.addisonelliott.segmentedbutton, not on Maven Central): one
// segment of a SegmentedButtonGroup, a centred text that shows whether it is the selected one.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class SegmentedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        isClickable = true
    }
}
