// Stand-in for RxHttp (rxhttp, with its generated RxHttp classes; not on Maven Central): HTTP method of a request.
package rxhttp.wrapper.param

enum class Method { GET, POST }
