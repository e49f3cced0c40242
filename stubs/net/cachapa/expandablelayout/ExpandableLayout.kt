// Stand-in for ExpandableLayout (net.cachapa.expandablelayout, not on Maven Central): a frame that
// shows its content in full when expanded and folds it to no height when collapsed, sliding over
// the set duration (ms).
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var duration = 300
    private var fraction = 1f
    private var target = 1f
    private var animator: ValueAnimator? = null

    /** Expanded, or on its way there. */
    val isExpanded: Boolean get() = target == 1f

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setExpanded(expand: Boolean) {
        target = if (expand) 1f else 0f
        animator?.cancel()
        if (duration <= 0 || !isLaidOut) {
            fraction = target
            requestLayout()
            return
        }
        animator = ValueAnimator.ofFloat(fraction, target).setDuration(duration.toLong()).apply {
            addUpdateListener {
                fraction = it.animatedValue as Float
                requestLayout()
            }
            start()
        }
    }

    fun expand() = setExpanded(true)

    fun collapse() = setExpanded(false)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * fraction))
    }
}
