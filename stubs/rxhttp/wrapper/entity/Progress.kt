// Stand-in for RxHttp (rxhttp, with its generated RxHttp classes; not on Maven Central): how far a download is (progress in percent; totalSize -1 when unknown).
package rxhttp.wrapper.entity

class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
