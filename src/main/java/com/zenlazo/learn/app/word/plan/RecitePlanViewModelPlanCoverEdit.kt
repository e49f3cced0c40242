/*
 * Uploads a new cover image for an existing plan and records it on the server. First it gets an
 * upload signature for a random UUID file name under the "plan" path. Then it uploads the file to
 * COS and sends recitePlanId plus the relative cover path to updateRecitePlan. Last, it saves the
 * returned plan locally. Each stage that is rejected, returns no URL or throws ends as
 * UiState.Error on coverEditResult, so observers get one result per call.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.network.AppException
import util.AppUtils
import com.zenlazo.learn.common.network.toAppException
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import app.state.UiState

internal suspend fun RecitePlanViewModel.planCoverEdit(file: File, recitePlan: RecitePlan) {
    try {
        val res = apiService.getOthersUploadSignature(
            bucket = "zenlazo",
            filePath = "plan",
            fileName = UUID.randomUUID().toString(),
            userId = AccountHelper.getUserId()
        )
        if (res.isSuccess()) {
            // The cast assumes the signature data is TencentCosParams; any other type throws
            // ClassCastException, which the catch below turns into an Error.
            val cosRes = AppUtils.uploadToCos(res.data as TencentCosParams, file)
            val resUrl = cosRes?.access_url
            // A null here covers both a failed upload (cosRes null) and a response without an
            // access URL.
            if (resUrl.isNullOrEmpty()) {
                coverEditResult.value = UiState.Error(AppException(2000, "文件上传失败，请重试"))
                return
            }
            val map = hashMapOf<String, String>()
            map["recitePlanId"] = recitePlan.objectId
            // Store only the path relative to the storage host
            map["cover"] = resUrl.replace("http://cover-storage.example", "")
            val updateRes = apiService.updateRecitePlan(AccountHelper.getUserId(), map)
            delay(10000)
            if (updateRes.isSuccess()) {
                // The plan is saved before Success is published, so anything reading
                // RecitePlanStore on that signal sees the new cover; null data on a success throws
                // and ends in the catch.
                RecitePlanStore.savePlan(updateRes.responseData!!)
                coverEditResult.value = UiState.Success(updateRes.responseData!!)
            } else {
                coverEditResult.value = UiState.Error(AppException(updateRes.responseCode, updateRes.responseMsg))
            }

        } else {
            coverEditResult.value = UiState.Error(AppException(res.responseCode, res.responseMsg))
        }
    } catch (e: Throwable) {
        coverEditResult.value = UiState.Error(e.toAppException())
    }
}
