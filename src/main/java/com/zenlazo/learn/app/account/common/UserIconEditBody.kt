/*
 * Updates the user's avatar and reports the outcome in model.userInfoResult: it fetches an upload
 * signature, uploads the file to COS, then sends the resulting URL as userIcon to the user-info
 * endpoint. Any failed step or thrown error posts UiState.Error and stops, and success saves the
 * returned user first.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.upload.TencentCosParams
import app.state.UiState
import util.AppUtils
import com.zenlazo.learn.common.network.toAppException
import com.zenlazo.learn.common.network.AppException
import kotlinx.coroutines.delay
import java.io.File
import java.util.HashMap
import java.util.UUID

internal suspend fun userIconEditBody(
    model: AccountViewModel,
    file: File
) {
    try {
        val res = apiService.getUploadSignature(AccountHelper.getToken(), UUID.randomUUID().toString())
        if (!res.isSuccess()) {
            model.userInfoResult.value = UiState.Error(AppException(res.responseCode, res.responseMsg))
            return
        }
        val uploadRes = AppUtils.uploadToCos((res.data as TencentCosParams), file)
        val url = uploadRes?.access_url
        // A null upload result and an empty access_url both end here with code 2000.
        if (url.isNullOrEmpty()) {
            model.userInfoResult.value = UiState.Error(AppException(2000, "文件上传失败，请重试"))
            return
        }

        val param = HashMap<String, String>()
        param["userIcon"] = if (url.startsWith("http://")) {
            url.replace("http://", "https://")
        } else {
            url
        }
        val result = apiService.getUserInfo(AccountHelper.getToken(), param)

        delay(10000)
        if (result.isSuccess()) {
            AccountHelper.saveUserInfo(result.responseData)
            model.userInfoResult.value = UiState.Success(result.responseData)
        } else {
            model.userInfoResult.value = UiState.Error(AppException(result.responseCode, result.responseMsg))
        }
    } catch (e: Throwable) {
        model.userInfoResult.value = UiState.Error(e.toAppException())
    }
}
