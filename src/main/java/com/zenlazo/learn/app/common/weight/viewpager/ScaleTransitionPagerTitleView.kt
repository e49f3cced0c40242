package com.zenlazo.learn.app.common.weight.viewpager

import android.animation.ArgbEvaluator
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Tab title of a MagicIndicator: the selected title is drawn at full size in selectedColor, the
 * others at minScale in normalColor, blending in between while the pager scrolls.
 */
class ScaleTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    var normalColor = 0
    var selectedColor = 0
    var minScale = 0.85f

    private val evaluator = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) = show(1f)

    override fun onDeselected(index: Int, totalCount: Int) = show(0f)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) = show(1f - leavePercent)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) = show(enterPercent)

    /** fraction 1 is fully selected, 0 fully unselected. */
    private fun show(fraction: Float) {
        setTextColor(evaluator.evaluate(fraction, normalColor, selectedColor) as Int)
        val scale = minScale + (1f - minScale) * fraction
        scaleX = scale
        scaleY = scale
    }
}
