/*
 * Publishes a successful removal on collectState from the returned kanji, putting "default" in the
 * slot that kanjiCollectToUserbookSuccess fills with deleted book ids.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.kanji.common.Kanji
import org.json.JSONArray

fun KanjiDetailViewModel.deleteKanjiCollectSuccess(it: Kanji) {
    val userBooks = JSONArray()
    userBooks.put("default")
    collectState.setValue(CollectUiState2(true, it.collectCount,it.collectDef,it.objectId,JSONArray(),userBooks))
}
