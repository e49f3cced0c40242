// Stand-in for StarrySky (com.lzx.starrysky, music player; not on Maven Central): the service the player binds to.
package com.lzx.starrysky.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MusicService : Service() {
    private val binder by lazy { MusicServiceBinder(this) }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        binder.playbacks.forEach { it?.stop() }
        super.onDestroy()
    }
}
