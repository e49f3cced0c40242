/*
 * Sends a delete request for one lyrics entry of the current user when invoked, and reports the
 * result through the fragment's view model so its observer can update the list.
 */
package com.zenlazo.learn.app.lyrics.mine

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.ext.launchRequest
import app.ui.state.CollectUiState

internal class DeleteLyricsAction(private val fragment: LyricsMineFragment, private val lyricsId: String): () -> Unit {
    override fun invoke() {
        // 删除
        val model = fragment.viewModel
        model.launchRequest({
            apiService.deleteLyricsUser(lyricsId, AccountHelper.getUserId())
        }, {
            // The id is carried in both outcomes so the observer removes the matching row by id,
            // not by position.
            model.deleteState.value = CollectUiState(isSuccess = true, id = lyricsId)
        }, {
            model.deleteState.value = CollectUiState(isSuccess = false, id = lyricsId, errorMsg = it.errorMsg)
        })
    }

}
