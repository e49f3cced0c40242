package com.zenlazo.learn.app.kanji.detail

import app.ui.state.DownloadState
import kotlinx.coroutines.flow.catch
import rxhttp.D_2
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.e_2
import rxhttp.wrapper.param.j_2

suspend fun KanjiDetailViewModel.downloadKanjiAnim(savePath: String, downloadUrl: String, fileName:String){
    // The state is reset to idle first, so a previous success or error does not linger.
    animState.i(DownloadState.IdleState)
    // The file is written to savePath/fileName.temp, and the collector strips ".temp" afterwards.
    D_2.a(
        j_2(e_2(downloadUrl.format(), Method.GET)),
        savePath + '/' + fileName + ".temp"
    ) {
        downloadKanjiAnimProgress(it)
    }.catch {
        downloadKanjiAnimError(it)
    }.collect(DownloadKanjiCollector(this))
}
