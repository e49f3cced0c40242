package com.zenlazo.learn.app.account.common

/**
 * Login stores the user through saveLoginUser; always returns true.
 */
fun phoneLoginSuccess(info: UserInfo): Boolean {
    AccountHelper.saveLoginUser(info)
    return true
}
