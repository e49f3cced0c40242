// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not on Maven Central): lays the
// adapter's items out as a stack, topPosition on top and a few smaller cards under it.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CardStackLayoutManager(context: Context, private val listener: CardStackListener) :
    RecyclerView.LayoutManager() {

    var topPosition = 0
        private set

    private val peek = 8 * context.resources.displayMetrics.density
    private var stackFrom = StackFrom.None
    private var visibleCount = 3
    internal var directions: List<Direction> = Direction.FREEDOM
        private set

    fun setStackFrom(stackFrom: StackFrom) { this.stackFrom = stackFrom; requestLayout() }
    fun setVisibleCount(count: Int) { visibleCount = count.coerceAtLeast(1); requestLayout() }
    fun setDirections(directions: List<Direction>) { this.directions = directions }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val last = minOf(topPosition + visibleCount, state.itemCount) - 1
        // the deepest card first, so the top card is drawn last
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val depth = position - topPosition
            view.translationX = 0f
            view.rotation = 0f
            view.scaleX = 1f - 0.05f * depth
            view.scaleY = 1f - 0.05f * depth
            view.translationY = if (stackFrom == StackFrom.Top) -peek * depth else 0f
        }
    }

    override fun scrollToPosition(position: Int) = moveTo(position)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) =
        moveTo(position)

    /** The card on top leaves; position becomes the top one. */
    internal fun moveTo(position: Int) {
        if (position < 0 || position > itemCount || position == topPosition) return
        val old = topPosition
        // These callbacks pass only a position, or nothing for a swipe, while the library's also
        // carry the card's view and, for a swipe, the Direction it left in.
        if (old < itemCount) listener.onCardDisappeared(old)
        topPosition = position
        requestLayout()
        if (position > old) listener.onCardSwiped()
        if (position < itemCount) listener.onCardAppeared(position)
    }
}
