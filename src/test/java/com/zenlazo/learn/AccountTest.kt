/*
 * Robolectric tests drive the account screens of the running app against the stub server. Each
 * test builds a fresh AppRun, navigates, types, taps and reads toasts, then checks the login state
 * in AccountHelper and the accounts the server stores. Any step answered by the server is followed
 * by settle with a condition, because replies arrive off the main thread. Verification codes are
 * read from the server's sentCodes rather than fixed in advance.
 */
package com.zenlazo.learn

import android.widget.CheckBox
import android.widget.TextView
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.info.NickNameEditFragment
import com.zenlazo.learn.app.account.info.UserInfoFragment
import com.zenlazo.learn.app.account.login.LoginFragment
import com.zenlazo.learn.app.account.login.LogoutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * The account's number in most tests; tests that bind or change a number use other numbers, so
     * the new one can be told apart from this.
     */
    private val phone = "13800000001"

    @Test
    fun loginWithTheCodeTheServerSent_refusesEmptyPhoneUntickedAgreementAndAWrongCode() = with(AppRun()) {
        go(R.id.loginFragment)
        click(R.id.btn_sendSms)
        assertEquals("请输入手机号", toast())
        type(R.id.edit_phone, phone)
        requestCode(phone, R.id.btn_sendSms, R.id.edit_verifyCode)
        click(R.id.btn_login)
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
        view<CheckBox>(R.id.checkbox_privacy).isChecked = true
        val code = server.accounts.sentCodes.getValue(phone)
        // The wrong guess must differ from the real code: if the server sent 000000 the test types
        // 111111, otherwise 000000.
        type(R.id.edit_verifyCode, if (code == "000000") "111111" else "000000")
        click(R.id.btn_login)
        // The wrong-code toast comes after a server reply, so the test waits for it; the earlier
        // toasts come from local checks and are read right after the click.
        settle { toast() == "验证码错误" }
        assertFalse(AccountHelper.isLoggedIn())
        type(R.id.edit_verifyCode, code)
        click(R.id.btn_login)
        settle { AccountHelper.isLoggedIn() }
        assertEquals(phone, AccountHelper.userInfo?.mobilePhoneNumber)
        assertTrue(screen !is LoginFragment)
    }

    @Test
    fun fastLoginLeadsToPhoneLoginAndThirdPartyNeedsItsClient() = with(AppRun()) {
        go(R.id.fastLoginFragment)
        click(R.id.button_wechat_login)
        assertEquals("请先阅读并同意用户协议和隐私政策", toast())
        view<CheckBox>(R.id.checkbox_privacy).isChecked = true
        // The second tap gets past the agreement check, and under Robolectric no third-party login
        // app is installed, hence the expected toast.
        click(R.id.button_wechat_login)
        assertEquals("未安装第三方登录客户端", toast())
        click(R.id.button_phone_login)
        assertTrue(screen is LoginFragment)
    }

    @Test
    fun passwordLoginChecksTheFieldsAndTakesTheServersPassword() = with(AppRun()) {
        // The password is set on the server first, so a login passes once the fields get through
        // the local checks.
        server.accounts.setPassword(phone, "secret12")
        go(R.id.loginFragment)
        go(R.id.pwdLoginFragment)
        type(R.id.edit_phone_email, "not-an-address")
        type(R.id.edit_password, "secret12")
        click(R.id.btn_login)
        assertEquals("请输入正确的手机号/邮箱", toast())
        type(R.id.edit_phone_email, phone)
        // Five characters is one below the 6 to 16 range, so the app refuses it before asking the
        // server.
        type(R.id.edit_password, "12345")
        click(R.id.btn_login)
        assertEquals("密码长度需在6-16之间", toast())
        type(R.id.edit_password, "wrong123")
        // The password screen's agreement box uses a different id from the one on the code login
        // screen.
        view<CheckBox>(R.id.checkboxPrivacy).isChecked = true
        click(R.id.btn_login)
        settle { toast() == "密码错误" }
        assertFalse(AccountHelper.isLoggedIn())
        type(R.id.edit_password, "secret12")
        click(R.id.btn_login)
        settle { AccountHelper.isLoggedIn() }
        assertEquals(phone, AccountHelper.userInfo?.mobilePhoneNumber)
    }

    @Test
    fun aPasswordLoginLeavesTheLoginScreens() = with(AppRun()) {
        server.accounts.setPassword(phone, "secret12")
        go(R.id.loginFragment)
        go(R.id.pwdLoginFragment)
        type(R.id.edit_phone_email, phone)
        type(R.id.edit_password, "secret12")
        view<CheckBox>(R.id.checkboxPrivacy).isChecked = true
        click(R.id.btn_login)
        settle { AccountHelper.isLoggedIn() }
        // An extra settle lets the navigation away from the login screens finish before the
        // destination is read.
        settle()
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }

    @Test
    fun forgottenPasswordIsResetWithTheCodeAndLogsIn() = with(AppRun()) {
        logIn(phone)
        // The account stays on the server from the first login; only the app's state is cleared,
        // so the reset starts logged out.
        AccountHelper.clear()
        go(R.id.loginFragment)
        go(R.id.forgetFirstFragment)
        type(R.id.edit_phone_email, phone)
        requestCode(phone, R.id.btn_send_sms, R.id.edit_verify_code)
        type(R.id.edit_password, "secret12")
        view<CheckBox>(R.id.checkboxPrivacy).isChecked = true
        click(R.id.btn_login)
        settle { AccountHelper.isLoggedIn() }
        assertTrue(AccountHelper.isLoggedIn())
        // the server now takes the new password
        AccountHelper.clear()
        // A separate AccountViewModel logs in by password, which only works if the server stored
        // the password set during the reset.
        val vm = com.zenlazo.learn.app.account.common.AccountViewModel()
        vm.phoneLogin(phone, "secret12")
        settle { AccountHelper.isLoggedIn() }
        assertTrue(AccountHelper.isLoggedIn())
    }

    @Test
    fun anExpiredLoginOpensTheLoggedOutScreenWithTheServersMessage() = with(AppRun()) {
        logIn(phone)
        go(R.id.userInfoFragment)
        // With no users left on the server, the next refresh gets an expired-login reply, which
        // the test expects to move the app to the logout screen.
        server.accounts.users.clear()
        (screen as UserInfoFragment).refresh()
        settle { screen is LogoutFragment }
        assertEquals("登录已失效，请重新登录", view<TextView>(R.id.text_message).text.toString())
        assertFalse(AccountHelper.isLoggedIn())
    }

    @Test
    fun logoffDeletesTheAccountAfterConfirmation() = with(AppRun()) {
        logIn(phone)
        go(R.id.userInfoFragment)
        click(R.id.user_info_layout_logoff)
        click(R.id.color_button_logoff)
        assertEquals("请先阅读并同意上述内容", toast())
        view<CheckBox>(R.id.checkbox_privacy).isChecked = true
        click(R.id.color_button_logoff)
        // Only the dialog's positive button sends the deletion; afterwards both the app state and
        // the server's empty user map are checked.
        confirm()
        settle { !AccountHelper.isLoggedIn() }
        assertTrue(server.accounts.users.isEmpty())
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }

    @Test
    fun userInfoShowsTheAccountAndLogsOut() = with(AppRun()) {
        logIn(phone)
        go(R.id.userInfoFragment)
        assertEquals(AccountHelper.getUserId(), view<TextView>(R.id.user_info_txt_user_id).text.toString())
        assertTrue(view<TextView>(R.id.user_info_txt_phone).text.toString().isNotEmpty())
        click(R.id.user_info_layout_logout)
        // No condition is awaited after confirm, so logging out must take effect within the tap's
        // short default settle.
        confirm()
        assertFalse(AccountHelper.isLoggedIn())
    }

    @Test
    fun vipRowOpensThePayPlansForAMemberToBeAndThanksAMember() = with(AppRun()) {
        logIn(phone)
        go(R.id.userInfoFragment)
        click(R.id.user_info_layout_vip)
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        val pay = screen as com.zenlazo.learn.app.mine.pay.PayFragment
        // Pay plans come from the server, so the list is awaited before its size is checked.
        settle { pay.payAdapter.data.isNotEmpty() }
        assertTrue(pay.payAdapter.data.size > 1)
        nav.popBackStack()
        settle()
        // Making the user a member on the server and then refreshing puts the status into
        // AccountHelper; tapping the row again then stays on this screen with a thank-you toast.
        server.accounts.setVip(AccountHelper.getUserId(), true)
        (screen as UserInfoFragment).refresh()
        settle { AccountHelper.isVip() }
        click(R.id.user_info_layout_vip)
        assertEquals("感谢支持～", toast())
        assertEquals(R.id.userInfoFragment, nav.currentDestination?.id)
    }

    @Test
    fun aPickedPictureBecomesTheUsersIcon() = with(AppRun()) {
        logIn(phone)
        go(R.id.userInfoFragment)
        val picture = java.io.File.createTempFile("icon", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picture selector's result is set in advance, so tapping the icon row and confirming
        // yields this file without a real picker.
        com.luck.picture.lib.basic.PictureSelector.pendingResult =
            arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = picture.path })
        click(R.id.user_info_layout_user_icon)
        confirm()
        settle { server.accounts.users.values.single()["userIcon"] != null }
        // the app shows the new icon after a 10 s review pause
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        settle { AccountHelper.userInfo?.userIcon != null }
        assertEquals(server.accounts.users.values.single()["userIcon"], AccountHelper.userInfo?.userIcon)
    }

    @Test
    fun nicknameOfOneToTenCharactersIsSavedAndShown() = with(AppRun()) {
        logIn(phone)
        go(R.id.userInfoFragment)
        click(R.id.user_info_layout_nickname)
        // Eleven characters is one over the 1 to 10 limit, so the save is refused locally; the
        // next name has five characters and passes.
        type(R.id.edit_nickname, "abcdefghijk")
        click(R.id.btn_save)
        assertEquals("昵称限1-10个字", toast())
        type(R.id.edit_nickname, "小明abc")
        click(R.id.btn_save)
        settle { screen !is NickNameEditFragment }
        assertEquals("小明abc", server.accounts.users.values.single()["nickname"])
        assertEquals("小明abc", view<TextView>(R.id.user_info_txt_nickname).text.toString())
    }

    @Test
    fun emailIsBoundWithTheCodeSentToIt() = with(AppRun()) {
        logIn(phone)
        go(R.id.userInfoFragment)
        click(R.id.user_info_layout_email)
        type(R.id.edit_email, "learner@example.com")
        // Email codes sit in sentCodes under the address, just as phone codes sit under the
        // number.
        requestCode("learner@example.com", R.id.btn_send_sms, R.id.edit_verify_code)
        click(R.id.btn_login)
        settle { AccountHelper.userInfo?.email == "learner@example.com" }
        assertEquals("learner@example.com", server.accounts.users.values.single()["email"])
    }

    @Test
    fun phoneIsBoundWithCodeAndPassword() = with(AppRun()) {
        logIn(phone)
        go(R.id.userPhoneBindFragment)
        type(R.id.editPhone, "13900000002")
        requestCode("13900000002", R.id.btn_sendSms, R.id.editVerifyCode)
        type(R.id.editPassword, "secret12")
        // Binding sends code and password in one confirm; the test waits until the app's user info
        // shows the new number.
        click(R.id.btn_confirm)
        settle { AccountHelper.userInfo?.mobilePhoneNumber == "13900000002" }
        assertEquals("13900000002", server.accounts.users.values.single()["mobilePhoneNumber"])
    }

    @Test
    fun phoneIsChangedAfterTheOldNumberIsConfirmed() = with(AppRun()) {
        logIn(phone)
        go(R.id.userInfoFragment)
        click(R.id.user_info_layout_phone)
        // This old number doesn't match the logged-in one, so the app refuses it before any code
        // is sent.
        type(R.id.editPhoneOld, "13800000009")
        type(R.id.editPhone, "13900000003")
        click(R.id.btn_sendSms)
        assertEquals("原手机号输入错误", toast())
        type(R.id.editPhoneOld, phone)
        requestCode("13900000003", R.id.btn_sendSms, R.id.editVerifyCode)
        click(R.id.btn_confirm)
        settle { AccountHelper.userInfo?.mobilePhoneNumber == "13900000003" }
        // No stored user keeps the old number, so the change replaced it rather than adding a
        // second account.
        assertNull(server.accounts.users.values.firstOrNull { it["mobilePhoneNumber"] == phone })
    }
}
