package scroller

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller that ends every page switch in the same short time, so a ViewPager pages faster
 * than with its own distance-based durations.
 */
class FixedDurationScroller(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, DURATION)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, DURATION)
    }

    companion object {
        const val DURATION = 300
    }
}
