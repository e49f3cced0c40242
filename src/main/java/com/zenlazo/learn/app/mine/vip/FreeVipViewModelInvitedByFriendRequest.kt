/*
 * Requests invited-friends data using the stored account token plus the caller-supplied parameter
 * map.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

suspend fun invitedByFriendRequest(map: HashMap<String, String>) = apiService.getInvitedFriends(
    AccountHelper.getToken(), map
)
