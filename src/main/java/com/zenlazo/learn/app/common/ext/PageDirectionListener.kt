/*
 * Classes each ViewPager2 selection as forward or backward by comparing it with a shared IntRef,
 * then always calls onSettled. Reselecting the same position calls neither direction. The ref is
 * updated last, so the callbacks still read the previous position.
 */
package com.zenlazo.learn.app.common.ext

import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PageDirectionListener(
    private val lastPosition: Ref.IntRef,
    private val onForward: (Int) -> Unit,
    private val onBackward: (Int) -> Unit,
    private val onSettled: (Int) -> Unit,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        when {
            position > lastPosition.element -> onForward(position)
            position < lastPosition.element -> onBackward(position)
        }
        onSettled(position)
        lastPosition.element = position
    }
}
