/*
 * Finishes a voice download. Each string the flow emits is taken as the path of a finished temp
 * file, which is renamed to its final name and reported as success. A missing, unreadable or
 * unrenamable file is reported as an error.
 */
package com.zenlazo.learn.app.dict.common.voice

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.DownloadState
import app.ui.state.DownloadState.ErrorState
import app.ui.state.DownloadState.SuccessState
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class DownloadFileCollector(private val result: MutableLiveData<DownloadState>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val f = File(value)
        // Removes every ".temp" in the path, for example "/v/hello.mp3.temp" becomes
        // "/v/hello.mp3".
        val fName = value.replace(".temp", "")
        if (f.exists() && f.isFile && f.canRead()) {
            LogUtil.log("文件存在")
            if (f.renameTo(File(fName))) {
                result.postValue(SuccessState(fName))
            } else {
                LogUtil.log("重命名失败")
                result.postValue(ErrorState("发音下载出错"))
            }
        } else {
            LogUtil.log("文件不存在")
            result.postValue(ErrorState("发音下载出错"))
        }
    }
}
