/*
 * Stores a string as the given lyrics line's translation.
 */
package com.zenlazo.learn.app.lyrics.make

import com.zenlazo.learn.app.lyrics.common.LyricsSingle

class TransSetter(val item: LyricsSingle) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        item.trans = p1
    }
}
