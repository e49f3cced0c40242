// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not on Maven Central): a
// RecyclerView whose top card can be dragged; let go far enough in an allowed direction and it
// flies off, and the next card comes on top.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

open class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private var dragged: View? = null

    private val manager get() = layoutManager as? CardStackLayoutManager

    private fun topCard(): View? = if (childCount == 0) null else getChildAt(childCount - 1)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = e.rawX
            downY = e.rawY
            return false
        }
        // a move past the touch slop starts a drag, taps still reach the card's children
        return e.actionMasked == MotionEvent.ACTION_MOVE && manager != null && topCard() != null &&
            abs(e.rawX - downX) + abs(e.rawY - downY) > 16 * resources.displayMetrics.density
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = manager ?: return super.onTouchEvent(e)
        val card = dragged ?: topCard() ?: return false
        dragged = card
        val dx = e.rawX - downX
        val dy = e.rawY - downY
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = e.rawX; downY = e.rawY }
            MotionEvent.ACTION_MOVE -> {
                // No listener hears the drag itself, while the library reports its progress
                // through onCardDragging.
                card.translationX = dx
                card.translationY = dy
                card.rotation = 20f * dx / width.coerceAtLeast(1)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragged = null
                val direction = when {
                    abs(dx) >= abs(dy) && abs(dx) > width / 4f -> if (dx > 0) Direction.Right else Direction.Left
                    abs(dy) > abs(dx) && abs(dy) > height / 4f -> if (dy > 0) Direction.Bottom else Direction.Top
                    else -> null
                }
                if (e.actionMasked == MotionEvent.ACTION_UP && direction != null && direction in manager.directions) {
                    card.animate().translationX(dx * 3).translationY(dy * 3).setDuration(200)
                        .withEndAction { manager.moveTo(manager.topPosition + 1) }.start()
                } else {
                    // A card let go short of the threshold, or toward a direction not allowed,
                    // springs back with no listener call, while the library reports
                    // onCardCanceled.
                    card.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(200).start()
                }
            }
        }
        return true
    }
}
