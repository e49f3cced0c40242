/*
 * Asks for the user bound to this device, using a device ID kept in private SharedPreferences so
 * every call reuses the same value.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.ApiResponse
import android.content.Context
import android.text.TextUtils
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.getAppContext
import java.util.UUID

internal suspend fun userInfoUpdateBody(): ApiResponse<UserInfo> {
    val service = apiService
    val token = AccountHelper.getToken()
    //唯一标识，获取一次之后保存本地，无需重复获取
    val sp = getAppContext().getSharedPreferences("pref_name_unique_id", Context.MODE_PRIVATE)
    var uniqueId = sp.getString("unique_id", "")
    if (TextUtils.isEmpty(uniqueId)) {
        // The ID is created only on first use, as a UUID with its hyphens removed, giving 32 hex
        // characters.
        uniqueId = UUID.randomUUID().toString().replace("-", "")
        sp.edit().putString("unique_id", uniqueId).apply()
    }
    return service.getUserByDevice(token, uniqueId!!)
}
