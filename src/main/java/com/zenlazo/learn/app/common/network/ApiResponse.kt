package com.zenlazo.learn.app.common.network

/**
 * The server's reply to every call: a status [code], its message [msg] and the [data] asked for.
 */
data class ApiResponse<T>(val code: Int, val msg: String?, val data: T) {

    fun isSuccess(): Boolean = code == SUCCESS_CODE

    val responseCode: Int get() = code

    val responseMsg: String get() = msg ?: ""

    val responseData: T get() = data

    companion object {
        // the code of a reply that carries its data; any other code is an error with msg as its text
        const val SUCCESS_CODE = 200
    }
}
