// Stand-in for RxHttp (rxhttp, with its generated RxHttp classes; not on Maven Central): what to request, turned into an OkHttp request.
package rxhttp.wrapper.param

import okhttp3.Request

abstract class Param(val url: String, val method: Method) {
    abstract fun buildRequest(): Request
}
