/*
 * Reports a failed removal from the default book on collectState, keeping the passed kanji's
 * count, default flag and id along with the server's error message.
 */
package com.zenlazo.learn.app.kanji.detail

import org.json.JSONArray
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.network.AppException

fun KanjiDetailViewModel.deleteKanjiCollectError(kanji: Kanji, it: AppException) {
    collectState.setValue(CollectUiState2(false, kanji.collectCount,kanji.collectDef,kanji.objectId,JSONArray(),JSONArray(), it.errorMsg))
}
