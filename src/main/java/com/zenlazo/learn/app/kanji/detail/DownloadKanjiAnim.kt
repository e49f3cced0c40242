/*
 * Downloads an animation file by GET into savePath/fileName.temp and reports progress, errors and
 * the final path through animState. DownloadKanjiCollector then renames the temp file once the
 * flow emits.
 */
package com.zenlazo.learn.app.kanji.detail

import app.ui.state.DownloadState
import com.zenlazo.learn.app.common.network.serverUrl
import kotlinx.coroutines.flow.catch
import rxhttp.toFlow
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.RxHttpNoBodyParam

suspend fun KanjiDetailViewModel.downloadKanjiAnim(savePath: String, downloadUrl: String, fileName:String){
    // Starts from IdleState so observers do not keep the state of an earlier download.
    animState.postValue(DownloadState.IdleState)
    RxHttpNoBodyParam(NoBodyParam(serverUrl(downloadUrl), Method.GET)).toFlow(
        savePath + '/' + fileName + ".temp"
    ) {
        downloadKanjiAnimProgress(it)
    }.catch {
        downloadKanjiAnimError(it)
    }.collect(DownloadKanjiCollector(this))
}
