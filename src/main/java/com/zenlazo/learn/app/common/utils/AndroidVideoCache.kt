/*
 * Supplies the music player's cache hook by routing remote audio URLs through a local caching
 * proxy. getCachedUrl returns the URL untouched when the cache switch is off or the URL does not
 * start with http. Otherwise it builds the proxy on first use, with a 1 GB cap in the folder from
 * getPlayCacheFileDir, and asks it for the playable URL.
 */
package com.zenlazo.learn.app.common.utils

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.cache.ICache
import com.lzx.starrysky.utils.CacheSwitch
import java.io.File

class AndroidVideoCache(val context: Context) : ICache {
    var proxyServer: HttpProxyCacheServer? = null
    var cacheDir: File? = null

    override val isCacheEnabled: Boolean
        get() = CacheSwitch.isOpen

    override fun getCachedUrl(songInfo: SongInfo, url: String): String {
        if (!isCacheEnabled || !url.startsWith("http")) {
            return url
        }

        if (proxyServer == null) {
            val builder = HttpProxyCacheServer.Builder(context)
            builder.cacheDirectory(getPlayCacheFileDir()!!)
            builder.maxCacheSize(1024L * 1024 * 1024) // 1GB
            proxyServer = builder.build()
        }

        // Cached file URI if already downloaded, else the local proxy URL while the proxy runs, else the original URL
        return proxyServer!!.getProxyUrl(url)
    }

    /**
     * Tries the app music folder first, then the external files dir, then internal storage. The
     * result is kept in cacheDir, so later calls return the same folder.
     */
    private fun getPlayCacheFileDir(): File? {
        val path = AppStorageUtils.getMusicDir().absolutePath
        if (cacheDir == null && !path.isNullOrEmpty()) {
            cacheDir = File(path)
            if (!cacheDir!!.exists()) cacheDir!!.mkdirs()
        }
        if (cacheDir == null) cacheDir = context.getExternalFilesDir(null)
        if (cacheDir == null) cacheDir = context.filesDir
        return cacheDir
    }
}
