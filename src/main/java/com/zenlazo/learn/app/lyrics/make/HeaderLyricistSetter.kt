/*
 * Stores a string as the header lyrics' lyricist; skipped when lyrics is null.
 */
package com.zenlazo.learn.app.lyrics.make

class HeaderLyricistSetter(val header: LyricsMakeHeader) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        header.lyrics?.lyricist = p1
    }
}
