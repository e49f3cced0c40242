package com.zenlazo.learn.app.account.common

/**
 * Binding refreshes the stored user through updateUserInfo; never returns false.
 */
fun thirdBindSuccess(info: UserInfo): Boolean {
    AccountHelper.updateUserInfo(info)
    return true
}
