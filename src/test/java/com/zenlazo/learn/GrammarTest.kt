package com.zenlazo.learn

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.grammar.GrammarFragment
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.detail.GrammarDetailFragment
import com.zenlazo.learn.app.grammar.plan.book.category.GrammarBookCategoryFragment
import com.zenlazo.learn.app.grammar.plan.book.category.GrammarBookCategorySecondFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.grammar.plan.book.list.GrammarBookFragment
import com.zenlazo.learn.app.grammar.study.GrammarStudyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 15: the grammar jobs, from the vocab tab (GrammarFragment) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class GrammarTest {

    /** Logs in, then opens the vocab tab (bottom-nav position 4) and returns its GrammarFragment. */
    private fun AppRun.grammarTab(): GrammarFragment {
        logIn()
        val main = screen as MainFragment
        main.binding.mainBottomNav.findViewById<View>(R.id.nav_main_vocab).performClick()
        settle { main.childFragmentManager.findFragmentByTag("f4")?.view != null }
        return main.childFragmentManager.findFragmentByTag("f4") as GrammarFragment
    }

    /** Taps the row at [position] of [recycler] once it is laid out. */
    private fun AppRun.row(recycler: RecyclerView, position: Int) {
        recycler.scrollToPosition(position)
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        tap(recycler.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun AppRun.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun z86_z99_z100_z101_theAddPlanButtonOpensTheLibraryWhoseBookBecomesThePlan() = with(AppRun()) {
        val page = grammarTab()
        tap(page.binding.viewAddPlan)
        val library = screen as GrammarBookCategoryFragment
        val pages = { library.childFragmentManager.fragments.filterIsInstance<GrammarBookCategorySecondFragment>() }
        settle { pages().size == 2 && pages().all { it.listAdapter.data.isNotEmpty() } }
        val first = pages().first { it.listAdapter.data[0].name == "基础语法" }
        row(first.binding.recycler, 0)
        val books = screen as GrammarBookFragment
        settle { books.listAdapter.data.size == 2 }
        assertEquals(listOf("入门语法", "会话语法"), books.listAdapter.data.map { it.name })
        row(books.binding.recycler, 0)
        val list = screen as GrammarBookGrammarListFragment
        settle { list.listAdapter.data.size == 3 }
        assertEquals(listOf("〜は〜です", "〜ではありません", "〜ながら"), list.listAdapter.data.map { it.grammar })
        // A row opens its detail.
        row(list.binding.recycler, 2)
        settle { screen is GrammarDetailFragment && text(R.id.kana_grammar) == "〜ながら" }
        assertEquals("〜ながら", text(R.id.kana_grammar))
        nav.navigateUp(); settle()
        assertTrue(list.binding.layoutAddPlan.isShown)
        tap(list.binding.buttonAddPlan)
        assertEquals("gb01", GrammarBookStorage.load().objectId)
        nav.popBackStack(R.id.mainFragment, false); settle()
        assertEquals("入门语法", page.binding.textName.text.toString())
        assertEquals("0/3", page.binding.textNum.text.toString())
    }

    @Test
    fun z90_studyWalksThePlanBookAndABookWithPointsNeedsVip() = with(AppRun()) {
        val page = grammarTab()
        GrammarBookStorage.save(GrammarBook("入门语法", 0, 3, 120, "", 0).apply { objectId = "gb01" })
        tap(page.binding.buttonStudy)
        val study = screen as GrammarStudyFragment
        settle { study.view?.findViewById<TextView>(R.id.kana_grammar)?.text.toString() == "〜は〜です" }
        assertFalse(study.binding.buttonPrevious.isShown)
        tap(study.binding.buttonNext)
        settle { text(R.id.kana_grammar) == "〜ではありません" }
        assertEquals(1, GrammarBookStorage.load().current)
        assertTrue(study.binding.buttonPrevious.isShown)
        nav.popBackStack(R.id.mainFragment, false); settle()
        // A book with points: the server answers 8122 to a non-VIP user and the app opens the VIP prompt.
        GrammarBookStorage.save(GrammarBook("高级语法精讲", 30, 2, 45, "", 0).apply { objectId = "gb03" })
        tap(page.binding.buttonStudy)
        settle { nav.currentDestination?.id == R.id.billingFragment }
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
    }
}
