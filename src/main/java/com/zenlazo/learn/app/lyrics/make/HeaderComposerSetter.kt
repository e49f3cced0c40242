/*
 * Stores a string as the header lyrics' composer; skipped when lyrics is null.
 */
package com.zenlazo.learn.app.lyrics.make

class HeaderComposerSetter(val header: LyricsMakeHeader) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        header.lyrics?.composer = p1
    }
}
