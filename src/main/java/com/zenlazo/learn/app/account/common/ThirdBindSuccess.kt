package com.zenlazo.learn.app.account.common

/**
 * Binding refreshes the stored user through saveUserInfo; never returns false.
 */
fun thirdBindSuccess(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
