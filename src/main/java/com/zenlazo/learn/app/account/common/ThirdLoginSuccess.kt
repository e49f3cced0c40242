package com.zenlazo.learn.app.account.common

/**
 * Third-party login stores the user through saveUserInfo; always returns true.
 */
fun thirdLoginSuccess(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
