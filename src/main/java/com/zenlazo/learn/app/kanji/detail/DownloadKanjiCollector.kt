/*
 * Receives the finished temp-file path from the download flow, checks that it is a readable file,
 * then renames it to drop ".temp". animState gets SuccessState with the final path, or ErrorState
 * if the check or the rename fails.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.DownloadState
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class DownloadKanjiCollector(
    private val viewModel: KanjiDetailViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // The emitted value is the temp path, and removing ".temp" gives the final path:
        // "/d/a.gif.temp" becomes "/d/a.gif".
        val sourceFile = File(value)
        // 获取正常文件路径
        val destPath = value.replace(".temp", "")
        val exists = sourceFile.exists()
        if (!exists || (!sourceFile.isFile || !sourceFile.canRead())) {
            LogUtil.log("文件不存在")
            viewModel.animState.postValue(
                DownloadState.ErrorState("动画下载出错")
            )
            return
        }
        LogUtil.log("文件存在")
        var result = sourceFile.renameTo(File(destPath))
        if (!result) {
            LogUtil.log("重命名失败")
            viewModel.animState.postValue(
                DownloadState.ErrorState("动画下载出错")
            )
        } else {
            viewModel.animState.postValue(
                DownloadState.SuccessState(destPath)
            )
        }
    }
}
