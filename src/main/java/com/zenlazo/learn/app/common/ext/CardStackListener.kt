/*
 * Forwards card stack events to three lambdas. Appear and disappear events pass the library's
 * position straight through. A swipe instead reads the top position from the layout manager, so
 * cardStackView must use a CardStackLayoutManager.
 */
package com.zenlazo.learn.app.common.ext

import androidx.recyclerview.widget.RecyclerView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView

/**
 * CardStack 监听
 */
class CardStackListener(
    val onSwipeCallback: (Int) -> Unit,
    val cardStackView: CardStackView,
    val onAppearCallback: (Int) -> Unit,
    val onDisappearCallback: (Int) -> Unit,
) : com.yuyakaido.android.cardstackview.CardStackListener {

    override fun onCardAppeared(position: Int) {
        onAppearCallback(position)
    }

    override fun onCardDisappeared(position: Int) {
        onDisappearCallback(position)
    }

    override fun onCardSwiped() {
        // The cast throws ClassCastException if the view has any other layout manager set.
        val topPosition = (cardStackView.layoutManager as CardStackLayoutManager).topPosition
        onSwipeCallback(topPosition)
    }
}
