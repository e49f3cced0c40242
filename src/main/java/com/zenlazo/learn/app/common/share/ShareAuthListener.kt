/*
 * Adapts UMeng's auth listener to three Kotlin lambdas: a completed auth goes to the success
 * callback, while errors and cancels go to their own callbacks, and the start event is ignored.
 */
package com.zenlazo.learn.app.common.share

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @说明 登录
 */
class ShareAuthListener(
    private val errorCallback: () -> Unit,
    private val successCallback: (SHARE_MEDIA, Map<String, String>) -> Unit,
    private val cancelCallback: () -> Unit
) : UMAuthListener {

    override fun onStart(platform: SHARE_MEDIA?) {

    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
        // A null platform or data map counts as an error, so successCallback only ever gets
        // non-null values.
        if (platform == null || data == null) {
            errorCallback()
            return
        }
        successCallback(platform, data)
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        errorCallback()
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        cancelCallback()
    }
}
