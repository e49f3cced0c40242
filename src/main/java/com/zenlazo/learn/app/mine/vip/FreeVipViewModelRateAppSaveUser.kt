/*
 * Persists the user info through AccountHelper and returns true once the save call returns.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.UserInfo

suspend fun rateAppSaveUser(info: UserInfo): Boolean {
    AccountHelper.saveUserInfo(info)
    return true
}
