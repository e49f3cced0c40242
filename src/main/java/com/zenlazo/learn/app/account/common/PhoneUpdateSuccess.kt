package com.zenlazo.learn.app.account.common

/**
 * Update flows use updateUserInfo, unlike login flows' saveLoginUser; returns true.
 */
fun phoneUpdateSuccess(info: UserInfo): Boolean {
    AccountHelper.updateUserInfo(info)
    return true
}
