// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not on Maven Central): told
// when the top card leaves the stack, when a swipe ends and which card is on top then.
package com.yuyakaido.android.cardstackview

interface CardStackListener {
    fun onCardAppeared(position: Int)
    fun onCardDisappeared(position: Int)
    fun onCardSwiped()
}
