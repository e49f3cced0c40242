package com.zenlazo.learn.app.lyrics.make

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.UiState
import com.google.gson.Gson
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.common.network.toAppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.AppUtils
import java.io.File
import java.util.UUID

/**
 * The lyrics maker: converts typed text into lines, loads the user's own lyrics for editing,
 * uploads a picked song file and saves the result. An empty lyricsId means new lyrics.
 */
class LyricsMakeViewModel : BaseViewModel() {

    var lyricsId = ""

    /** The lyrics being edited; the header and the list edit this same object. */
    var lyrics: Lyrics? = null

    val lyricsResult = MutableLiveData<UiState<Lyrics>>()

    /** The uploaded song's URL. */
    val uploadResult = MutableLiveData<UiState<String>>()

    val saveResult = MutableLiveData<UiState<Lyrics>>()

    /** Loads the user's own lyrics by lyricsId. */
    fun getLyricsDetail() {
        launchRequest({
            apiService.checkVipLyricsUser(lyricsId, AccountHelper.getUserId())
        }, state = lyricsResult)
    }

    /** Splits the typed text (body key "lyrics") into lines with words, kana and dictionary forms. */
    fun lyricsMake(params: Map<String, String>) {
        launchRequest({
            apiService.getLyricsToken(AccountHelper.getUserId(), params)
        }, state = lyricsResult)
    }

    /** Saves the current lyrics; the body carries the id ("" for new lyrics) and the lyrics as JSON. */
    fun saveLyrics() {
        val current = lyrics ?: return
        launchRequest({
            apiService.updateLyricsUser(
                AccountHelper.getUserId(),
                mapOf("lyricsId" to lyricsId, "lyrics" to Gson().toJson(current))
            )
        }, state = saveResult, loadingMessage = "保存中...")
    }

    /** Uploads the picked song file under "music"; a missing URL in the reply is error 2000. */
    fun uploadLyricsFile(file: File) {
        viewModelScope.launch {
            try {
                val res = apiService.getOthersUploadSignature(
                    bucket = "zenlazo",
                    filePath = "music",
                    fileName = UUID.randomUUID().toString() + "." + file.extension,
                    userId = AccountHelper.getUserId()
                )
                if (res.isSuccess()) {
                    val url = withContext(Dispatchers.IO) {
                        AppUtils.uploadToCos(res.data as TencentCosParams, file)?.access_url
                    }
                    if (url.isNullOrEmpty()) {
                        uploadResult.value = UiState.Error(AppException(2000, "文件上传失败，请重试"))
                    } else {
                        uploadResult.value = UiState.Success(url)
                    }
                } else {
                    uploadResult.value = UiState.Error(AppException(res.responseCode, res.responseMsg))
                }
            } catch (e: Throwable) {
                uploadResult.value = UiState.Error(e.toAppException())
            }
        }
    }
}
