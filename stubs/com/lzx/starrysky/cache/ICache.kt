// Stand-in for StarrySky (com.lzx.starrysky, music player; not on Maven Central): turns a track's address into the one to play (e.g. a caching proxy's).
package com.lzx.starrysky.cache

import com.lzx.starrysky.SongInfo

interface ICache {
    val isCacheEnabled: Boolean
    fun getCachedUrl(songInfo: SongInfo, url: String): String
}
