/*
 * Undoes the error look once a shake animation ends: it hides the image, puts the saved background
 * back on the button, then runs the follow-up action; start, cancel and repeat do nothing.
 */
package com.zenlazo.learn.app.kana.review.view.choice.utils

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import viewext.hide

class ErrorShakeEndListener(
    val view: ImageView,
    val button: ColorButton,
    val background: Drawable?,
    val afterAction: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.hide()

        button.background = background

        afterAction()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
