/*
 * Handles taps on child views inside the rows of the user word-book list. Tapping the book
 * background sends a request that adds the word to the fragment's current word book or removes it
 * from there. Tapping the microphone plays the word's pronunciation. The listener reads the
 * adapter data, view model and player from the fragment. The request's outcome is published only
 * by setting the view model's collectUiState, and observers of that LiveData react to it.
 */
package com.zenlazo.learn.app.dict.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.common.ext.launchRequest
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.json.JSONArray

class DictUserBookItemClickListener(
    private val fragment: DictUserBookListFragment
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment.run {
            // position indexes listAdapter.data directly, so it must match a current row of that
            // list.
            val item = listAdapter.data[position]
            when (view.id) {
                R.id.bg_book -> {
                    viewModel.run {
                        val wordId = item.objectId
                        val selected = item.selected
                        val params = HashMap<String, String>()
                        val s = JSONArray()
                        val d = JSONArray()
                        val wordbookId = userBook?.objectId ?: ""
                        // selected words are removed from the book, others are saved to it
                        if (selected) d.put(wordbookId) else s.put(wordbookId)
                        params["d"] = d.toString()
                        params["s"] = s.toString()
                        params["wordId"] = wordId

                        // The success state carries the server's count, def and objectId along
                        // with both arrays sent. The error state keeps only the local wordId and
                        // the error message.
                        launchRequest(
                            block = {
                                apiService.addWordCollectState(AccountHelper.getToken(), params)
                            },
                            success = {
                                collectUiState.value = CollectUiState2(
                                    isSuccess = true,
                                    collect = it.count,
                                    collectDef = it.def,
                                    id = it.objectId,
                                    saveBookArray = s,
                                    deleteBookArray = d
                                )
                            },
                            error = {
                                collectUiState.value = CollectUiState2(
                                    isSuccess = false,
                                    id = wordId,
                                    errorMsg = it.errorMsg
                                )
                            }
                        )
                    }
                }

                R.id.microphone -> {
                    // The sound is played through the fragment's shared player, with
                    // voiceDownloadViewModel passed alongside and the last argument left null.
                    VoicePlayHelper.playWordVoice(
                        player,
                        item.objectId,
                        item.sound,
                        voiceDownloadViewModel,
                        null
                    )

                }
                else -> {}
            }
        }
    }
}
