/*
 * Builds three switchTab views that share one click pattern: select the clicked index so only that
 * tab is selected, then call the listener method matching the index.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Three tabs for the paper modes: exercise, exam and answer. The exercise tab starts selected;
 * clicking a tab selects it and tells the listener.
 */
class SwitchView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabClickListener {
        fun onExerciseTab()
        fun onExamTab()
        fun onAnswerTab()
    }

    /**
     * List order fixes the indices the click handler maps to listener methods.
     */
    private val tabs = listOf(switchTab(context, "练习"), switchTab(context, "考试"), switchTab(context, "解析"))
    private var listener: OnTabClickListener? = null

    init {
        orientation = HORIZONTAL
        tabs.forEachIndexed { index, tab ->
            addView(tab)
            tab.setOnClickListener {
                select(index)
                // Index 2, the last tab, reaches the else branch.
                when (index) {
                    0 -> listener?.onExerciseTab()
                    1 -> listener?.onExamTab()
                    else -> listener?.onAnswerTab()
                }
            }
        }
        // Starts on the first tab without telling any listener.
        select(0)
    }

    private fun select(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.listener = listener
    }
}
