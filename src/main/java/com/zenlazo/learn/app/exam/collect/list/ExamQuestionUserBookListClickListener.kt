/*
 * Handles taps on a row's select icon by toggling the question's link to the view model's current
 * book. A tapped row that is not selected becomes a save request, and a selected one becomes a
 * delete request. The request goes out through the view model, and the outcome is published to
 * collectState for the fragment to observe. The item's own selected flag is not changed here.
 */
package com.zenlazo.learn.app.exam.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.ext.launchRequest
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.json.JSONArray

/**
 * wo题集子项点击
 */
class ExamQuestionUserBookListClickListener constructor(private val fragment: ExamQuestionUserBookListFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the fragment's listAdapter, not from the adapter argument, so
        // position must index fragment.listAdapter.data.
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.select -> {
                val objectId = item.objectId
                val selected = item.selected
                val params = HashMap<String, String>()
                // url1: ids to save, url2: ids to delete
                val url1 = JSONArray()
                val url2 = JSONArray()
                // Example: for an unselected item, "s" is sent as [bookId] and "d" as []. For a
                // selected item the two are swapped. If book is null, the id sent is an empty
                // string.
                if (!selected) {
                    url1.put(fragment.viewModel.book?.objectId ?: "")
                } else {
                    url2.put(fragment.viewModel.book?.objectId ?: "")
                }
                params["d"] = url2.toString()
                params["s"] = url1.toString()
                params["questionId"] = objectId
                fragment.viewModel.launchRequest({
                    apiService.addExamQuestionCollect(AccountHelper.getUserId(), params)
                }, {
                    // Both arrays are passed back so the observer can tell whether this was a save
                    // or a delete.
                    fragment.viewModel.collectState.value = CollectUiState2(true, it.collect, it.collectDef, it.objectId, url1, url2)
                }, {
                    // A failure carries only the question id and the error message.
                    fragment.viewModel.collectState.value = CollectUiState2(
                        isSuccess = false,
                        id = objectId,
                        errorMsg = it.errorMsg
                    )
                })
            }
        }
    }
}
