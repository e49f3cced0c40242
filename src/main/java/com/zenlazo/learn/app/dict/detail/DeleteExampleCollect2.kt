package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import org.json.JSONArray

/**
 * Success handler for deleting an example from the default collection. deleteBookArray holding
 * "default" tells observers of exampleCollectUiState to clear that collection.
 */
internal class DeleteExampleCollect2(private val model: DictWordDetailViewModel) :
    Function1<DExampleCollectState, Unit> {
    override fun invoke(it: DExampleCollectState) {
        model.exampleCollectUiState.value = CollectUiState2(
            isSuccess = true,
            collect = it.count,
            collectDef = it.def,
            id = it.objectId,
            deleteBookArray = JSONArray().apply { put("default") }
        )
    }
}
