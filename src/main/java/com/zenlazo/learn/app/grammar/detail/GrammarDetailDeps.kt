/*
 * Groups the fragment, voice player, voice download view model and grammar detail view model so
 * they travel as one value.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer

class GrammarDetailDeps(
    val fragment: Fragment,
    val player: VoicePlayer,
    val downloadViewModel: VoiceDownloadViewModel,
    val viewModel: GrammarDetailViewModel
)
