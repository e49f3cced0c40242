/*
 * Creates a SolifyArrayList<LyricsMain> under "key_lyrics_main", the key loadMainData writes.
 */
package com.zenlazo.learn.app.lyrics

import com.zenlazo.learn.app.lyrics.common.LyricsMain
import com.zenlazo.learn.common.solify.SolifyArrayList

internal val LyricsMainCacheFactory = { SolifyArrayList<LyricsMain>("key_lyrics_main", 1)}
