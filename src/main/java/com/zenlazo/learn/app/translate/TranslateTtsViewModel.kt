/*
 * Turns a language and a text into a path to a playable audio file, which it reports through
 * ttsState. getTranslateTts reuses the token in TranslateTtsTokenStore while it is unexpired.
 * Otherwise it fetches a new token, stores it as JSON in encrypted preferences and in the store,
 * and then calls downloadTranslateVoice. That method checks the input and returns a file already
 * on disk when there is one. If not, it posts a JSON request, streams the reply into a temporary
 * file and renames it once it is complete.
 */
package com.zenlazo.learn.app.translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import com.pddstudio.preferences.encrypted.EncryptedPreferences
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import app.ui.state.DownloadState
import app.util2.CommonUtils

class TranslateTtsViewModel : BaseViewModel() {
    /**
     * Only the latest download is tracked, so each new request can cancel an unfinished older one.
     */
    private var downloadJob: Job? = null

    private val ttsUrl = "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/tts"
    val ttsState = MutableLiveData<DownloadState>()

    fun getTranslateTts(language: String, text: String) {
        var tokenNew: TranslateTtsToken? = null

        // Reuse the cached token only while it has not expired
        TranslateTtsTokenStore.currentToken?.let {
            // expireTime is compared in seconds: at 999500 ms, now is 999, so a token with
            // expireTime 1000 is still reused.
            if (it.expireTime > System.currentTimeMillis() / 1000) {
                tokenNew = TranslateTtsTokenStore.currentToken
            }
        }

        if (tokenNew != null) {
            // The non-null assertion is needed because tokenNew is a local var captured by a
            // lambda, which blocks smart casts.
            downloadTranslateVoice(language = language, text = text, token = tokenNew!!)
            return
        }

        // On success, the token is persisted under key_tts_json and cached in the store before the
        // download starts, so later calls skip the network fetch.
        launchRequest(
            block = { apiService.getTtsToken(AccountHelper.getUserId()) },
            success = { token ->
                var config = TranslateTtsTokenStore.currentToken
                //保存新获取到的token
                val json = Gson().toJson(token)
                EncryptedPreferences.Builder(appContext()).withEncryptionPassword("YOUR_ENCRYPTION_PASSWORD")
                    .build().edit().putString("key_tts_json", json).apply()
                TranslateTtsTokenStore.currentToken = token

                downloadTranslateVoice(language, text, token)
            },
            error = {
                LogUtil.log("真实获取token出错原因 ${it.errorMsg}")
                ttsState.value = DownloadState.ErrorState("发音下载出错")
            }
        )
    }

    fun downloadTranslateVoice(
        language: String,
        text: String,
        token: TranslateTtsToken
    ) {
        if (language.isEmpty() || text.isEmpty()) {
            ttsState.value = DownloadState.ErrorState("发音下载出错")
            return
        }
        if (text.length > 300) {
            ttsState.value = DownloadState.ErrorState("不能超过300字")
            return
        }
        // The name is derived from language plus text, so the same pair always maps to the same
        // cached file.
        val fileName = CommonUtils.md5Hex(language + text)
        // Only "kor" selects a different voice, and every other language shares one voice.
        val voice = if ("kor" == language) "Kyong" else "aiqi"
        val params = JSONObject().apply {
            put("appkey", token.appKey)
            put("token", token.accessToken)
            put("text", text)
            put("format", "mp3")
            put("voice", voice)
        }
        val path = AppStorageUtils.getTranslateDir().absolutePath
        val jsonStr = params.toString()
        // The cancel runs before the cache check, so even a cache hit stops a download still in
        // flight.
        downloadJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        val file = File(path, fileName)
        // A cached file is reported at once, with no Idle or progress states before it.
        if (file.exists() && file.isFile && file.canRead()) {
            ttsState.value = DownloadState.SuccessState(file.absolutePath)
            return
        }
        downloadJob = viewModelScope.launch {
            ttsState.value = DownloadState.IdleState
            RxHttp.postJson(ttsUrl)
                .addAll(jsonStr)
                .toFlow("$path/${fileName}.temp") {
                    ttsState.value = DownloadState.ProgressState(
                        it.currentSize,
                        it.totalSize,
                        it.progress
                    )
                }
                .catch {
                    // After catch, collect never runs, so ErrorState is the last state emitted.
                    LogUtil.log("真实下载出错原因 ${it.message}")
                    ttsState.value = DownloadState.ErrorState("发音下载出错")
                }
                .collect {
                    val tempFile =
                        File(it)
                    // Removing ".temp" gives the final name, which is the one the cache check
                    // looks for.
                    val targetPath = it.replace(".temp", "")
                    if (tempFile.exists() && tempFile.isFile && tempFile.canRead()) {
                        LogUtil.log("文件存在")
                        // renameTo reports failure by returning false rather than throwing, so
                        // that case is handled here as an error state.
                        if (tempFile.renameTo(File(targetPath))){
                            ttsState.value = DownloadState.SuccessState(targetPath)
                        }else{
                            LogUtil.log("重命名失败")
                            ttsState.value = DownloadState.ErrorState("发音下载出错")
                        }
                    } else {
                        LogUtil.log("文件不存在")
                        ttsState.value = DownloadState.ErrorState("发音下载出错")
                    }
                }
        }
    }

}
