package com.zenlazo.learn.app.lyrics

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.LyricsMain
import app.state.UiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.solify.SolifyArrayList

class LyricsMainViewModel : BaseViewModel() {
    val mainData = MutableLiveData<UiState<LyricsMain>>()
    fun loadMainData() {
        launchRequest(block = {
            apiService.getLyricsMain()
        }, mainData, {
            // Replace the cached main data with the latest response
            val mainCache = SolifyArrayList<LyricsMain>(
                "key_lyrics_main",
                1
            )
            // Cleared before adding so the cache holds only the newest response. The key and size
            // match LyricsMainCacheFactory, so both name the same list.
            mainCache.clear()
            mainCache.add(it)
            // The lambda's last value, true, is what launchRequest gets back from this callback.
            true
        })

    }

    /** Shows the main data stored by the last successful load, before the network answers. */
    fun getCacheData() {
        launch(LyricsMainCacheFactory, LyricsMainCacheUpdater(this), LyricsMainCacheErrorLogger)
    }
}
