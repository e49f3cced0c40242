package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.kanji.common.Kanji
import org.json.JSONArray

fun KanjiDetailViewModel.kanjiCollectToUserbookSuccess(saveJsonArray: JSONArray,deleteJsonArray:JSONArray, it: Kanji) {
    // Both arrays pass through as given, and this goes to userbookCollectState, not collectState.
    userbookCollectState.setValue(CollectUiState2(true, it.collectCount, it.collectDef, it.objectId,saveJsonArray,deleteJsonArray))
}
