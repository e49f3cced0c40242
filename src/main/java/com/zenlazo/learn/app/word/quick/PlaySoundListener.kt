/*
 * Plays the given text on the shared music player with setRepeat(200, false), after reading the
 * fragment's lazy voicePlayer so that it gets created.
 */
package com.zenlazo.learn.app.word.quick

import com.zenlazo.learn.common.ext.util.LogUtil
import app.player.PlayerManager

class PlaySoundListener(
    private val fragment: WordQuickVoiceFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        LogUtil.debug("播放发音 $text")
        // 确保播放器已创建
        fragment.voicePlayer
        val player = PlayerManager.musicPlayer!!
        player.setRepeat(200, false)
        player.play(text)
    }
}
