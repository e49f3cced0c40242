package com.zenlazo.learn.common.network

/**
 * Failures that happen before a server reply can be read, with the code and text the app shows.
 */
enum class NetworkError(val code: Int, val message: String) {
    UNKNOWN(1001, "请求失败，请稍后再试"),
    PARSE_ERROR(1002, "数据解析错误，请稍后再试"),
    NETWORK_ERROR(1003, "网络连接错误，请检查网络"),
    SSL_ERROR(1004, "证书错误，请稍后再试"),
    TIMEOUT_ERROR(1005, "网络连接超时，请稍后再试")
}
