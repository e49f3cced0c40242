/*
 * Tests the account view model against a stub server started with the app's crypto key. The
 * server's URL is stored in preferences before the view model is built, so its requests reach the
 * stub. Each test clears the stored account and calls a view model method. It then reads the
 * LiveData result, polled by await until a state other than Loading arrives.
 */
package com.zenlazo.learn

import android.os.Looper
import app.state.UiState
import com.zenlazo.learn.app.account.common.AccountError
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.network.SERVER_URL_KEY
import com.zenlazo.learn.app.common.utils.CryptoKeys
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The account view model's calls through apiService, CryptoInterceptor's envelope and AuthInterceptor to the stub server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * The main looper is idled on each round because results are delivered there; polling runs
     * every 20 ms for up to 10 s, skips null and Loading, and throws once time runs out.
     */
    private fun <T> await(state: androidx.lifecycle.MutableLiveData<UiState<T>>): UiState<T> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            state.value?.takeIf { it !is UiState.Loading }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    @Test
    fun aCodeLoginIsRefusedUntilTheSentCodeAndThenTheTokenReadsTheUser() {
        val server = StubServer(CryptoKeys.KEY).start()
        appContext.sp().putString(SERVER_URL_KEY, server.url)
        AccountHelper.clear()
        val vm = AccountViewModel()
        vm.getFastLoginVerifyCode("13800000001")
        assertTrue((await(vm.verifyCodeResult) as UiState.Success).data.result)

        vm.phoneFastLogin("13800000001", "x")
        val refused = await(vm.userInfoResult) as UiState.Error
        assertEquals(4001 to "验证码错误", refused.error.errCode to refused.error.errorMsg)

        // The result is cleared before each new call so that await cannot return the previous
        // reply.
        vm.userInfoResult.value = null
        vm.phoneFastLogin("13800000001", server.accounts.sentCodes.getValue("13800000001"))
        await(vm.userInfoResult) as UiState.Success
        assertEquals("13800000001", AccountHelper.userInfo?.mobilePhoneNumber)

        // The nickname is changed directly in the server's stored user; userInfoUpdate then reads
        // the new value back using the saved login.
        server.accounts.users.values.single()["nickname"] = "改名"
        vm.userInfoResult.value = null
        vm.userInfoUpdate()
        await(vm.userInfoResult) as UiState.Success
        assertEquals("改名", AccountHelper.userInfo?.nickname)
    }

    @Test
    fun refreshingWithoutALoginReportsNoLoginAndCallsNothing() {
        AccountHelper.clear()
        val vm = AccountViewModel()
        vm.userInfoUpdate()
        // With no login the error is already set when userInfoUpdate returns, so the value is read
        // without await.
        val error = (vm.userInfoResult.value as UiState.Error).error
        assertEquals(AccountError.NO_LOGIN_ERROR.key, error.errCode)
    }
}
