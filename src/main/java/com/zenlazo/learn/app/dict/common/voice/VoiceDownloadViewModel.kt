/*
 * Fetches pronunciation data for dictionary words and examples, and downloads voice files.
 * getDictWordSound asks the server and publishes the result on wordSoundState and the app-wide
 * wordSound. It also passes the data to saveDictWordSound, which copies the sound fields onto the
 * in-memory word and its stored copy. downloadDictVoice reports an already cached file at once, or
 * streams the file to a temp path, posting states to the caller's LiveData until
 * DownloadFileCollector reports the outcome.
 */
package com.zenlazo.learn.app.dict.common.voice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSound
import com.zenlazo.learn.app.dict.common.DWordSoundState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.app.common.network.ApiResponse
import app.ui.state.DownloadState
import app.ui.state.DownloadState.ErrorState
import app.ui.state.DownloadState.IdleState
import app.ui.state.DownloadState.ProgressState
import app.ui.state.DownloadState.SuccessState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.zenlazo.learn.common.ext.launchRequest
import rxhttp.toFlow
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.RxHttpNoBodyParam
import java.io.File

class VoiceDownloadViewModel : BaseViewModel() {
    /**
     * Only the latest download is tracked. Each downloadDictVoice call cancels a running one
     * first, even when the file then turns out to be cached.
     */
    private var downloadJob: Job? = null
    val downloadResult = MutableLiveData<DownloadState>()
    val pronounceResult = MutableLiveData<DownloadState>()
    /**
     * Holds either true with data, or false with null data and the error message, along with the
     * word that was asked about.
     */
    val wordSoundState = MutableLiveData<DWordSoundState>()

    private suspend fun requestDictWordSound(
        speaker: String,
        type: String,
        rate: String,
        id: String
    ): ApiResponse<DWordSound?> = apiService.getWordVoice(speaker, type, rate, id)

    /**
     * Sets value rather than posting it, so this must run on the main thread.
     */
    private fun onDictWordSoundLoaded(word: DWord?, data: DWordSound) {
        wordSoundState.value = DWordSoundState(true, data, word)
        appViewModel.wordSound.value = data
    }

    private fun onDictWordSoundFailed(word: DWord?, exception: AppException) {
        wordSoundState.value = DWordSoundState(false, null, word, exception.errorMsg)
    }

    // 只更新第一个 objectId 匹配的例句发音
    private fun updateExampleSound(word: DWord, exampleId: String, data: DWordSound) {
        for (inter in word.inters) {
            for (example in inter.examples) {
                if (example.objectId == exampleId) {
                    example.sound = data.sound
                    example.soundZh = data.soundZh
                    return
                }
            }
        }
    }

    private suspend fun saveDictWordSound(
        data: DWordSound?,
        word: DWord?,
        type: String,
        id: String
    ): Boolean {
        // With no data or no word there is nothing to store; this method returns true on every
        // path.
        if (data == null || word == null) return true
        val wordDao = AppDatabase.getInstance().wordDao()
        // Any type other than "word" treats id as an example's objectId.
        if (type != "word") {
            // Applied once to the passed word and once to the copy read from the database, so both
            // carry the new sound.
            updateExampleSound(word, id, data)
            val localWord = wordDao.getByObjectId(word.objectId)?.also {
                updateExampleSound(it, id, data)
            }
            // The stored copy is only updated, never inserted, so a word absent from the database
            // stays absent.
            if (localWord != null) wordDao.update(localWord)
        } else {
            word.sound = data.sound
            word.soundZh = data.soundZh

            val localWord = wordDao.getByObjectId(word.objectId)?.also {
                it.sound = data.sound
                it.soundZh = data.soundZh
            }
            if (localWord != null) wordDao.update(localWord)
        }
        return true
    }

    /**
     * Asks the server for the sound of [id] (a word's or an example's objectId, by [type]), caches
     * it on [word] and its stored copy, and publishes it on wordSoundState.
     */
    fun getDictWordSound(speaker: String, type: String, rate: String, id: String, word: DWord?) {
        // The last lambda receives the server data and blocks until saveDictWordSound has written
        // it.
        launchRequest(
            { requestDictWordSound(speaker, type, rate, id) },
            { onDictWordSoundLoaded(word, it) },
            { onDictWordSoundFailed(word, it) },
            { runBlocking { saveDictWordSound(it, word, type, id) } }
        )
    }

    fun downloadDictVoice(path: String, fileName: String, url: String, liveData: MutableLiveData<DownloadState>) {
        if (downloadJob?.isActive == true) {
            downloadJob?.cancel()
        }
        // A readable file already at path/fileName skips the network and is reported with its
        // absolute path.
        val f = File(path, fileName)
        if (f.exists() && f.isFile && f.canRead()) {
            liveData.postValue(SuccessState(f.absolutePath))
            return
        }

        downloadJob = viewModelScope.launch {
            liveData.postValue(IdleState)
            val finalUrl = String.format(url, arrayOf<Any>(arrayOf<Any>()))
            val request = RxHttpNoBodyParam(NoBodyParam(finalUrl, Method.GET))
            // Downloads to "hello.mp3.temp" for fileName "hello.mp3", so a half-written file never
            // satisfies the cache check above.
            val fileType = "$path/${fileName}.temp"
            request.toFlow(fileType) { progress ->
                liveData.postValue(ProgressState(progress.currentSize, progress.totalSize, progress.progress))
            }.catch {
                LogUtil.log("真实下载出错原因 " + it.message)
                liveData.postValue(ErrorState("发音下载出错"))
            }.collect(DownloadFileCollector(liveData))
        }
    }
}
