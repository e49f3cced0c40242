// Stand-in for StarrySky (com.lzx.starrysky, music player; not on Maven Central): what MusicService hands to whoever binds it: the
// playback slots and the cache settings the binding side fills in.
package com.lzx.starrysky.service

import android.content.Context
import android.os.Binder
import com.lzx.starrysky.cache.ICache
import com.lzx.starrysky.playback.Playback
import com.lzx.starrysky.utils.CacheSwitch

class MusicServiceBinder(val context: Context) : Binder() {
    val playbacks = arrayOfNulls<Playback>(1)
    /** Bit 1: playbacks[0] is made. */
    var initFlags = 0
    var cache: ICache? = null
    var cacheDir = ""
    var cacheMaxBytes = 0L
    var isOpenCache = false

    /** Call after the cache settings are in. */
    fun init() {
        CacheSwitch.isOpen = isOpenCache
    }
}
