package com.zenlazo.learn.app.account.common

import android.os.Looper
import com.google.gson.Gson
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

/**
 * The signed-in user and its session token, kept in the app's preferences (the user as JSON).
 * Every change is also published on appViewModel.userInfo.
 */
object AccountHelper {

    private const val KEY_USER = "key_user_info"
    private const val KEY_TOKEN = "key_session_token"

    private val prefs get() = sp("shared_file_config_all_2")

    /** The signed-in user, or null when logged out. */
    var userInfo: UserInfo? = null
        private set

    init {
        userInfo = prefs.getString(KEY_USER, null)?.let { Gson().fromJson(it, UserInfo::class.java) }
        publish()
    }

    fun isLoggedIn(): Boolean = userInfo != null

    /** The session token sent with requests and in the user routes; "" when logged out. */
    fun getToken(): String = prefs.getString(KEY_TOKEN, null) ?: ""

    /** The user's objectId; "" when logged out (also used to key per-user local data). */
    fun getUserId(): String = userInfo?.objectId ?: ""

    /** VIP as the server last said: a valid (vipState 2) or lifetime membership. */
    fun isVip(): Boolean = isPermanentVip() || userInfo?.vipState == 2

    fun isPermanentVip(): Boolean = userInfo?.permanentVip == true

    fun isPhoneBound(): Boolean = !userInfo?.mobilePhoneNumber.isNullOrEmpty()

    fun isEmailBound(): Boolean = !userInfo?.email.isNullOrEmpty()

    /** Stores the user from a login or a refresh; a reply without a token keeps the stored one. */
    fun saveUserInfo(info: UserInfo) {
        if (!info.sessionToken.isNullOrEmpty()) prefs.putString(KEY_TOKEN, info.sessionToken)
        else info.sessionToken = getToken()
        prefs.putString(KEY_USER, Gson().toJson(info))
        userInfo = info
        publish()
    }

    /** Logs out: forgets the user and its token. */
    fun clear() {
        prefs.edit().remove(KEY_USER).remove(KEY_TOKEN).apply()
        userInfo = null
        publish()
    }

    private fun publish() {
        if (Looper.myLooper() == Looper.getMainLooper()) appViewModel.userInfo.value = userInfo
        else appViewModel.userInfo.postValue(userInfo)
    }
}
