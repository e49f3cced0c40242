package com.zenlazo.learn.app.account.common

/**
 * Stores the updated user (the stored token stays); returns true.
 */
fun phoneUpdateSuccess(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
