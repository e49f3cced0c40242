package com.zenlazo.learn.app.kanji

import androidx.lifecycle.z_2
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.state.UiState

class KanjiViewModel: BaseViewModel() {

    val kanjiResult = z_2<UiState<Kanji>>()

    var currentKanji: Kanji? = null

    /**
     * Returns a suspend lambda; the request runs only when that lambda is invoked.
     */
    fun kanjiDaily(level: Int) = suspend { apiService.kanjiDaily(level) }
}
