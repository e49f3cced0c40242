package com.zenlazo.learn.app.account.common

/**
 * Third-party login stores the user through saveLoginUser; always returns true.
 */
fun thirdLoginSuccess(info: UserInfo): Boolean {
    AccountHelper.saveLoginUser(info)
    return true
}
