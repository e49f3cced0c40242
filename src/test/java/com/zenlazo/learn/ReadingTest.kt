package com.zenlazo.learn

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayerManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToListeningDetail
import com.zenlazo.learn.app.listening.ListeningFragment
import com.zenlazo.learn.app.listening.detail.ListeningDetailFragment
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.reading.detail.ReadingDetailFragment
import com.zenlazo.learn.app.reading.history.ReadingHistoryFragment
import com.zenlazo.learn.app.reading.word.ReadingWordListFragment
import com.zenlazo.learn.common.ext.sp
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reading and listening, from Explore's tiles and links. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    /** Every view under [root] (itself included). */
    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The list row on screen that shows [text]. */
    private fun AppRun.row(text: String): View {
        val find = { views(screen.requireView()).firstOrNull { v -> v.parent is RecyclerView && views(v).any { it is TextView && it.text.toString() == text } } }
        settle { find() != null }
        return find() ?: error("no row $text on " + screen + " at " + nav.currentDestination)
    }

    private fun AppRun.shows(text: String) = views(screen.requireView()).any { it is TextView && it.isShown && it.text.toString() == text }

    /** The user logged in and made VIP by the test's own call. */
    private fun AppRun.logInVip() {
        logIn()
        server.accounts.setVip(AccountHelper.getUserId(), true)
        AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
    }

    /** Explore (the main screen's third page), opened from the bottom nav. */
    private fun AppRun.explore(): View {
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById(R.id.nav_main_tool))
        settle { main.childFragmentManager.findFragmentByTag("f2")?.view?.findViewById<View>(R.id.banner_view) != null }
        return main.childFragmentManager.findFragmentByTag("f2")!!.requireView()
    }

    /** Explore's header view [id] tapped. */
    private fun AppRun.exploreTap(id: Int) = tap(explore().findViewById(id))

    private fun AppRun.openReadingList(): ReadingFragment {
        exploreTap(R.id.layout_lyrics)
        val list = screen as ReadingFragment
        settle { list.readingAdapter.data.size == 3 && list.bannerPager.data.size == 3 }
        return list
    }

    @Test
    fun readingListOpensTheArticleWithTranslationsAndWordsAndTheHistoryKeepsAndDeletesIt() = with(AppRun()) {
        logInVip()
        nav.popBackStack(R.id.mainFragment, false)
        val list = openReadingList()
        // The first three articles are the banner, the rest the list.
        assertEquals(listOf("ra04", "ra05", "ra06"), list.readingAdapter.data.map { it.objectId })
        tap(row("好きな料理"))
        val detail = screen as ReadingDetailFragment
        settle { detail.readingDetailAdapter.data.size == 1 }
        assertEquals("ra05", detail.viewModel.readingId)
        assertTrue(shows("最喜欢咖喱。"))
        assertTrue(shows("单词总数：1"))
        // A word of the article opens its explanation.
        tap(views(detail.requireView()).first { it is TextView && it.text.toString() == "菜肴" }.parent as View)
        assertEquals(R.id.dictWordDetailSheetFragment, nav.currentDestination?.id)
        nav.popBackStack(R.id.readingFragment, false)
        settle()
        // (the list's own row listener; the returned-to list lays out no rows here)
        activity.runOnUiThread { list.readingAdapter.getOnItemClickListener()!!.onItemClick(list.readingAdapter, list.requireView(), list.readingAdapter.data.indexOfFirst { it.objectId == "ra06" } + list.binding.recycler.headerCount) }
        settle()
        settle { (screen as? ReadingDetailFragment)?.readingDetailAdapter?.data?.size == 1 }
        nav.popBackStack(R.id.readingFragment, false)
        settle()
        // The history lists the last read first; a long press deletes one after confirming.
        click(R.id.text_reading_history)
        val history = screen as ReadingHistoryFragment
        settle { history.listAdapter.data.size == 2 }
        assertEquals(listOf("ra06", "ra05"), history.listAdapter.data.map { it.objectId })
        activity.runOnUiThread { history.listAdapter.getOnItemLongClickListener()!!.onItemLongClick(history.listAdapter, history.requireView(), 0) }
        settle()
        confirm()
        assertEquals(listOf("ra05"), history.listAdapter.data.map { it.objectId })
    }

    @Test
    fun theArticleRouteRefusesANonMemberAndOpensTheVipPrompt() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        openReadingList()
        tap(row("好きな料理"))
        settle { nav.currentDestination?.id == R.id.billingFragment }
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
    }

    @Test
    fun theWordListAsksForASelectionAndTheSettingSheetHidesTheTranslation() = with(AppRun()) {
        logInVip()
        go(R.id.readingDetailFragment, android.os.Bundle().apply { putString("bundle_key_id", "ra01") })
        val detail = screen as ReadingDetailFragment
        settle { detail.readingDetailAdapter.data.size == 2 }
        // The setting sheet: translation off hides every sentence's translation, and is kept.
        click(R.id.image_setting)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        activity.runOnUiThread { sheet.findViewById<CompoundButton>(R.id.switch_translate)!!.isChecked = false }
        settle()
        assertFalse(appViewModel.readingConfig.value!!.showTranslate)
        assertFalse(appContext().sp("shared_file_config_all_2").getBoolean("key_reading_show_translate", true))
        assertFalse(shows("春天的公园很漂亮。"))
        // (switched back: the app-wide setting outlives this test's app)
        activity.runOnUiThread { sheet.findViewById<CompoundButton>(R.id.switch_translate)!!.isChecked = true }
        settle()
        sheet.dismiss()
        // The article's new words, none picked: the screen asks for a pick.
        click(R.id.image_word_list)
        val words = screen as ReadingWordListFragment
        settle { words.listAdapter.data.size == 3 }
        assertEquals(listOf("公園", "花", "咲く"), words.listAdapter.data.map { it.word })
        click(R.id.buttonAdd)
        assertEquals("请先选择要添加的单词～", toast())
        activity.runOnUiThread { view<CompoundButton>(R.id.chkAll).isChecked = true }
        settle()
        assertTrue(words.listAdapter.data.all { it.selected })
        // Added to the default word book on the server, then the list closes.
        click(R.id.buttonAdd)
        settle { toast() == "添加成功" }
        assertEquals(words.listAdapter.data.map { it.objectId }.toSet(), server.dict.collected.values.flatten().toSet())
    }

    private fun appContext() = com.zenlazo.learn.common.base.appContext

    @Test
    fun readingMoreListsTheListeningArticlesWhoseDetailPlaysWithLinesSpeedAndWords() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        exploreTap(R.id.text_reading_more)
        val list = screen as ListeningFragment
        settle { list.listAdapter.data.size > 1 }
        // Explore keeps the first three articles of a refresh; the list goes on from the fourth.
        assertEquals("ls04", list.listAdapter.data[0].objectId)
        activity.runOnUiThread { list.binding.recycler.scrollToPosition(list.listAdapter.data.indexOfFirst { it.objectId == "ls05" }) }
        tap(row("週末の市場"))
        val detail = screen as ListeningDetailFragment
        settle { detail.listeningDetailAdapter.data.size == 2 }
        assertEquals("ls05", detail.viewModel.listeningId)
        settle { shows("周末去市场。") }
        assertTrue(shows("周末去市场。"))
        // The article's audio on the content host (the stub server's tone), at the stored speed.
        assertEquals(server.url + "ls/05.mp3", PlayerManager.musicPlayer!!.currentUrl())
        // The play button plays it (a 2 s clip here; sentences 0-0.9 s and 1-1.9 s): 单句循环 keeps it on the first sentence,
        // without it the clip plays on and ends; with 循环 it starts again at its end; a second tap pauses.
        clipsPlayFor(2000)
        val player = PlayerManager.musicPlayer!!
        fun icon() = shadowOf(detail.binding.imagePlay.drawable).createdFromResId
        fun playFor(ms: Long) = (SystemClock.uptimeMillis() + ms).let { end -> settle { SystemClock.uptimeMillis() >= end } }
        click(R.id.text_repeat_one)
        click(R.id.image_play)
        settle { player.isPlaying() }
        assertEquals(R.drawable.ic_pause, icon())
        playFor(1500)
        assertEquals(0, detail.currentIndex)
        click(R.id.text_repeat_one)
        settle { !player.isPlaying() }
        assertEquals(1, detail.currentIndex)
        assertEquals(R.drawable.ic_play, icon())
        click(R.id.text_repeat)
        click(R.id.image_play)
        playFor(3000)
        assertTrue(player.isPlaying())
        click(R.id.image_play)
        assertFalse(player.isPlaying())
        assertEquals(R.drawable.ic_play, icon())
        click(R.id.text_speed_change)
        // A finger on the speed bar's far end: 200 %, stored for the next article.
        val bar = view<SeekBar>(R.id.seekbar_speed)
        assertTrue(bar.isShown && bar.width > 0)
        activity.runOnUiThread {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                MotionEvent.obtain(0, 0, action, bar.width - 1f, bar.height / 2f, 0).let { bar.dispatchTouchEvent(it); it.recycle() }
        }
        settle()
        assertEquals("200 %", view<TextView>(R.id.text_speed).text.toString())
        assertEquals(200, appContext().sp("shared_file_config_all_2").getInt("key_music_speed", 100))
        // The setting sheet: translation off.
        click(R.id.image_setting)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        activity.runOnUiThread { sheet.findViewById<CompoundButton>(R.id.switch_translate)!!.isChecked = false }
        settle()
        assertFalse(appViewModel.listeningSettings.value!!.showTranslate)
        assertFalse(shows("周末去市场。"))
        activity.runOnUiThread { sheet.findViewById<CompoundButton>(R.id.switch_translate)!!.isChecked = true }
        settle()
        sheet.dismiss()
        // A tapped word opens its explanation.
        activity.runOnUiThread { detail.listeningDetailAdapter.tokenClickListener!!.onTokenClick("市場", "市場", "名", 0) }
        settle()
        assertEquals(R.id.dictWordDetailSheetFragment, nav.currentDestination?.id)
        nav.popBackStack()
        settle()
        // The article's words (the listening route of the word list).
        click(R.id.image_word_list)
        val words = screen as ReadingWordListFragment
        settle { words.listAdapter.data.size == 2 }
        assertEquals(listOf("市場", "野菜"), words.listAdapter.data.map { it.word })
    }

    @Test
    fun aNonMemberHasOneListeningArticleADayAMemberAnyAndOnlyTheEditorPublishes() = with(AppRun()) {
        // A guest's load is refused: no publish buttons.
        go(R.id.listeningDetailFragment, android.os.Bundle().apply { putString("bundle_key_id", "ls01") })
        settle { shows("登录已失效，请重新登录") }
        assertFalse(view<View>(R.id.button_publish).isShown || view<View>(R.id.button_no_publish).isShown)
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        settle()
        val main = screen
        fun open(): Int? {
            activity.runOnUiThread { main.navToListeningDetail("ls01") }
            settle()
            return nav.currentDestination?.id.also { nav.popBackStack(R.id.mainFragment, false); settle() }
        }
        // Explore's first banner page opens the article ls01; its publish switch is the editor's alone.
        val pages = explore().findViewById<BannerViewPager<*>>(R.id.banner_view).viewPager.getChildAt(0) as RecyclerView
        settle { pages.childCount > 0 }
        tap(pages.getChildAt(0))
        val detail = screen as ListeningDetailFragment
        settle { detail.listeningDetailAdapter.data.isNotEmpty() }
        assertEquals("ls01", detail.viewModel.listeningId)
        assertFalse(detail.binding.buttonPublish.isShown || detail.binding.buttonNoPublish.isShown)
        activity.runOnUiThread { detail.viewModel.publishListening(1) }
        settle { toast() == "没有发布权限" }
        assertEquals("没有发布权限", toast())
        nav.popBackStack(R.id.mainFragment, false)
        settle()
        assertEquals(R.id.billingFragment, open())
        assertEquals("非会员每天1次免费阅读，请先开通会员", toast())
        server.accounts.setVip(AccountHelper.getUserId(), true)
        AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
        assertEquals(R.id.listeningDetailFragment, open())
    }
}
