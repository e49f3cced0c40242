package com.zenlazo.learn.app.kanji.detail

import androidx.fragment.app.m_2
import androidx.lifecycle.z_2
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.ui.state.DownloadState
import kotlinx.coroutines.u0_2
import app.state.UiState
import java.util.ArrayList
import java.util.HashMap

class KanjiDetailViewModel() : BaseViewModel() {

    var kanjiSearch: KanjiSearch? = null

    var kanjiBook: KanjiBook? = null

    var collectJob: u0_2? = null

    val kanjiDetailState: z_2<UiState<Kanji>> = z_2()

    val noteState: z_2<WordOpResult> = z_2()

    val actionResult: z_2<UiState<Any>> = z_2()

    val collectState: z_2<CollectUiState2> = z_2()

    val animState: z_2<DownloadState> = z_2()

    val userBooksState: z_2<UiState<ArrayList<KanjiUserBook>>> = z_2()

    val userbookCollectState: z_2<CollectUiState2> = z_2()

    /**
     * An isVip of 0 picks the free lookup, and any other value picks the VIP one. The call does
     * nothing while kanjiSearch is null.
     */
    fun getKanjiDetail(isVip: Int) {
        if (kanjiSearch == null) return
        if (isVip == 0){
            // The validator accepts every result, so any response reaches kanjiDetailState.
            launchRequest({ apiService.findFreeKanjiByKanji(AccountHelper.getToken(),kanjiSearch!!.kanji) }, kanjiDetailState, save = { true })
        }else{
            launchRequest({ apiService.findVipKanjiByKanji(AccountHelper.getToken(),kanjiSearch!!.kanji) }, kanjiDetailState, save = { true })
        }
    }

    fun getKanjiDetailByBookId() {
        if (kanjiBook == null) return
        val params = HashMap<String,String>()
        params["kanjiBookId"] = kanjiBook!!.objectId
        // The "no" value is one past current: a current of 4 sends "5".
        params["no"] = (kanjiBook!!.current + 1).toString()
        launchRequest({ apiService.findKanjiCollectState(AccountHelper.getToken(),params) }, kanjiDetailState, save = { true })
    }

    /**
     * No validator is passed here, unlike the detail lookups. The result goes to userBooksState,
     * not kanjiDetailState.
     */
    fun kanjiCollectIsToUserbook(kanjiId:String){
        val map = m_2.h(
            "kanjiId", kanjiId
        )
        launchRequest({ apiService.listKanjiCollectStates(AccountHelper.getToken(),map) }, userBooksState)
    }

}
