/*
 * Pushes the first cached LyricsMain into the view model's mainData as a success state; an empty
 * list leaves mainData untouched.
 */
package com.zenlazo.learn.app.lyrics

import com.zenlazo.learn.app.lyrics.common.LyricsMain
import app.state.UiState
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class LyricsMainCacheUpdater(private val viewModel: LyricsMainViewModel): (SolifyArrayList<LyricsMain>) -> Unit {
    override fun invoke(it: SolifyArrayList<LyricsMain>) {
        if(it.size > 0){
            viewModel.mainData.value = UiState.Success(it[0])
        }
    }
}
