package com.zenlazo.learn

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.state.UiState
import com.skydoves.balloon.Balloon
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.navToKanjiDetailSheet
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.kanji.KanjiFragment
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookFragment
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookViewModel
import com.zenlazo.learn.app.kanji.collect.book.edit.KanjiUserBookEditFragment
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListFragment
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.detail.KanjiCollectSheetFragment
import com.zenlazo.learn.app.kanji.detail.KanjiDetailFragment
import com.zenlazo.learn.app.kanji.detail.KanjiDetailSheetFragment
import com.zenlazo.learn.app.kanji.detail.KanjiDetailView
import com.zenlazo.learn.app.kanji.detail.KanjiNoteDialog
import com.zenlazo.learn.app.kanji.detail.KanjiReportDialog
import com.zenlazo.learn.app.kanji.note.KanjiNoteListFragment
import com.zenlazo.learn.app.kanji.plan.book.category.KanjiBookCategoryFragment
import com.zenlazo.learn.app.kanji.plan.book.category.KanjiBookCategorySecondFragment
import com.zenlazo.learn.app.kanji.plan.book.kanji.KanjiBookKanjiListFragment
import com.zenlazo.learn.app.kanji.plan.book.list.KanjiBookFragment
import com.zenlazo.learn.app.kanji.search.KanjiSearchFragment
import com.zenlazo.learn.app.kanji.study.KanjiStudyFragment
import com.zenlazo.learn.common.network.AppException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 14: the kanji screens, from Explore's common-kanji tile, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class KanjiTest {

    /** Opens Explore's tab and its common-kanji tile: the kanji home. */
    private fun AppRun.home(): KanjiFragment {
        val main = screen as MainFragment
        main.binding.mainBottomNav.findViewById<View>(R.id.nav_main_tool).performClick()
        settle { main.childFragmentManager.findFragmentByTag("f2")?.view != null }
        val explore = main.childFragmentManager.findFragmentByTag("f2") as ExploreFragment
        tap(explore.binding.recycler.findViewById(R.id.layout_common_kanji))
        return screen as KanjiFragment
    }

    /** Taps row [position] of [recycler]. */
    private fun AppRun.row(recycler: RecyclerView, position: Int, child: Int = 0) {
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        tap(if (child == 0) item else item.findViewById(child))
    }

    private fun AppRun.detailView(): KanjiDetailView = (screen as Fragment).let { f ->
        f.javaClass.getDeclaredField("detailView").apply { isAccessible = true }.get(f) as KanjiDetailView
    }

    private fun AppRun.becomeVip() {
        server.accounts.setVip(AccountHelper.getUserId(), true)
        AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
    }

    @Test
    fun z70_homeShowsTheDailyKanjiOfTheChosenLevelAndSendsGuestsToLogin() = with(AppRun()) {
        val home = home()
        settle { home.binding.textKanji.text.toString() in listOf("日", "本", "人") && home.binding.textLevel.text.toString() == "N5" }
        assertEquals("N5", home.binding.textLevel.text.toString())
        assertTrue(home.binding.textKanji.text.toString() in listOf("日", "本", "人"))
        assertEquals(View.VISIBLE, home.binding.groupAdd.visibility)
        tap(home.binding.textLevel)
        val popup = KanjiFragment::class.java.getDeclaredField("levelPopup").apply { isAccessible = true }.get(home) as Balloon
        tap(popup.getContentView().findViewById(R.id.group_4))
        settle { home.binding.textKanji.text.toString() in listOf("学", "会") }
        assertEquals("N4", home.binding.textLevel.text.toString())
        assertTrue(home.binding.textKanji.text.toString() in listOf("学", "会"))
        // The daily card opens the detail only for a signed-in user.
        tap(home.binding.layoutDaily)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun z71_z72_z73_theLibraryLeadsToABookWhichBecomesTheCurrentOne() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        val home = home()
        tap(home.binding.viewAddPlan)
        val library = screen as KanjiBookCategoryFragment
        settle { library.childFragmentManager.fragments.any { it is KanjiBookCategorySecondFragment && it.listAdapter.data.isNotEmpty() } }
        assertEquals(2, library.binding.viewPager.adapter?.itemCount)
        val first = library.childFragmentManager.fragments.filterIsInstance<KanjiBookCategorySecondFragment>().first { it.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("JLPT", "常用"), first.listAdapter.data.map { it.name })
        row(first.binding.recycler, 0)
        val books = screen as KanjiBookFragment
        settle { books.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("N5汉字", "N4汉字", "N3汉字"), books.listAdapter.data.map { it.name })
        row(books.binding.recycler, 0)
        val list = screen as KanjiBookKanjiListFragment
        settle { list.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("日", "本", "人"), list.listAdapter.data.map { it.kanji })
        assertEquals(View.VISIBLE, list.binding.layoutAddPlan.visibility)
        tap(list.binding.buttonAddPlan)
        assertEquals("kb1", KanjiBookStore.loadBook().objectId)
        nav.popBackStack(R.id.kanjiCategoryFragment, false)
        settle { (screen as KanjiFragment).binding.textName.text.toString() == "N5汉字" }
        assertEquals("0/3", (screen as KanjiFragment).binding.textNum.text.toString())
    }

    @Test
    fun z73_aBookWithPointsOpensFromTheHomeCoverForMembersOnly() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        activity.runOnUiThread { KanjiBookStore.saveBook(KanjiBook("N4汉字", 10, 2, 80, "", 0).apply { objectId = "kb2" }) }
        val home = home()
        tap(home.binding.imageCover)
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        nav.popBackStack(R.id.kanjiCategoryFragment, false)
        becomeVip()
        tap((screen as KanjiFragment).binding.imageCover)
        val list = screen as KanjiBookKanjiListFragment
        settle { list.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("学", "会"), list.listAdapter.data.map { it.kanji })
    }

    @Test
    fun z74_studyWalksTheCurrentBookKanjiByKanji() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        activity.runOnUiThread { KanjiBookStore.saveBook(KanjiBook("N5汉字", 0, 3, 120, "", 0).apply { objectId = "kb1" }) }
        val home = home()
        tap(home.binding.buttonStudy)
        val study = screen as KanjiStudyFragment
        settle { study.detailView.kanji != null }
        assertEquals("日", study.detailView.kanji?.kanji)
        assertEquals(View.GONE, study.binding.buttonPrevious.visibility)
        tap(study.binding.buttonNext)
        settle { study.detailView.kanji?.kanji == "本" }
        assertEquals("本", study.detailView.binding.kanjiAnim.kanjiText.text.toString())
        assertEquals(1, KanjiBookStore.loadBook().current)
        tap(study.binding.buttonNext)
        settle { study.detailView.kanji?.kanji == "人" }
        assertEquals(View.GONE, study.binding.buttonNext.visibility)
    }

    @Test
    fun z75_z76_searchFiltersTheKanjiAndItsDetailIsForMembers() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        tap(home().binding.layoutSearch)
        val search = screen as KanjiSearchFragment
        type(R.id.edit_search, "水")
        settle { search.viewModel.page > 0 }
        assertTrue(search.listAdapter.data.isEmpty())
        type(R.id.edit_search, "日本")
        settle { search.listAdapter.data.size == 2 }
        assertEquals(listOf("日", "本"), search.listAdapter.data.map { it.kanji })
        row(search.binding.recycler, 0)
        val detail = screen as KanjiDetailFragment
        settle { detail.viewModel.kanjiDetailState.value is UiState.Error }
        assertEquals(8122, (detail.viewModel.kanjiDetailState.value as UiState.Error).error.errCode)
        server.accounts.setVip(AccountHelper.getUserId(), true)
        detail.refresh()
        settle { detailView().kanji != null }
        assertEquals("日", detailView().kanji?.kanji)
        assertEquals("ニチ", detailView().binding.textOnyomi.text.toString())
    }
}
