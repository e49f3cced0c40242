/*
 * Adds an Authorization header, built as "Bearer " plus the token from AccountHelper, to each
 * request, then forwards the rebuilt request down the chain.
 */
package app.net.interceptor

import com.zenlazo.learn.app.account.common.AccountHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 *    desc   : 为请求添加 Bearer 令牌请求头
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader(
            "Authorization", "Bearer " + AccountHelper.getToken()
        )
        requestBuilder.build()

        return chain.proceed(requestBuilder.build())
    }

}
