// Stand-in for RxHttp (rxhttp, with its generated RxHttp classes; not on Maven Central): a request without a body.
package rxhttp.wrapper.param

import okhttp3.Request

class NoBodyParam(url: String, method: Method) : Param(url, method) {
    override fun buildRequest(): Request = Request.Builder().url(url).method(method.name, null).build()
}
