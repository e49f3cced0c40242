package com.zenlazo.learn.common.network

/**
 * An error the screens show: [errCode] is the server's code (or a [NetworkError] code) and
 * [errorMsg] its text.
 */
class AppException(val errCode: Int, error: String?, cause: Throwable? = null) : Exception(error, cause) {

    val errorMsg: String = error ?: ""

    constructor(error: NetworkError, cause: Throwable?) : this(error.code, error.message, cause)
}
