package com.zenlazo.learn.app.lyrics.detail

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.app.lyrics.setting.LyricsSettings
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/**
 * One song's lyrics. type 0 opens a shared song (it can be added to the user's lyrics and
 * collected), any other type the user's own lyrics.
 */
class LyricsDetailViewModel : BaseViewModel() {

    var lyricsId = ""

    var type = 0

    var lyrics: Lyrics? = null

    /** The last display settings the setting sheet published, or null before it has. */
    val settings: LyricsSettings?
        get() = appViewModel.lyricsSetting.value

    /** The loaded lyrics, and again after a translation request. */
    val translateState = MutableLiveData<UiState<Lyrics>>()

    val addState = MutableLiveData<UiState<Any?>>()

    fun getListData() {
        launchRequest({
            if (type == 0) {
                apiService.getVipLyrics(lyricsId, AccountHelper.getUserId())
            } else {
                apiService.checkVipLyricsUser(lyricsId, AccountHelper.getUserId())
            }
        }, state = translateState)
    }

    /** Adds this song to the user's own lyrics. */
    fun addLyricsToUser() {
        launchRequest({
            apiService.addLyricsUser(lyricsId, AccountHelper.getUserId())
        }, state = addState)
    }

    /** Asks for the lines' translations; the translated lyrics replace the shown ones. */
    fun lyricsTranslate() {
        launchRequest({
            apiService.translateLyrics(lyricsId, AccountHelper.getUserId())
        }, state = translateState, loadingMessage = "翻译中...")
    }
}
