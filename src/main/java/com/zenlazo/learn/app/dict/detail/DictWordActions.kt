/*
 * Groups the fragment and word-related helpers a word detail screen hands to its views, and opens
 * another word through the fragment's navigation extension.
 */
package com.zenlazo.learn.app.dict.detail

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToDictWordInterSheet
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer

class DictWordActions(
    val fragment: Fragment,
    val voiceDownloadViewModel: VoiceDownloadViewModel,
    val voicePlayer: VoicePlayer,
    val viewModel: DictWordDetailViewModel
) {

    /**
     * isInterSheet is passed through unchanged to decide how navToDictWordInterSheet shows the
     * word.
     */
    fun openWord(dWord: DWord, isInterSheet: Boolean) {
        fragment.navToDictWordInterSheet(dWord, isInterSheet)
    }
}
