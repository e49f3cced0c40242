package com.zenlazo.learn.app.kanji.collect.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.common.ext.launchRequest
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.json.JSONArray
import java.util.HashMap

/**
 * Only clicks on imageCollect do anything: they toggle whether the clicked kanji belongs to the
 * current book.
 */
class CollectClickListener(private val fragment: KanjiUserBookListFragment) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position must be a valid index into the adapter's data.
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.imageCollect -> {
                with(fragment.getViewModel()) {
                    val kanjiId = item.objectId

                    // selected means the kanji is in this book now, so unselected items are saved
                    // and selected ones deleted; the other array is sent empty.
                    val def = item.selected
                    val params = HashMap<String, String>()
                    // "s" holds the book ids to save to, "d" the ones to delete from
                    val s = JSONArray()
                    val d = JSONArray()
                    if (!def) {
                        s.put(book?.objectId ?: "")
                    } else {
                        d.put(book?.objectId ?: "")
                    }
                    params["d"] = d.toString()
                    params["s"] = s.toString()
                    params["kanjiId"] = kanjiId

                    // On success s and d go into the state so the observer knows which books
                    // changed; on error they are empty and kanjiId is the clicked one.
                    launchRequest(block = {
                        apiService.addKanjiCollectState(AccountHelper.getToken(), params)
                    }, success = {
                        collectState.value = CollectUiState2(
                            isSuccess = true,
                            collect = it.collectCount,
                            collectDef = it.collectDef,
                            id = it.objectId,
                            saveBookArray = s,
                            deleteBookArray = d
                        )
                    }, error = {
                        collectState.value = CollectUiState2(
                            isSuccess = false,
                            collect = 0,
                            collectDef = false,
                            id = kanjiId,
                            errorMsg = it.errorMsg
                        )
                    })
                }
            }
        }

    }

}
