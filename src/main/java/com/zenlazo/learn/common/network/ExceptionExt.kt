/*
 * Sorts a failed request's throwable into a NetworkError code by its type and keeps the original
 * as the cause. Each kind of failure then reaches the screens as one code and message.
 */
package com.zenlazo.learn.common.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Turns a failure of a request into the [AppException] the screens show.
 */
fun Throwable?.toAppException(): AppException {
    val e = this
    return when {
        // Every HTTP status error becomes a network error whatever its status code, so the
        // server's status is not shown.
        e is HttpException -> {
            AppException(NetworkError.NETWORK_ERROR, e)
        }
        // These JSON and parse failures all become PARSE_ERROR, for example a reply body that is
        // not valid JSON.
        e is JsonParseException || e is JSONException
            || e is ParseException || e is MalformedJsonException -> {
            AppException(NetworkError.PARSE_ERROR, e)
        }
        e is ConnectException -> {
            AppException(NetworkError.NETWORK_ERROR, e)
        }
        e is SSLException -> {
            AppException(NetworkError.SSL_ERROR, e)
        }
        e is ConnectTimeoutException -> {
            AppException(NetworkError.TIMEOUT_ERROR, e)
        }
        e is SocketTimeoutException -> {
            AppException(NetworkError.TIMEOUT_ERROR, e)
        }
        // An unresolved host is reported as a timeout, not as a network error, so a missing
        // connection can show the timeout message.
        e is UnknownHostException -> {
            AppException(NetworkError.TIMEOUT_ERROR, e)
        }
        // An existing AppException is returned unchanged rather than wrapped again. Null
        // or any unlisted throwable becomes UNKNOWN.
        e is AppException -> {
            e
        }
        else -> {
            AppException(NetworkError.UNKNOWN, e)
        }
    }
}
