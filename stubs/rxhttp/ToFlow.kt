// Stand-in for RxHttp (rxhttp, with its generated RxHttp classes; not on Maven Central): downloads the response body to a file.
package rxhttp

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

/**
 * Writes the body to destPath, calls progress (in the collector's context) each time the percentage
 * changes, then emits destPath. A failed request or write ends the flow with an IOException.
 */
fun RxHttp<*>.toFlow(destPath: String, progress: suspend (Progress) -> Unit): Flow<String> = flow {
    download(this@toFlow, destPath).collect { progress(it) }
    emit(destPath)
}

private fun download(http: RxHttp<*>, destPath: String): Flow<Progress> = flow {
    RxHttp.client.newCall(http.param.buildRequest()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${http.param.url}")
        val body = response.body ?: throw IOException("no body from ${http.param.url}")
        val total = body.contentLength()
        val file = File(destPath)
        file.parentFile?.mkdirs()
        var done = 0L
        var lastPercent = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    if (percent != lastPercent) {
                        lastPercent = percent
                        emit(Progress(percent, done, total))
                    }
                }
            }
        }
    }
}.flowOn(Dispatchers.IO)
