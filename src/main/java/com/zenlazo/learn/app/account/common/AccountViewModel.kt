/*
 * Runs account operations (logins, password resets, third-party bind and unbind, profile edits,
 * logoff and verification-code requests) by building string maps, sending them through apiService
 * with launchRequest, and publishing each outcome as UiState on one of three LiveData streams.
 * Login, reset, bind and profile calls all report into userInfoResult and pass the returned user
 * to AccountHelper.saveUserInfo. Verification-code requests report into verifyCodeResult, and
 * logoff reports into logoffResult. Calls tied to an existing account read the id from
 * AccountHelper.getUserId(), so a user must already be stored there. Several operations share
 * userInfoResult, so an observer cannot tell from a value alone which call produced it.
 */
package com.zenlazo.learn.app.account.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.network.AppException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.state.UiState

class AccountViewModel : BaseViewModel() {

    // 验证码请求结果数据
    val verifyCodeResult = MutableLiveData<UiState<BooleanInfo>>()

    // 用户信息请求结果数据
    val userInfoResult = MutableLiveData<UiState<UserInfo>>()

    // 注销请求结果数据
    val logoffResult = MutableLiveData<UiState<Any?>>()


    // 手机号验证码登录/注册
    fun phoneFastLogin(phone: String, verifyCode: String) = launchRequest(
            {
                // Request parameters are placed in a fresh HashMap under the keys the server
                // reads. The map is built inside the block lambda, so it is created only when
                // launchRequest runs that block.
                apiService.loginByPhoneFast(HashMap<String, String>().apply {
                    put("phone", phone)
                    put("verifyCode", verifyCode)
                })
            },
            userInfoResult,
            {
                // The save callback stores the returned user through AccountHelper and returns
                // true. Every call that reports into userInfoResult passes this same callback, so
                // each success replaces the saved user.
                AccountHelper.saveUserInfo(it)
                true
            },
            loadingMessage = "正在登录中，请稍后……"
        )

    // 手机号密码登录
    fun phoneLogin(phone: String, password: String) = launchRequest(
            {
                apiService.loginByPhone(HashMap<String, String>().apply {
                    put("phone", phone)
                    put("password", password)
                })
            },
            userInfoResult,
            {
                AccountHelper.saveUserInfo(it)
                true
            },
            loadingMessage = "正在登录中，请稍后……"
        )

    // 三方登录
    fun thirdLogin(thirdUserAuth: ThirdUserAuth) = launchRequest(
            {
                // All five third-party fields are forwarded unchanged from ThirdUserAuth.
                // thirdBind sends the same keys.
                apiService.loginThirdParty(HashMap<String, String>().apply {
                    put("unionid", thirdUserAuth.unionid)
                    put("openid", thirdUserAuth.openid)
                    put("token", thirdUserAuth.token)
                    put("expires", thirdUserAuth.expires)
                    put("snsType", thirdUserAuth.snsType)
                })
            },
            userInfoResult,
            {
                AccountHelper.saveUserInfo(it)
                true
            },
            loadingMessage = "正在登录中，请稍后……"
        )

    // 邮箱登录
    fun emailLogin(email: String, password: String) = launchRequest(
        { apiService.loginByEmail(HashMap<String, String>().apply {
            put("email", email)
            put("password", password)
        })},
        userInfoResult,
        {
            AccountHelper.saveUserInfo(it)
            true
        },
        loadingMessage = "正在登录中，请稍后……"
    )

    // 邮箱重置密码
    fun emailPwdReset(email: String, verifyCode: String, password: String) = launchRequest(
        { apiService.resetEmailPwd(HashMap<String, String>().apply {
            put("email", email)
            put("verifyCode", verifyCode)
            put("password", password)
        })},
        userInfoResult,
        {
            AccountHelper.saveUserInfo(it)
            true
        },
        loadingMessage = "正在重置密码，请稍等……"
    )

    // 第三方绑定
    fun thirdBind(thirdUserAuth: ThirdUserAuth) = launchRequest(
            {
                // The stored user id is used without the isLoggedIn check that userInfoUpdate
                // makes. The id must therefore already be saved when this runs.
                apiService.bindAccount(AccountHelper.getUserId(), HashMap<String, String>().apply {
                    put("unionid", thirdUserAuth.unionid)
                    put("openid", thirdUserAuth.openid)
                    put("token", thirdUserAuth.token)
                    put("expires", thirdUserAuth.expires)
                    put("snsType", thirdUserAuth.snsType)
                })
            },
            userInfoResult,
            {
                AccountHelper.saveUserInfo(it)
                true
            },
            loadingMessage = "正在绑定中，请稍后……"
        )

    // 第三方解绑
    fun thirdUnbind(snsType: String) = launchRequest(
            {
                // Only the platform type is sent. The user returned in the response then replaces
                // the saved one.
                apiService.unbindAccount(AccountHelper.getUserId(), HashMap<String, String>().apply {
                    put("snsType", snsType)
                })
            },
            userInfoResult,
            {
                AccountHelper.saveUserInfo(it)
                true
            },
            loadingMessage = "正在解绑中，请稍后……"
        )

    // 手机号重置密码
    fun phonePwdReset(phone: String, verifyCode: String, password: String) = launchRequest(
            {
                apiService.resetPhonePwd(HashMap<String, String>().apply {
                    put("phone", phone)
                    put("verifyCode", verifyCode)
                    put("password", password)
                })
            },
            userInfoResult,
            {
                AccountHelper.saveUserInfo(it)
                true
            },
            loadingMessage = "正在重置密码，请稍等……"
        )

    // 注销
    fun logoff() = launchRequest(
        { apiService.logoffUser(AccountHelper.getUserId()) },
        logoffResult,
        loadingMessage = "正在注销，请稍等……"
    )


    // 头像上传与审核
    fun userIconEdit(file: File) {
        // Loading is set synchronously with setValue before the coroutine starts, so observers see
        // it at once. Because of setValue, this method must be called on the main thread.
        userInfoResult.setValue(UiState.Loading("正在上传与审核，请稍等……"))
        // userIconEditBody receives this view model and the file, and it runs inside
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { userIconEditBody(this@AccountViewModel, file) }
    }

    // 更新用户信息
    fun userInfoUpdate() {
        // The guard runs first: without a login, an Error built from the key and value of
        // NO_LOGIN_ERROR is posted and no request is sent. setValue again requires the main
        // thread.
        if (AccountHelper.isLoggedIn().not()) {
            AccountError.NO_LOGIN_ERROR.let {
                val errorMsg = AppException(it.key, it.value)
                userInfoResult.setValue(UiState.Error(errorMsg))
            }
            return
        }

        // An empty map is passed, so no extra parameters go with the request. No loadingMessage is
        // given, so launchRequest's default applies.
        launchRequest(
            block = { apiService.getUserInfo(AccountHelper.getUserId(), HashMap()) },
            state = userInfoResult,
            save = {
                AccountHelper.saveUserInfo(it)
                true
            }
        )
    }

    // 昵称修改
    fun nicknameEdit(nickname: String) = launchRequest(
            block = {
                apiService.getUserInfo(AccountHelper.getUserId(), HashMap<String, String>().apply {
                    // The nickname is sent as a parameter of the getUserInfo call, and the
                    // returned user replaces the saved one.
                    put("nickname", nickname)
                })
            },
            state = userInfoResult,
            save = {
                AccountHelper.saveUserInfo(it)
                true
            },
            loadingMessage = "正在修改昵称，请稍等……"
        )

    // 邮箱修改
    fun emailUpdate(email: String, verifyCode: String, password: String?) = launchRequest(
        block = {
            apiService.updateEmail(AccountHelper.getUserId(), HashMap<String, String>().apply {
                put("email", email)
                put("verifyCode", verifyCode)
                // The password key is added only when the value is non-null and non-empty. For
                // example, null or "" omits the key, while "abc" sends it.
                if (!password.isNullOrEmpty()) put("password", password)
            })
        },
        state = userInfoResult,
        save = {
            AccountHelper.saveUserInfo(it)
            true
        },
        loadingMessage = "正在请求网络，请稍等……"
    )

    // 手机号修改
    fun phoneUpdate(
        phone: String,
        verifyCode: String,
        password: String = "",
        isChange: Boolean = false
    ) = launchRequest(
            {
                apiService.updatePhone(AccountHelper.getUserId(), HashMap<String, String>().apply {
                    put("phone", phone)
                    put("verifyCode", verifyCode)
                    // Unlike emailUpdate, the password is always put. With the default, the key is
                    // present with an empty value.
                    put("password", password)
                    // The user id goes both as the path argument and inside the body map.
                    put("userId", AccountHelper.getUserId())
                    // The Boolean is sent as the text "true" or "false".
                    put("isChange", isChange.toString())
                })
            },
            userInfoResult,
            {
                AccountHelper.saveUserInfo(it)
                true
            },
            loadingMessage = "正在请求网络，请稍等……"
        )

    // 获取手机号快速登录验证码
    fun getFastLoginVerifyCode(phone: String) = launchRequest(
        block = { apiService.requestPhoneFastVerifyCode(HashMap<String, String>().apply { put("phone", phone) }) },
        state = verifyCodeResult
    )

    // 获取邮箱重置密码验证码
    fun getEmailPwdResetVerifyCode(email: String) = launchRequest(
        block = { apiService.requestEmailPwdVerifyCode(HashMap<String, String>().apply { put("email", email) }) },
        state = verifyCodeResult
    )

    // 获取手机重置密码验证码
    fun getPhonePwdResetVerifyCode(phone: String) = launchRequest(
        block = { apiService.requestPhonePwdVerifyCode(HashMap<String, String>().apply { put("phone", phone) }) },
        state = verifyCodeResult
    )

    // 获取手机号修改验证码
    fun getPhoneUpdateVerifyCode(phone: String) = launchRequest(
        block = { apiService.requestPhoneVerifyCodeUpdate(AccountHelper.getUserId(), HashMap<String, String>().apply { put("phone", phone) }) },
        state = verifyCodeResult
    )

    // 获取邮箱修改验证码
    fun getEmailUpdateVerifyCode(email: String) = launchRequest(
        block = { apiService.requestEmailVerifyCodeUpdate(AccountHelper.getUserId(), HashMap<String, String>().apply { put("email", email) }) },
        state = verifyCodeResult
    )
}
