// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not on Maven Central): the ways
// a card may be swiped away.
package com.yuyakaido.android.cardstackview

enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        /** Any direction. */
        @JvmField
        val FREEDOM = listOf(Left, Right, Top, Bottom)
    }
}
