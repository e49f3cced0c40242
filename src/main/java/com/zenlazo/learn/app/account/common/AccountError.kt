package com.zenlazo.learn.app.account.common

/**
 * Account errors: [key] is the server's error code (NO_LOGIN_ERROR is the client's own),
 * [value] the text shown. The server codes clear the login (AppUtils.handleAuthError).
 */
enum class AccountError(val key: Int, val value: String) {
    NO_LOGIN_ERROR(8000, "请先登录"),
    AUTHENTICATION_ERROR(8001, "登录已失效，请重新登录"),
    NO_AUTHENTICATION(8002, "未登录或登录已过期，请重新登录"),
    LOGIN_REPEAT_ERROR(8003, "帐号已在其他设备登录，请重新登录"),
    ACCOUNT_LOGOFF_ERROR(8004, "帐号已注销"),
    DATA_SIGN_ERROR_JP(8005, "数据签名错误，请重新登录"),
    DATA_SIGN_ERROR_KAKA(8006, "数据签名错误，请重新登录")
}
