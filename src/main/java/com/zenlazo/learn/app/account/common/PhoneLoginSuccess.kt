package com.zenlazo.learn.app.account.common

/**
 * Login stores the user through saveUserInfo; always returns true.
 */
fun phoneLoginSuccess(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
