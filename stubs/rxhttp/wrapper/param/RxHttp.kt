// Stand-in for RxHttp (rxhttp, with its generated RxHttp classes; not on Maven Central): a request ready to run, e.g. RxHttp.postJson(url).addAll(json).toFlow(path) {}.
package rxhttp.wrapper.param

import com.zenlazo.learn.app.common.network.serverUrl
import okhttp3.OkHttpClient

open class RxHttp<P : Param>(val param: P) {
    companion object {
        // the app's server setting points the hosts these downloads name at its server, as it does for the API
        internal val client by lazy {
            OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().url(serverUrl(it.request().url.toString())).build()) }.build()
        }

        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(JsonParam(url, Method.POST))
    }
}

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam>(param) {
    fun addAll(json: String) = apply { param.addAll(json) }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam>(param)
