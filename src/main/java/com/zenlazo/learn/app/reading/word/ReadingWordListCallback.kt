/*
 * Routes list events from several screens to the fragment each one expects, by casting owner: row
 * clicks open a ReadingWordListFragment word's detail, token clicks open a detail sheet from a
 * TranslateFragment, and load-more pages a word list. A mismatched owner fails the cast at run
 * time.
 */
package com.zenlazo.learn.app.reading.word

import android.view.View
import ui.base.BannerFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.app.word.list.easy.WordEasyListFragment
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class ReadingWordListCallback(
    private val owner: BannerFragment<*, *>,
    private val kind: Int
) :
    OnItemClickListener,
    KoreanSentenceView.OnTokenClickListener,
    SwipeRecyclerView.LoadMoreListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val p = owner as ReadingWordListFragment
        p.navToDictWordDetail(p.listAdapter.data[position], false)
    }

    override fun onTokenClick(
        word: String,
        type: String,
        script: String,
        position: Int
    ) {
        val p = owner as TranslateFragment
        // Only the token text is used; type, script and position are ignored, and a new
        // DWordSearch is built from the word.
        p.navToDictWordDetailSheet(DWordSearch(word))
    }

    override fun onLoadMore() {
        // kind 2 asks WordEasyListFragment for its next page; every other value calls loadWords on
        // a WordErrorListFragment.
        when (kind) {
            2 -> {
                val p = owner as WordEasyListFragment
                p.loadNextPage()
            }

            else -> {
                val p = owner as WordErrorListFragment
                p.loadWords()
            }
        }
    }
}
