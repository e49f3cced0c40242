package com.zenlazo.learn.app.kana.review.view.choice.utils

import android.animation.Animator
import android.view.View

/**
 * Ends the flip of a wrong option once the right one is picked: the flipped button is hidden and
 * its rotation put back.
 */
class ButtonFlipListener(val button: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        button.visibility = View.INVISIBLE
        button.rotationX = 0f
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
