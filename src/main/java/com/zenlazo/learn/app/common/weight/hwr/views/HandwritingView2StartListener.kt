/*
 * Makes the given HandwritingView2 visible the moment an animation it listens to starts; the end,
 * cancel and repeat callbacks do nothing.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import viewext.visible
import android.animation.Animator

class HandwritingView2StartListener(private val view: HandwritingView2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visible()
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
