/*
 * Slides a HandwritingView2 down out of sight over 300 ms with YoYo's SlideOutDown, then calls
 * clear() on it and sets it gone once the animation ends.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import viewext.gone
import android.animation.Animator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

fun HandwritingView2.hideWithSlideOut() {
    YoYo.with(Techniques.SlideOutDown)
        .duration(300)
        .withListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            // A cancelled animation never reaches this, so the view keeps its content and stays
            // visible.
            override fun onAnimationEnd(animation: Animator) {
                clear()
                gone()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        .playOn(this)
}
