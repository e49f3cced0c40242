/*
 * Uploads a cover image to COS and publishes its path on coverUploadResult. No plan is updated
 * here, so the caller is left to store the path. The signature, empty-URL and exception cases each
 * end as UiState.Error.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.common.network.AppException
import util.AppUtils
import com.zenlazo.learn.common.network.toAppException
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import app.state.UiState

internal suspend fun RecitePlanViewModel.planCoverUpload(file: File) {
    try {
        val res = apiService.getOthersUploadSignature(
            bucket = "zenlazo",
            filePath = "plan",
            fileName = UUID.randomUUID().toString(),
            userId = AccountHelper.getUserId()
        )
        if (res.isSuccess()) {

            val cosRes = AppUtils.uploadToCos(res.data as TencentCosParams, file)
            val resUrl = cosRes?.access_url
            if (resUrl.isNullOrEmpty()) {
                coverUploadResult.value = UiState.Error(AppException(2000, "文件上传失败，请重试"))
                return
            }

            // Keep only the path relative to the storage host
            val finalUrl = resUrl.replace("http://cover-storage.example", "")
            delay(10000)
            coverUploadResult.value = UiState.Success(finalUrl)
        } else {
            coverUploadResult.value = UiState.Error(AppException(res.responseCode, res.responseMsg))
        }
    } catch (e: Throwable) {
        coverUploadResult.value = UiState.Error(e.toAppException())
    }
}
