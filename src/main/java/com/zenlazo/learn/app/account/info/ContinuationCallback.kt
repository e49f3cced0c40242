/*
 * Serves two roles depending on the object passed in. As a Retrofit callback, it treats that
 * object as a suspended continuation and resumes it with the response or rethrows the failure into
 * it. As a picture-selector listener, it treats the object as the UserInfoFragment and sends the
 * picked image file to that fragment's view model.
 */
package com.zenlazo.learn.app.account.info

import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.util.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes a waiting coroutine with the outcome of a Retrofit call, or hands the
 * image picked on the user info screen to its view model.
 */
class ContinuationCallback(private val continuation: Any? = null) : Callback<Any>, OnResultCallbackListener<LocalMedia> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) = (continuation as Continuation<Response<Any>>).resume(response)

    override fun onFailure(call: Call<Any>, t: Throwable) = (continuation as Continuation<Response<Any>>).resumeWithException(t)

    override fun onCancel() = Unit

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result does nothing, and only the first picked item is used.
        if (result?.isNotEmpty() == true) {
            LogUtil.d("选择的图片路径cut是 ${result[0].getCutPath()}")
            LogUtil.d("选择的图片路径compress是 ${result[0].getCompressPath()}")
            // The compressed copy is uploaded, so it must exist as a readable file.
            val iconFile = File(result[0].getCompressPath())
            val fragment = continuation as UserInfoFragment
            if (iconFile.isFile && iconFile.canRead()) {
                fragment.mViewModel.userIconEdit(iconFile)
            } else {
                fragment.showFragmentToast("图片选取失败了")
            }
        }
    }
}
