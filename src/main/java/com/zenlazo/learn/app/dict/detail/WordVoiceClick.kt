/*
 * Click handler that plays the current word's sound through VoicePlayHelper, passing the
 * presenter's voice player and voice download view model with the word's id and sound.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper

class WordVoiceClick(
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	/**
	 * 播放声音
	 */
	override fun invoke(it: View) {
		dictWordDetailView.currentWord?.let { word ->
			dictWordDetailView.presenter?.apply {
				VoicePlayHelper.playWordVoice(voicePlayer, word.objectId, word.sound, voiceDownloadViewModel, word)
			}
		}
	}
}
