package com.zenlazo.learn

import android.view.View
import androidx.fragment.app.Fragment
import app.utils.AppUtils
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.exam.ExamFragment
import com.zenlazo.learn.app.explore.ExploreBannerPageListener
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.grammar.GrammarFragment
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.app.word.WordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's five tabs, each opened by its bottom-nav item, and Explore's links. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /** Taps the bottom-nav item [item] and returns the page it shows (ViewPager2 tags its pages "f<position>"). */
    private fun AppRun.tab(item: Int, position: Int): Fragment {
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById<View>(item))
        settle { main.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        assertEquals(position, main.binding.mainViewPager.currentItem)
        return main.childFragmentManager.findFragmentByTag("f$position")!!
    }

    @Test
    fun homeTabShowsTheWordPageWhichOffersAPlanWhenTheStoreHasNone() = with(AppRun()) {
        val page = tab(R.id.nav_main_home, 0) as WordFragment
        assertTrue(page.requireView().isShown)
        settle { page.binding.buttonRecite.text.toString() == "创建计划" }
        assertEquals("创建计划", page.binding.buttonRecite.text.toString())
    }

    @Test
    fun gameTabShowsTheExamPage() = with(AppRun()) {
        val page = tab(R.id.nav_main_game, 1)
        assertTrue(page is ExamFragment)
        assertTrue(page.requireView().isShown)
    }

    @Test
    fun toolTabShowsBannersRecommendsAndReadingsFromTheServer() = with(AppRun()) {
        val page = tab(R.id.nav_main_tool, 2) as ExploreFragment
        settle { page.recommendAdapter.data.size == 3 && page.readingListAdapter.data.size == 3 && page.viewPager.data.size == 2 }
        assertEquals("「は」和「が」的区别", page.recommendAdapter.data[0].title)
        // The reading list shows the first three articles of the first page.
        assertEquals(listOf("ls01", "ls02", "ls03"), page.readingListAdapter.data.map { it.objectId })
        assertEquals("五十音图从零开始", page.viewPager.data[0].title)
    }

    @Test
    fun mineTabShowsTheSignedOutUserThenTheSignedInOne() = with(AppRun()) {
        val page = tab(R.id.nav_main_mine, 3) as MineFragment
        assertEquals("点击登录", page.binding.mineTxtUserName.text.toString())
        tap(page.binding.mineLayoutUserInfo)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // The back key pops the screen on top; on the main screen it ends the app.
        activity.onBackPressedDispatcher.onBackPressed(); settle()
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        assertTrue(page.requireView().isShown)
        activity.onBackPressedDispatcher.onBackPressed(); settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun vocabTabShowsTheDailyGrammarFromTheServer() = with(AppRun()) {
        val page = tab(R.id.nav_main_vocab, 4) as GrammarFragment
        settle { page.binding.textGrammar.text.toString() == "〜は〜です" }
        assertEquals("〜は〜です", page.binding.textGrammar.text.toString())
        assertEquals("初级", page.binding.textLevel.text.toString())
    }

    @Test
    fun exploreLinksAndTilesLeadWhereTheCodeSendsThem() = with(AppRun()) {
        val page = tab(R.id.nav_main_tool, 2) as ExploreFragment
        settle { page.viewPager.data.size == 2 }
        // A link the app does not know: a toast.
        activity.runOnUiThread { AppUtils.openLink(page, "ftp://127.0.0.1/x") }
        settle()
        assertEquals("当前版本不支持打开，请升级版本后再试一试", toast())
        // The first banner is kaka://listening_article?id=ls01: the article needs a signed-in user.
        activity.runOnUiThread { ExploreBannerPageListener(page, page.viewPager).onPageClick(0) }
        settle()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        nav.popBackStack(R.id.mainFragment, false)
        settle()
        // The verb tile needs a signed-in user too.
        tap(page.binding.recycler.findViewById<View>(R.id.layout_verb_transform))
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun theVipGateSendsGuestsToLoginNonMembersToPayAndMembersOn() = with(AppRun()) {
        val main = screen
        fun openLyrics(): Int? {
            activity.runOnUiThread { main.navToLyricsDetail("ly01", 0) }
            settle()
            return nav.currentDestination?.id.also { nav.popBackStack(R.id.mainFragment, false); settle() }
        }
        assertEquals(R.id.loginFragment, openLyrics())
        logIn()
        assertEquals(R.id.billingFragment, openLyrics())
        server.accounts.setVip(AccountHelper.getUserId(), true)
        AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
        assertEquals(R.id.lyricsDetailFragment, openLyrics())
    }
}
