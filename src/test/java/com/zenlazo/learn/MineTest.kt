/*
 * Robolectric tests that drive the mine tab and the screens it opens through the AppRun harness.
 * Each test builds an AppRun, taps or clicks views, and waits with settle until the screen or the
 * stub server reaches a state. It then checks the navigation destination, toasts, dialogs,
 * preference values or server records. The private helpers mine and tapRow open the tab from the
 * bottom nav and click a list row after laying the list out. Tests that need an account call logIn
 * first.
 */
package com.zenlazo.learn

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.theme.ThemeStore
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.share.ShareSheetFragment
import com.zenlazo.learn.app.common.theme.ThemePickerDialog
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.mine.punch.PunchCalendarFragment
import com.zenlazo.learn.app.web.WebActivity
import com.zenlazo.learn.app.word.common.StudyRecord
import com.zenlazo.learn.common.update.UpdateManager
import dates.todayStartTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The mine tab's rows and the screens they lead to (settings, about, web pages, theme, pay, free VIP, invite, share, update). */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    /** The mine tab, opened from the bottom nav. */
    private fun AppRun.mine(): MineFragment {
        // The cast holds only while the main fragment is the current screen, so mine must be
        // called before navigating anywhere else.
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById(R.id.nav_main_mine))
        // The tab's fragment is looked up under the tag "f3" and only has a view after the tap has
        // been processed, so the wait comes before the cast on the next line.
        settle { main.childFragmentManager.findFragmentByTag("f3")?.view != null }
        return main.childFragmentManager.findFragmentByTag("f3") as MineFragment
    }

    /** Clicks the [position]th row of the list [id] on screen. */
    private fun AppRun.tapRow(id: Int, position: Int) {
        val list = view<RecyclerView>(id)
        // The list is measured and laid out by hand into a 1000 by 4000 pixel box so that its rows
        // get view holders; a position with no laid-out holder returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun aboutShowsTheVersionAndItsAgreementLinksOpenTheWebPageWhichNeedsAUrl() = with(AppRun()) {
        tap(mine().binding.mineTxtAbout)
        assertEquals(R.id.web_fragment_mine, nav.currentDestination?.id)
        assertTrue(view<TextView>(R.id.about_txt_version).text.startsWith("当前版本"))
        click(R.id.about_btn_privacy)
        // nextStartedActivity hands back the intent the privacy link started, which names
        // WebActivity and carries the page address under bundle_key_url.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertEquals("https://app.example/privacy_agreement.html", page.getStringExtra("bundle_key_url"))
        // Launched with that intent, WebActivity stays open; the launch with no intent below is
        // the contrast.
        assertFalse(Robolectric.buildActivity(WebActivity::class.java, page).setup().get().isFinishing)
        // Without a URL the page closes at once.
        assertTrue(Robolectric.buildActivity(WebActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun settingsKeepTheirSwitchesAndOpenTheirSheetsAndScreens() = with(AppRun()) {
        tap(mine().binding.mineTxtSetting)
        assertEquals(R.id.settingFragment, nav.currentDestination?.id)
        // Clicking the row, not the box, toggles the option; the check is read both on screen and
        // from the preference file shared_file_config_all_2, where key_recite_shuffled defaults to
        // false.
        click(R.id.setting_layout_recite_shuffled)
        assertTrue(view<android.widget.CheckBox>(R.id.setting_checkbox_recite_shuffled).isChecked)
        assertTrue(activity.getSharedPreferences("shared_file_config_all_2", 0).getBoolean("key_recite_shuffled", false))
        click(R.id.setting_layout_review_ratio)
        assertTrue(ShadowDialog.getLatestDialog() is com.zenlazo.learn.app.word.setting.ReviewRatioSettingSheet)
        // The sheet is dismissed before the next row is clicked, so it does not stay open over the
        // screens opened next.
        ShadowDialog.getLatestDialog().dismiss()
        click(R.id.setting_layout_clear_cache)
        assertEquals(R.id.clear_cache_fragment, nav.currentDestination?.id)
        // Each sub-screen is popped and settled before the next row is clicked, because those rows
        // belong to the settings screen.
        nav.popBackStack(); settle()
        click(R.id.setting_layout_background)
        assertEquals(R.id.backgroundSettingFragment, nav.currentDestination?.id)
        nav.popBackStack(); settle()
        click(R.id.setting_layout_user_agreement)
        assertEquals("https://www.learning-app.example/user_agreement.html", shadowOf(activity).nextStartedActivity.getStringExtra("bundle_key_url"))
    }

    @Test
    fun theUpdateCheckOffersANewerVersionUntilItIsIgnored() = with(AppRun()) {
        tap(mine().binding.mineTxtSetting)
        // lastCheckTime is a static field on UpdateManager.Builder; it is set to 0 before each
        // update click so that both clicks start from the same stored time.
        UpdateManager.Builder.lastCheckTime = 0
        click(R.id.setting_layout_update)
        // The prompt only appears after the server replies, so the test waits until an AlertDialog
        // is the latest dialog before casting.
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("修复已知问题", shadowOf(prompt).message.toString())
        // The neutral button marks the offered version as ignored, so the same check repeated
        // below ends in a toast instead of a dialog.
        tap(prompt.getButton(DialogInterface.BUTTON_NEUTRAL))
        UpdateManager.Builder.lastCheckTime = 0
        click(R.id.setting_layout_update)
        settle { toast() == "该版本已经忽略" }
        assertEquals("该版本已经忽略", toast())
    }

    @Test
    fun theUpdateCheckFindsNothingForTheServersOwnVersion() = with(AppRun()) {
        // The installed versionCode in Robolectric's package info is set to 2, the server's own
        // version by the test's name, so the check reports the app as current and shows no
        // AlertDialog.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionCode = 2
        tap(mine().binding.mineTxtSetting)
        UpdateManager.Builder.lastCheckTime = 0
        click(R.id.setting_layout_update)
        settle { toast() == "已经是最新版了" }
        assertEquals("已经是最新版了", toast())
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    @Test
    fun clearCacheSizesTheCheckedFoldersAndEmptiesThem() = with(AppRun()) {
        // Files of 2048 and 4096 bytes go into the voice and music folders before the screen
        // opens, so the rows read 2048 / 1024 = 2.0 KB and 4096 / 1024 = 4.0 KB.
        File(AppStorageUtils.getVoiceDir(), "a.mp3").writeBytes(ByteArray(2048))
        File(AppStorageUtils.getMusicDir(), "b.mp3").writeBytes(ByteArray(4096))
        go(R.id.clear_cache_fragment)
        assertEquals("2.0 KB", view<TextView>(R.id.cache_txt_wordSound).text.toString())
        assertEquals("4.0 KB", view<TextView>(R.id.cache_txt_listening).text.toString())
        // Confirming with nothing checked only shows a toast asking for a selection and deletes
        // nothing.
        click(R.id.button_confirm)
        assertEquals("请选择清理项目", toast())
        // Only the word-sound row is checked, so the next confirm empties the voice folder and
        // leaves the music folder alone.
        click(R.id.cache_layout_wordSound)
        click(R.id.button_confirm)
        // The wait covers the deletion and the size refresh; an emptied folder reads "0B", with no
        // space and no decimal, unlike the KB form.
        settle()
        assertEquals("0B", view<TextView>(R.id.cache_txt_wordSound).text.toString())
        assertEquals(0L, AppStorageUtils.getDirSize(AppStorageUtils.getVoiceDir()))
        // The unchecked listening folder stays.
        assertEquals("4.0 KB", view<TextView>(R.id.cache_txt_listening).text.toString())
        assertEquals(4096L, AppStorageUtils.getDirSize(AppStorageUtils.getMusicDir()))
    }

    @Test
    fun feedbackIsTitledAndABackgroundStyleIsKept() = with(AppRun()) {
        val page = mine()
        tap(page.binding.mineTxtFeedback)
        assertEquals(R.id.feedbackFragment, nav.currentDestination?.id)
        assertEquals("帮助与反馈", view<androidx.appcompat.widget.Toolbar>(R.id.web_toolbar).title)
        nav.popBackStack(); settle()
        tap(page.binding.mineTxtBackground)
        // Row 1 of the background list stores the value gradientOverlayOrangeGreen under
        // key_app_background_style.
        tapRow(R.id.background_style_container, 1)
        assertEquals("gradientOverlayOrangeGreen",
            activity.getSharedPreferences("shared_file_config_all_2", 0).getString("key_app_background_style", null))
    }

    @Test
    fun aThemeChosenInTheListTheGridOrThePickerIsKept() = with(AppRun()) {
        tap(mine().binding.mineTxtTheme)
        assertEquals(R.id.themeSettingFragment, nav.currentDestination?.id)
        // The key from before the tap is kept to show that tapping row 1 changed the stored theme.
        val before = ThemeStore.getThemeKey()
        tapRow(R.id.theme_style_container, 1)
        // The screen comes back in the chosen theme: the chosen row is outlined in the style's colorPrimary.
        val primary = activity.obtainStyledAttributes(app.theme.ThemeCatalog.themes[1].themeResId, intArrayOf(R.attr.colorPrimary)).getColor(0, 0)
        assertEquals(primary, (view<RecyclerView>(R.id.theme_style_container).findViewHolderForAdapterPosition(1)!!.itemView as MaterialCardView).strokeColor)
        assertNotEquals(before, ThemeStore.getThemeKey())
        go(R.id.themeSettingGridFragment)
        // In the grid, position 2 maps to catalogue entry 2, so the stored key must equal that
        // entry's key.
        tapRow(R.id.theme_style_container, 2)
        assertEquals(app.theme.ThemeCatalog.themes[2].key, ThemeStore.getThemeKey())
        // The picker dialog, which nothing opens, applies the colour tapped.
        val picker = ThemePickerDialog(activity).apply { show() }
        settle()
        // Tapping view_green stores the key of the catalogue theme found under "app_theme_green",
        // and the dialog closes itself.
        tap(picker.findViewById(R.id.view_green))
        assertEquals(app.theme.ThemeCatalog.findTheme("app_theme_green").key, ThemeStore.getThemeKey())
        assertFalse(picker.isShowing)
    }

    @Test
    fun buyingAPlanMakesAnOrderButNeverPaysSoTheUserStaysUnpaid() = with(AppRun()) {
        logIn()
        tap(mine().binding.mineLayoutOpenVip)
        val pay = screen as PayFragment
        // Submit is clicked only once the adapter holds more than one plan, that is, after the
        // plan list has loaded.
        settle { pay.payAdapter.data.size > 1 }
        click(R.id.footer_pay_btn_submit)
        // The order ends in the failure toast; the user stays non-VIP and the screen stays on
        // billingFragment.
        settle { toast() == "支付失败了" }
        assertEquals("支付失败了", toast())
        assertFalse(AccountHelper.isVip())
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
    }

    @Test
    fun freeVipShowsTheUserAndItsOffersButGrantsNothingWithoutAStore() = with(AppRun()) {
        val page = mine()
        tap(page.binding.mineTxtFreeVip)
        assertEquals(R.id.freeVipFragment, nav.currentDestination?.id)
        // A guest is sent to login first.
        click(R.id.button_rate)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        logIn()
        go(R.id.freeVipFragment)
        // The wait ends when the logged-in account's nickname is shown, which means the user data
        // has reached the screen.
        settle { view<TextView>(R.id.text_user_name).text == AccountHelper.userInfo?.nickname }
        assertEquals("五星好评送7天会员", view<TextView>(R.id.text_rate_tips).text.toString())
        assertEquals(View.GONE, view<View>(R.id.card_ad).visibility)
        assertFalse(view<View>(R.id.button_ad).isShown)
        click(R.id.button_rate)
        // With no store app installed on the Robolectric device, the rate button only shows a
        // toast, so isVip stays false.
        assertEquals("你的手机没有安装支持评价的应用市场，暂不支持评价哦", toast())
        assertFalse(AccountHelper.isVip())
    }

    @Test
    fun aFriendsInviteCodeIsTakenOnceAndOwnOrEmptyCodesAreRefused() = with(AppRun()) {
        // The friend's account is created on the stub server before logIn, so at this point it is
        // the only user; single() throws if the map holds any other number of users.
        server.accounts.setPassword("13800000009", "secret")
        val friend = server.accounts.users.keys.single()
        logIn()
        go(R.id.freeVipFragment)
        click(R.id.button_invite_friend)
        assertEquals(R.id.inviteFriendFragment, nav.currentDestination?.id)
        // The user's own id is shown as their invite code, which the next steps submit to be
        // refused.
        assertEquals(AccountHelper.getUserId(), view<TextView>(R.id.textInviteCode).text.toString())
        click(R.id.buttonSubmit)
        assertEquals("请输入邀请码", toast())
        type(R.id.editInviteCode, AccountHelper.getUserId())
        click(R.id.buttonSubmit)
        settle { toast() == "不能填写自己的邀请码" }
        type(R.id.editInviteCode, friend)
        click(R.id.buttonSubmit)
        // The first wait ends when the server records the invite; the second lets the screen react
        // and return to freeVipFragment.
        settle { server.mine.invitedBy.isNotEmpty() }
        settle()
        assertEquals(friend, server.mine.invitedBy[AccountHelper.getUserId()])
        assertEquals(R.id.freeVipFragment, nav.currentDestination?.id)
        assertFalse(AccountHelper.isVip())
        // Taken once: a second try is refused by the server (8030), and the screen then keeps its flag.
        activity.getSharedPreferences("shared_file_config_all_2", 0).edit().remove("key_free_vip_invited_by_friend").commit()
        click(R.id.button_invite_friend)
        type(R.id.editInviteCode, friend)
        click(R.id.buttonSubmit)
        settle { toast() == "你已经接受过邀请了" }
        assertTrue(activity.getSharedPreferences("shared_file_config_all_2", 0).getBoolean("key_free_vip_invited_by_friend", false))
    }

    @Test
    fun theShareSheetOpensFromMineAndClosesOnAChoice() = with(AppRun()) {
        tap(mine().binding.mineTxtShare)
        // The sheet is searched for among the child fragments of every top-level fragment, and
        // single() requires exactly one match.
        val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShareSheetFragment>().single()
        tap(sheet.requireView().findViewById(R.id.layout_share_weixin))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun mineRowsSwitchNightModeRateCloseTheSisterCardAndShowTodaysStudyTime() = with(AppRun()) {
        // A study record at today's start time with 5 * 60000 ms, that is 5 minutes, is stored
        // first; the tab shows it as "5".
        runBlocking { AppDatabase.getInstance().studyRecordDao().insert(StudyRecord(todayStartTime(), 5 * 60000L).apply { objectId = "today" }) }
        val page = mine()
        settle { page.binding.mineTxtTodayDuration.text.toString() == "5" }
        assertEquals("5", page.binding.mineTxtTodayDuration.text.toString())
        tap(page.binding.mineTxtRate)
        assertEquals("你的手机没有安装支持评价的应用市场，暂不支持评价哦", toast())
        tap(page.binding.imageCloseKorean)
        assertEquals(View.GONE, page.binding.cardDownload.visibility)
        // Night mode last: switching it recreates the activity.
        tap(page.binding.mineLayoutNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide static state, so it is reset here to keep it from
        // carrying into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    fun pullingTheMineTabAsksTheServerForTheUserAgain() = with(AppRun()) {
        logIn()
        val page = mine()
        // A freshly logged-in user reads as non-member; the server then makes the user VIP, which
        // the tab does not show until it asks the server again.
        assertEquals("开通会员", page.binding.mineTxtVipState.text.toString())
        server.accounts.setVip(AccountHelper.getUserId(), true)
        // A finger pulls the list down from its top.
        val list = page.binding.mineLayoutRefresh
        val t = SystemClock.uptimeMillis()
        // One press at y = 1 near the top, moves to 40 and then 900, and a lift at 900 make a long
        // downward pull that starts the refresh; all four events use the same timestamp t.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f))
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, list.width / 2f, y, 0))
        // The spinner then moves to its place; Robolectric draws no frames, so that move's end is called here.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(list.children.first { it.animation != null })
        settle { page.binding.mineTxtVipState.text.toString() == "会员" }
        assertEquals("会员", page.binding.mineTxtVipState.text.toString())
        // Once the refreshed user has arrived, the list is no longer refreshing.
        assertFalse(list.isRefreshing)
    }

    @Test
    fun thePunchCalendarsTitleFollowsTheShownMonth() = with(AppRun()) {
        logIn()
        go(R.id.punchCalendarFragment)
        val calendar = screen as PunchCalendarFragment
        val title = calendar.binding.calendarTxtMonth.text.toString()
        // Scrolling runs on the UI thread without animation, back one month and then forward one,
        // so the title first changes and then returns to its first text.
        activity.runOnUiThread { calendar.binding.calendarViewCalendar.scrollToPre(false) }
        settle()
        assertNotEquals(title, calendar.binding.calendarTxtMonth.text.toString())
        activity.runOnUiThread { calendar.binding.calendarViewCalendar.scrollToNext(false) }
        settle()
        assertEquals(title, calendar.binding.calendarTxtMonth.text.toString())
    }
}
