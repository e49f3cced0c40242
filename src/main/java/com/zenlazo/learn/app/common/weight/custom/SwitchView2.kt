/*
 * Builds a two-tab selector from switchTab views; selection lives only in each tab's isSelected
 * flag, which drives both the tab's text colour list and its background drawable. Click handlers
 * change the selection before calling the listener, so the listener already sees the new state.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlazo.learn.R

/**
 * Two tabs side by side, one of them selected. Clicking a tab selects it and tells the listener;
 * setLeftSelected only changes the selection.
 */
class SwitchView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabClickListener {
        fun onLeftTabClick()
        fun onRightTabClick()
    }

    /**
     * These labels are shown until setLabels replaces them.
     */
    private val leftTab = switchTab(context, "练习")
    private val rightTab = switchTab(context, "解析")
    private var listener: OnTabClickListener? = null

    init {
        orientation = HORIZONTAL
        addView(leftTab)
        addView(rightTab)
        // The left tab starts selected; no listener is set yet, so nothing is told.
        setLeftSelected(true)
        leftTab.setOnClickListener {
            setLeftSelected(true)
            listener?.onLeftTabClick()
        }
        rightTab.setOnClickListener {
            setLeftSelected(false)
            listener?.onRightTabClick()
        }
    }

    fun setLabels(left: String, right: String) {
        leftTab.text = left
        rightTab.text = right
    }

    /**
     * Keeps exactly one of the two tabs selected and calls no listener.
     */
    fun setLeftSelected(left: Boolean) {
        leftTab.isSelected = left
        rightTab.isSelected = !left
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.listener = listener
    }
}

/**
 * A tab of SwitchView2/SwitchView3: white on the theme's primary colour when selected, dark grey
 * on light grey otherwise.
 */
internal fun switchTab(context: Context, label: String): TextView {
    val primary = TypedValue().let {
        // If the theme has no colorPrimary, a fixed colour is used instead.
        if (context.theme.resolveAttribute(R.attr.colorPrimary, it, true)) it.data else Color.parseColor("#03A9F4")
    }
    val density = context.resources.displayMetrics.density
    fun shape(color: Int) = GradientDrawable().apply {
        setColor(color)
        // Corners are 4 dp, e.g. 8 px at density 2.
        cornerRadius = 4 * density
    }
    return TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        textSize = 14f
        val h = (12 * density).toInt()
        val v = (6 * density).toInt()
        setPadding(h, v, h, v)
        // A state list uses its first matching entry and the empty state set matches everything,
        // so the selected entry must come first here and in the background below.
        setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(Color.WHITE, Color.parseColor("#333333"))))
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), shape(primary))
            addState(intArrayOf(), shape(Color.parseColor("#EEEEEE")))
        }
    }
}
