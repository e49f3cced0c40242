/*
 * Saves the given user info through AccountHelper and always returns true.
 */
package com.zenlazo.learn.app.account.common

fun thirdUnbindSave(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
