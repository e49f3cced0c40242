package com.zenlazo.learn

import android.view.View
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.dict.detail.DictWordDetailFragment
import com.zenlazo.learn.app.dict.search.DictSearchFragment
import com.zenlazo.learn.app.word.WordFragment
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 11: the dictionary jobs (search, word detail and its sheets, user books, example books, notes). */
@RunWith(RobolectricTestRunner::class)
class DictTest {

    /** The page at [position] of the main screen after tapping its bottom-nav [item]. */
    private fun AppRun.tab(item: Int, position: Int): Fragment {
        val main = screen as MainFragment
        main.binding.mainBottomNav.findViewById<View>(item).performClick()
        settle { main.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return main.childFragmentManager.findFragmentByTag("f$position")!!
    }

    /** Logs in, then opens the search from the word tab's search bar. */
    private fun AppRun.openSearch(): DictSearchFragment {
        logIn()
        tap((tab(R.id.nav_main_home, 0) as WordFragment).binding.layoutSearch)
        return screen as DictSearchFragment
    }

    private fun AppRun.search(page: DictSearchFragment, text: String) {
        activity.runOnUiThread { page.binding.editSearch.setText(text) }
        settle { page.viewModel.lastKeyword == text && page.viewModel.searchJob?.isActive == false }
        settle()
    }

    @Test
    fun z16_searchFiltersTheDictionaryKeepsHistoryAndTogglesTheLanguage() = with(AppRun()) {
        val page = openSearch()
        search(page, "사")
        assertEquals(listOf("사과", "사과", "사랑", "사랑하다"), page.listAdapter.data.map { it.word })
        search(page, "없는말")
        assertTrue(page.listAdapter.data.isEmpty())
        search(page, "먹")
        assertEquals(listOf("dw06"), page.listAdapter.data.map { it.objectId })
        // the language toggle is kept and searches again
        val lang = page.searchLang
        tap(page.binding.textSearchLang)
        assertEquals(1 - lang, appContext().sp("shared_file_config_all_2").getInt("key_dict_search_lang", -1))
        // opening a word records it in the history
        activity.runOnUiThread { page.wordDetail(page.listAdapter.data[0], true) }
        settle { screen is DictWordDetailFragment }
        val detail = screen as DictWordDetailFragment
        settle { detail.detailView.currentWord != null }
        assertEquals("먹다", detail.detailView.binding.textWord.text.toString())
        activity.runOnUiThread { nav.navigateUp() }
        settle()
        assertEquals(listOf("먹다"), page.historyListAdapter.data.map { it.word })
    }

    private fun appContext() = com.zenlazo.learn.common.base.appContext

    @Test
    fun z16_aNonMemberHasFiveLookupsADayThenTheToastAndTheVipGate() = with(AppRun()) {
        val page = openSearch()
        search(page, "가")
        // four lookups already made today: the fifth opens, the sixth is refused
        val prefs = appContext().sp("shared_file_config_all_2")
        prefs.putString("key_dict_detail_last_date", SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()))
        prefs.putInt("key_dict_detail_usage_count", 4)
        activity.runOnUiThread { page.wordDetail(page.listAdapter.data[0], true) }
        settle { screen is DictWordDetailFragment }
        nav.navigateUp(); settle()
        activity.runOnUiThread { page.wordDetail(page.listAdapter.data[0], true) }
        settle()
        assertEquals("非会员每天5次免费查词，请先开通会员", toast())
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        // a member is not counted
        server.accounts.setVip(AccountHelper.getUserId(), true)
        com.zenlazo.learn.app.account.common.AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
        nav.popBackStack(R.id.dictSearchFragment, false); settle()
        activity.runOnUiThread { page.wordDetail(page.listAdapter.data[0], true) }
        settle { screen is DictWordDetailFragment }
        assertEquals(5, prefs.getInt("key_dict_detail_usage_count", 0))
    }
}
