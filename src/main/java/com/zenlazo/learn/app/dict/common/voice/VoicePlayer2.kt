/*
 * Stops and then releases the shared music player once the lifecycle owner it observes is
 * destroyed.
 */
package com.zenlazo.learn.app.dict.common.voice

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.player.PlayerManager

class VoicePlayer2 : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        PlayerManager.musicPlayer!!.stop()
        PlayerManager.musicPlayer!!.release()
    }

}
