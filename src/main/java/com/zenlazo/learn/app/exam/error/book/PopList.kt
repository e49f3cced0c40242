package com.zenlazo.learn.app.exam.error.book

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import viewext.setOnClick
import viewext.themeColor

/**
 * One entry of a popup menu: its id, its text and what a tap does.
 */
class PopListItem(val id: Int, val title: String, val action: () -> Unit)

/**
 * Shows a popup menu left of [anchor] with one row per item, as the collect books' edit popup
 * does, and returns it so the caller can dismiss it.
 */
fun Fragment.createPopList(anchor: View, items: List<PopListItem>): Balloon {
    val ctx = requireContext()
    val density = ctx.resources.displayMetrics.density
    val padding = (12 * density + 0.5f).toInt()
    val layout = LinearLayout(ctx).apply {
        orientation = LinearLayout.VERTICAL
    }
    items.forEach { item ->
        layout.addView(TextView(ctx).apply {
            id = item.id
            text = item.title
            setPadding(padding, padding, padding, padding)
            setOnClick { item.action() }
        })
    }
    val balloon = Balloon.Builder(ctx)
        .setLayout(layout)
        .setIsVisibleArrow(true)
        .setArrowOrientation(ArrowOrientation.RIGHT)
        .setArrowPosition(0.5f)
        .setDismissWhenTouchOutside(true)
        .setFocusable(true)
        .setDismissWhenShowAgain(true)
        .setBackgroundColor(ctx.themeColor(android.R.attr.windowBackground))
        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        .setLifecycleOwner(viewLifecycleOwner)
        .build()
    balloon.showAlignLeft(anchor)
    return balloon
}
