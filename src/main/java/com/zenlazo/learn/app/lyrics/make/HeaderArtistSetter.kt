/*
 * Stores a string as the header lyrics' artist; skipped when lyrics is null.
 */
package com.zenlazo.learn.app.lyrics.make

class HeaderArtistSetter(val header: LyricsMakeHeader) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        header.lyrics?.artist = p1
    }
}
