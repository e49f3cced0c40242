// Stand-in for RxHttp (rxhttp, with its generated RxHttp classes; not on Maven Central): a request whose body is one JSON object.
package rxhttp.wrapper.param

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class JsonParam(url: String, method: Method) : Param(url, method) {
    private val body = JSONObject()

    /** Adds every key of the JSON object text. */
    fun addAll(json: String) {
        val source = JSONObject(json)
        source.keys().forEach { body.put(it, source.get(it)) }
    }

    override fun buildRequest(): Request = Request.Builder().url(url)
        .method(method.name, body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()
}
