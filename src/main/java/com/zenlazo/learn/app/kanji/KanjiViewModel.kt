package com.zenlazo.learn.app.kanji

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.state.UiState
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.sp

class KanjiViewModel: BaseViewModel() {

    val kanjiResult = MutableLiveData<UiState<Kanji>>()

    var currentKanji: Kanji? = null

    /**
     * Returns a suspend lambda; the request runs only when that lambda is invoked.
     */
    fun kanjiDaily(level: Int) = suspend { apiService.getDailyKanji(level) }

    /**
     * Requests the daily kanji for the level saved by the level popup (N5 until one is chosen);
     * the result goes to kanjiResult.
     */
    fun kanjiDaily() {
        val level = sp("shared_file_config_all_2").getInt("key_kanji_daily_level", 5)
        launchRequest(kanjiDaily(level), kanjiResult)
    }
}
