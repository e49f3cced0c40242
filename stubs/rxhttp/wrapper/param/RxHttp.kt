// Stand-in for RxHttp (rxhttp, with its generated RxHttp classes; not on Maven Central): a request ready to run, e.g. RxHttp.postJson(url).addAll(json).toFlow(path) {}.
package rxhttp.wrapper.param

import okhttp3.OkHttpClient

open class RxHttp<P : Param>(val param: P) {
    companion object {
        internal val client by lazy { OkHttpClient() }

        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(JsonParam(url, Method.POST))
    }
}

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam>(param) {
    fun addAll(json: String) = apply { param.addAll(json) }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam>(param)
