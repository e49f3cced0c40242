/*
 * Plays pronunciation audio by URL through the shared PlayerManager playback. When registered as a
 * lifecycle observer, it stops playback whenever its owner pauses, and its other lifecycle
 * callbacks do nothing.
 */
package com.zenlazo.learn.app.dict.common.voice

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.common.ext.util.LogUtil
import com.lzx.starrysky.SongInfo
import app.player.PlayerManager
import app.util2.CommonUtils

class VoicePlayer : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        LogUtil.log("DictWordDetail auto onPause")
        PlayerManager.getPlayback()?.stop()
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * 通过url播放声音
     *
     */
    fun play(url: String) {
        // The song id is the MD5 hex of the URL, so the same URL always gets the same id.
        val songInfo = SongInfo(
            songId = CommonUtils.md5Hex(url),
            songUrl = url
        )
        PlayerManager.getPlayback()?.play(songInfo)
        PlayerManager.getPlayback()?.setVolume(0.95F)
    }
}
