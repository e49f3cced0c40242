package com.zenlazo.learn.app.dict.common.voice

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.f_2
import app.player.PlayerManager

class VoicePlayer2 : f_2 {

    /**
     * Stops and releases the shared music player; throws if PlayerManager.musicPlayer is null.
     */
    override fun a(owner: LifecycleOwner) {
        PlayerManager.playbackListener!!.stop()
        PlayerManager.playbackListener!!.release()
    }

    override fun c(owner: LifecycleOwner) {

    }


    override fun d(owner: LifecycleOwner) {

    }


    override fun e() {

    }

    override fun f(owner: LifecycleOwner) {

    }

}
