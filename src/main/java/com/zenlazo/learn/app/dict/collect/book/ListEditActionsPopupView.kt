package com.zenlazo.learn.app.dict.collect.book

import android.app.Activity
import android.view.LayoutInflater
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.zenlazo.learn.databinding.LayoutUserBookItemEditBinding
import viewext.setOnClick
import viewext.themeColor

/**
 * Edit menu of a word collect book row (edit, share, delete), built as a Balloon that the caller
 * keeps and shows under the row. showLearningItem is true when the menu opens from the row itself
 * and false from its action icon; the menu layout has no learning row, so both show the same items.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ListEditActionsPopupView(
    activity: Activity,
    showLearningItem: Boolean,
    onUpdateClick: () -> Unit,
    onShareClick: () -> Unit,
    onDeleteClick: () -> Unit,
): Balloon {
    val binding = LayoutUserBookItemEditBinding.inflate(LayoutInflater.from(activity))
    binding.textItemEdit.setOnClick { onUpdateClick() }
    binding.textItemShare.setOnClick { onShareClick() }
    binding.layoutItemShare.setOnClick { onShareClick() }
    binding.textItemDelete.setOnClick { onDeleteClick() }
    return Balloon.Builder(activity)
        .setLayout(binding.root)
        .setArrowOrientation(ArrowOrientation.TOP)
        .setBackgroundColor(activity.themeColor(android.R.attr.windowBackground))
        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        .build()
}
