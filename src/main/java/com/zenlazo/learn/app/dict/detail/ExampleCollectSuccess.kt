/*
 * Publishes a successful collect state whose folder list holds only "default", carrying the
 * server's count, def and objectId.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import org.json.JSONArray

/**
 * 收藏例句成功，加入到默认收藏夹
 */
fun DictWordDetailViewModel.exampleCollectSuccess(it: DExampleCollectState) {
    val arrayOf = JSONArray()
    arrayOf.put("default")
    exampleCollectUiState.value = CollectUiState2(
        true, it.count, it.def, it.objectId, arrayOf
    )
}
