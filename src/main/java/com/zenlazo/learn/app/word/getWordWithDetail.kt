/*
 * Tries to attach detail (dWord) to every word in wordListResult and then posts the list as
 * Success through wordListState. Ids of words lacking detail are first looked up in the local
 * database through wordDao and merged in. Ids whose detail is still null after that merge are
 * joined with semicolons and fetched from the server with apiService, then stored, reread from the
 * database and merged. A shortfall after download, an empty download, a failed response or any
 * thrown error posts the same generic Error instead.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.network.AppException

import kotlinx.coroutines.delay

import app.state.UiState

suspend fun WordViewModel.getWordWithDetail(isNeedDelay: Boolean) {
    try {
        if (isNeedDelay) {
            //延迟0.6秒
            delay(600)
        }
        val words: MutableList<Word> = wordListResult.words
        // 先找出没有详情的单词
        val loadArray = arrayListOf<String>()
        for (word: Word in words) {
            // 如果word对应的dWord不存在
            if (word.dWord == null) {
                loadArray.add(word.wordId ?: "")
            }
        }
        // Nothing is missing, so the list is published at once without touching the database or
        // network.
        if (loadArray.isEmpty()) {
            LogUtil.log("成功加载单词详情数据并发送通知")
            wordListState.postValue(UiState.Success(wordListResult))
            return
        }
        // 先在数据库中检查
        val existWords = wordDao.getByObjectIds(loadArray)
        if (existWords.isNotEmpty()) {
            mergeWords(words, existWords)
        }
        // Equal sizes are taken to mean every requested id was found locally; otherwise the rest
        // must be downloaded.
        if (existWords.size == loadArray.size) {
            LogUtil.log("成功加载" + loadArray.size + "单词详情数据并发送通知")
            wordListState.postValue(UiState.Success(wordListResult))
            return
        } else {
            // Rebuilt after the merge so that only words still without dWord are sent to the
            // server.
            loadArray.clear()
            for (word: Word in words) {
                // 如果word对应的dWord不存在
                if (word.dWord == null) {
                    loadArray.add(word.wordId ?: "")
                }
            }
            val sb = StringBuilder()
            // Separator goes between ids only, e.g. ids a, b, c become "a;b;c" with no trailing
            // semicolon.
            for (position: Int in loadArray.indices) {
                sb.append(loadArray[position])
                if (position != loadArray.size - 1) {
                    sb.append(";")
                }
            }
            val wordIds = sb.toString()
            val params = HashMap<String, String>()
            params["wordIds"] = wordIds
            val wordResponse = apiService.findWordsByIds(AccountHelper.getUserId(), params)
            if (wordResponse.isSuccess()) {
                val result = wordResponse.data
                if (result != null && result.isNotEmpty()) {
                    // Downloaded details are saved first and then reread by id, so the merge uses
                    // database rows rather than the raw response.
                    wordDao.insertAll(result)
                    val newWords = wordDao.getByObjectIds(loadArray)
                    // A download that still leaves some ids without rows fails the whole load
                    // instead of showing a partial list.
                    if (newWords.size == loadArray.size) {
                        mergeWords(words, newWords)
                        wordListState.postValue(UiState.Success(wordListResult))
                    } else {
                        LogUtil.log("错误原因： 下载后单词详情仍然未加载完全")
                        wordListState.postValue(
                            UiState.Error(AppException(-1, "加载失败")))
                    }
                } else {
                    LogUtil.log("错误原因： 下载单词详情数据为空")
                    wordListState.postValue(
                        UiState.Error(AppException(-1, "加载失败")))
                }
            } else {
                LogUtil.log("错误原因： ${wordResponse.msg}")
                wordListState.postValue(
                    UiState.Error(AppException(-1, "加载失败")))
            }
        }
    } catch (e: Throwable) {
        // Any Throwable from the delay, the database or the network ends here and is posted as the
        // same generic Error.
        LogUtil.log("错误原因： ${e.message}")
        wordListState.postValue(UiState.Error(AppException(-1, "加载失败")))
    }

}
