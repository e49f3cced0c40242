// Stand-in for StarrySky (com.lzx.starrysky, music player; not on Maven Central): whether played tracks go through the cache; set by MusicServiceBinder.init().
package com.lzx.starrysky.utils

object CacheSwitch {
    @JvmStatic
    var isOpen = false
}
