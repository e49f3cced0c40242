package com.zenlazo.learn.app.kanji.detail

import org.json.JSONArray
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.network.AppException

fun KanjiDetailViewModel.kanjiCollectToUserbookError(kanji: Kanji, it: AppException) {
    // A failure sends null book lists with the caller's counts, and collectState stays untouched.
    userbookCollectState.setValue(CollectUiState2(false, kanji.collectCount, kanji.collectDef,kanji.objectId,JSONArray(),JSONArray(), it.errorMsg))
}
