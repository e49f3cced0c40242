/*
 * Stores a string as the header lyrics' name; skipped when lyrics is null.
 */
package com.zenlazo.learn.app.lyrics.make

class HeaderNameSetter(val header: LyricsMakeHeader) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        header.lyrics?.name = p1
    }
}
