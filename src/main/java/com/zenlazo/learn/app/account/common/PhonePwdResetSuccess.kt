/*
 * Saves the given UserInfo through AccountHelper.saveUserInfo, then returns true if saving doesn't
 * throw.
 */
package com.zenlazo.learn.app.account.common

fun phonePwdResetSuccess(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
