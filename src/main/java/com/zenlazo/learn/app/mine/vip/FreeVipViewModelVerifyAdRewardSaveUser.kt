/*
 * Saves the given user info with AccountHelper, then returns true unconditionally to the caller.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo

suspend fun verifyAdRewardSaveUser(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
