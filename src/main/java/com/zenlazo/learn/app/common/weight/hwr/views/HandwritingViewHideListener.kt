/*
 * When the animation it listens to ends, clears the given HandwritingView's canvas and hides it
 * with gone(); start, cancel and repeat are ignored.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import viewext.gone
import android.animation.Animator

class HandwritingViewHideListener(private val view: HandwritingView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        view.clearCanvas()
        view.gone()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
