/*
 * Stores the given user info through AccountHelper, then returns true without inspecting any
 * outcome.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo

suspend fun downloadJpLearnSaveUser(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
