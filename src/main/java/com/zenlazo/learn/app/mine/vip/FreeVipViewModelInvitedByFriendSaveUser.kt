/*
 * Saves the given user info via AccountHelper; the returned true is a constant, not a result.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo

suspend fun invitedByFriendSaveUser(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
