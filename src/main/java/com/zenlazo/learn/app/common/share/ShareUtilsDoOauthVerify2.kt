/*
 * Stateless no-op () -> Unit object for callbacks needing no action.
 */
package com.zenlazo.learn.app.common.share

internal object ShareUtilsDoOauthVerify2 : () -> Unit {

    // 空回调
    override operator fun invoke() {
    }
}
