package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.kanji.common.Kanji
import org.json.JSONArray

fun KanjiDetailViewModel.kanjiCollectSuccess(it: Kanji) {
    val userBooks = JSONArray()
    userBooks.put("default")
    // "default" sits in the fifth slot, which is where saveJsonArray goes on userbook success.
    collectState.setValue(CollectUiState2(true, it.collectCount,it.collectDef,it.objectId,userBooks))
}
