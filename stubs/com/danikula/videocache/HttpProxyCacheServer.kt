// Stand-in for VideoCache (com.danikula.videocache, not on Maven Central): no caching proxy runs
// here, so every address is played as given.
package com.danikula.videocache

import android.content.Context
import java.io.File

class HttpProxyCacheServer private constructor() {

    fun getProxyUrl(url: String): String = url

    class Builder(context: Context) {
        fun cacheDirectory(directory: File) = this
        fun maxCacheSize(bytes: Long) = this
        fun build() = HttpProxyCacheServer()
    }
}
