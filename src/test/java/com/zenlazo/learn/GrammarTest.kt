/*
 * Exercises the app's grammar features under Robolectric against the stub server. Most tests start
 * through grammarTab, which logs in and returns the GrammarFragment tagged "f4". They then drive
 * the screens by taps and typing and check the views, the plan kept locally by GrammarBookStorage,
 * and the user's collect books, notes and reports on the server. Some tests seed server data by
 * calling the detail view model directly, or open screens by calling the navigation extensions on
 * the UI thread. The local row helper scrolls before waiting for a holder, so it also reaches rows
 * that start off screen.
 */
package com.zenlazo.learn

import android.view.View
import android.widget.TextView
import android.widget.CheckBox
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToGrammarDetailSheet
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookFragment
import com.zenlazo.learn.app.grammar.collect.book.edit.GrammarUserBookEditFragment
import com.zenlazo.learn.app.grammar.collect.list.GrammarUserBookListFragment
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.detail.GrammarCollectSheetFragment
import com.zenlazo.learn.app.grammar.detail.GrammarDetailSheetFragment
import com.zenlazo.learn.app.grammar.detail.GrammarDetailViewModel
import com.zenlazo.learn.app.grammar.note.GrammarNoteListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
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

/** The grammar jobs, from the vocab tab (GrammarFragment) against the stub server. */
@RunWith(RobolectricTestRunner::class)
class GrammarTest {

    /** Logs in, then opens the vocab tab (bottom-nav position 4) and returns its GrammarFragment. */
    private fun AppRun.grammarTab(): GrammarFragment {
        // Login comes first because the collect feature sends a guest to the login screen, as the
        // gates test shows.
        logIn()
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById<View>(R.id.nav_main_vocab))
        // The tab's fragment is created after the tap is processed, so the test waits until the
        // fragment tagged "f4" has a view before casting it.
        settle { main.childFragmentManager.findFragmentByTag("f4")?.view != null }
        return main.childFragmentManager.findFragmentByTag("f4") as GrammarFragment
    }

    /** Taps the row at [position] of [recycler] once it is laid out. */
    private fun AppRun.row(recycler: RecyclerView, position: Int) {
        // scrollToPosition lets the RecyclerView lay out the target row, so
        // findViewHolderForAdapterPosition can stop returning null. settle waits for that layout
        // before the !!.
        recycler.scrollToPosition(position)
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        tap(recycler.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Reads the current text of the TextView with that id on the current screen.
     */
    private fun AppRun.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun theAddPlanButtonOpensTheLibraryWhoseBookBecomesThePlan() = with(AppRun()) {
        val page = grammarTab()
        tap(page.binding.viewAddPlan)
        val library = screen as GrammarBookCategoryFragment
        // A lambda, so each call reads the child fragments again, because the pages attach and
        // load after the screen opens.
        val pages = { library.childFragmentManager.fragments.filterIsInstance<GrammarBookCategorySecondFragment>() }
        settle { pages().size == 2 && pages().all { it.listAdapter.data.isNotEmpty() } }
        // The page is chosen by the name of its first entry, since the two pages are told apart
        // only by their data.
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
        // The screen and its grammar text must both be ready, because the detail loads after
        // navigation.
        settle { screen is GrammarDetailFragment && text(R.id.kana_grammar) == "〜ながら" }
        assertEquals("〜ながら", text(R.id.kana_grammar))
        nav.navigateUp(); settle()
        assertTrue(list.binding.layoutAddPlan.isShown)
        tap(list.binding.buttonAddPlan)
        // Adding the plan stores the book locally, so load now returns the book with objectId
        // gb01.
        assertEquals("gb01", GrammarBookStorage.load().objectId)
        nav.popBackStack(R.id.mainFragment, false); settle()
        assertEquals("入门语法", page.binding.textName.text.toString())
        // The label reads 0 studied out of the book's 3 grammars, matching the three rows listed
        // above.
        assertEquals("0/3", page.binding.textNum.text.toString())
        // The cover opens the plan's book.
        tap(page.binding.imageCover)
        val plan = screen as GrammarBookGrammarListFragment
        settle { plan.listAdapter.data.size == 3 }
        assertEquals("gb01", plan.grammarBook?.objectId)
    }

    @Test
    fun studyWalksThePlanBookAndABookWithPointsNeedsVip() = with(AppRun()) {
        val page = grammarTab()
        // Saving a plan straight into storage is enough for buttonStudy to use it. gb01 is the
        // three-grammar book listed in the previous test.
        GrammarBookStorage.save(GrammarBook("入门语法", 0, 3, 120, "", 0).apply { objectId = "gb01" })
        tap(page.binding.buttonStudy)
        val study = screen as GrammarStudyFragment
        // study.view can still be null just after navigation, so the lookup stays null-safe inside
        // settle.
        settle { study.view?.findViewById<TextView>(R.id.kana_grammar)?.text.toString() == "〜は〜です" }
        assertFalse(study.binding.buttonPrevious.isShown)
        tap(study.binding.buttonNext)
        settle { text(R.id.kana_grammar) == "〜ではありません" }
        // Moving on one grammar saves current as 1 in storage.
        assertEquals(1, GrammarBookStorage.load().current)
        assertTrue(study.binding.buttonPrevious.isShown)
        nav.popBackStack(R.id.mainFragment, false); settle()
        // A book with points: the server answers 8122 to a non-VIP user and the app opens the VIP prompt.
        GrammarBookStorage.save(GrammarBook("高级语法精讲", 30, 2, 45, "", 0).apply { objectId = "gb03" })
        tap(page.binding.buttonStudy)
        settle { nav.currentDestination?.id == R.id.billingFragment }
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
    }

    /** The signed-in user's collect books on the server, as {name: grammar ids}. */
    private fun AppRun.serverBooks() = server.grammar.books.getValue(AccountHelper.getUserId()).associate { it["name"] to it["grammars"] }

    /**
     * Builds a GrammarSearch that carries only an id, a grammar text and a level, which is enough
     * to open a detail by navigation.
     */
    private fun search(id: String, grammar: String, level: Int) = GrammarSearch("", grammar, "", "", level, "").apply { objectId = id }

    @Test
    fun searchFiltersTheGrammarsAndOpeningAResultNeedsVip() = with(AppRun()) {
        val page = grammarTab()
        tap(page.binding.layoutSearch)
        val search = screen as GrammarSearchFragment
        type(R.id.edit_search, "ため")
        settle { search.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("〜ために"), search.listAdapter.data.map { it.grammar })
        type(R.id.edit_search, "は")
        settle { search.listAdapter.data.size == 2 }
        assertEquals(listOf("〜は〜です", "〜ではありません"), search.listAdapter.data.map { it.grammar })
        // A word with no result empties the list.
        type(R.id.edit_search, "xyz")
        settle { search.listAdapter.data.isEmpty() }
        type(R.id.edit_search, "ため")
        settle { search.listAdapter.data.size == 1 }
        // Opening a result as a non-VIP user lands on the billing screen instead of the detail.
        row(search.binding.recycler, 0)
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        nav.navigateUp(); settle()
        server.accounts.setVip(AccountHelper.getUserId(), true)
        // Only the server's flag changed, so userInfoUpdate fetches the user again, and settle
        // waits until AccountHelper reports VIP before the row is tapped again.
        AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
        row(search.binding.recycler, 0)
        settle { screen is GrammarDetailFragment && text(R.id.kana_grammar) == "〜ために" }
        assertEquals("〜ために", text(R.id.kana_grammar))
        // The opened result is then listed in the search history.
        assertEquals(listOf("〜ために"), search.historyAdapter().data.map { it.grammar })
    }

    @Test
    fun gatesSendAGuestToLoginAndANonVipToThePromptWhenTheServerAnswers8122() = with(AppRun()) {
        // This test skips grammarTab, so the collect tap is made as a guest.
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById<View>(R.id.nav_main_vocab))
        settle { main.childFragmentManager.findFragmentByTag("f4")?.view != null }
        tap((main.childFragmentManager.findFragmentByTag("f4") as GrammarFragment).binding.layoutCollect)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        nav.popBackStack(R.id.mainFragment, false); settle()
        logIn()
        // The navigation extension is called on the UI thread. gd05 is the grammar whose detail
        // this logged-in, non-VIP user is sent to billing for.
        activity.runOnUiThread { main.navToGrammarDetail(search("gd05", "〜ために", 2), 0) }
        settle { nav.currentDestination?.id == R.id.billingFragment }
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
    }

    @Test
    fun theDailyGrammarIsCollectedToTheDefaultBookThenMovedToANewBook() = with(AppRun()) {
        val page = grammarTab()
        tap(page.binding.layoutDaily)
        settle { screen is GrammarDetailFragment && text(R.id.kana_grammar) == "〜は〜です" }
        assertEquals("初级   判断", text(R.id.text_level))
        click(R.id.image_collect)
        // image_collect becomes selected once the collect finished, by which point the server's
        // default book holds gd01.
        settle { view<View>(R.id.image_collect).isSelected }
        assertEquals(listOf("gd01"), serverBooks()["默认收藏本"])
        // The snackbar offers the book chooser.
        tap(activity.findViewById(com.google.android.material.R.id.snackbar_action))
        val sheet = screen as GrammarCollectSheetFragment
        settle { sheet.listAdapter.data.size == 1 }
        click(R.id.textAdd)
        type(R.id.edit_note, "N2")
        click(R.id.text_submit)
        settle { screen === sheet && sheet.listAdapter.data.size == 2 }
        // The new book is listed first, ahead of the default book.
        assertEquals(listOf("N2", "默认收藏本"), sheet.listAdapter.data.map { it.name })
        fun box(i: Int) = sheet.binding.recycler.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<CheckBox>(R.id.check_collect)
        // box uses !!, so the test first waits until row 1's holder exists.
        settle { sheet.binding.recycler.findViewHolderForAdapterPosition(1) != null }
        tap(box(0))
        // Tapping both boxes checks N2 in row 0 and unchecks the default book in row 1. After
        // saving, the server shows gd01 moved from the default book to N2.
        tap(box(1))
        click(R.id.btn_save)
        settle { screen is GrammarDetailFragment }
        assertEquals("收藏成功", toast())
        assertEquals(mapOf("默认收藏本" to emptyList<String>(), "N2" to listOf("gd01")), serverBooks())
        assertTrue(view<View>(R.id.image_collect).isSelected)
    }

    @Test
    fun aNoteAndAnErrorReportReachTheServerAndEmptyOnesAreRefused() = with(AppRun()) {
        val page = grammarTab()
        tap(page.binding.layoutDaily)
        settle { screen is GrammarDetailFragment && text(R.id.kana_grammar) == "〜は〜です" }
        // Kept so that the return to the detail can be checked by identity once the input sheet
        // closes.
        val detail = screen
        click(R.id.text_note_add)
        // The input sheet opens after the tap, so the test waits for its submit button before
        // tapping it.
        settle { screen.view?.findViewById<View>(R.id.text_submit) != null }
        click(R.id.text_submit)
        assertEquals("请输入你的语法笔记", toast())
        type(R.id.edit_note, "は读作wa")
        click(R.id.text_submit)
        settle { screen === detail }
        assertEquals("は读作wa", server.grammar.notes.getValue(AccountHelper.getUserId())["gd01"])
        click(R.id.button_error_report)
        settle { screen.view?.findViewById<View>(R.id.text_submit) != null }
        click(R.id.text_submit)
        assertEquals("请简单描述一下语法错误", toast())
        type(R.id.edit_note, "例句缺少翻译")
        click(R.id.text_submit)
        settle { toast() == "感谢您的反馈，我们会尽快处理" }
        assertEquals("例句缺少翻译", server.grammar.reports.getValue(AccountHelper.getUserId()).single()["desc"])
    }

    @Test
    fun theDetailSheetShowsAGrammarReadOnly() = with(AppRun()) {
        grammarTab()
        val main = screen
        // Opened through the navigation extension on the UI thread; no tap in this test leads
        // here.
        activity.runOnUiThread { main.navToGrammarDetailSheet(search("gd02", "〜ながら", 2)) }
        settle { screen is GrammarDetailSheetFragment && text(R.id.kana_grammar) == "〜ながら" }
        // the sheet loads the grammar it was opened with
        assertTrue(screen is GrammarDetailSheetFragment)
        assertEquals("〜ながら", text(R.id.kana_grammar))
    }

    @Test
    fun collectBooksAreAddedOnceByNameAndListTheirGrammars() = with(AppRun()) {
        val page = grammarTab()
        listOf("gd01", "gd02").forEach { id ->
            GrammarDetailViewModel().grammarCollect(Grammar().apply { objectId = id })
            settle { (server.grammar.books[AccountHelper.getUserId()]?.first()?.get("grammars") as List<*>?)?.contains(id) == true }
        }
        tap(page.binding.layoutCollect)
        val books = screen as GrammarUserBookFragment
        settle { books.listAdapter.data.size == 1 }
        click(R.id.textEdit)
        click(R.id.text_submit)
        assertEquals("请输入收藏本名称", toast())
        type(R.id.edit_note, "默认收藏本")
        click(R.id.text_submit)
        // The default book already has this name, so the add is refused and the list stays at one
        // book.
        settle { toast() == "已有同名的收藏本" }
        type(R.id.edit_note, "N3")
        click(R.id.text_submit)
        settle { screen === books && books.listAdapter.data.size == 2 }
        assertEquals(listOf("默认收藏本", "N3"), books.listAdapter.data.map { it.name })
        row(books.binding.recycler, 0)
        val list = screen as GrammarUserBookListFragment
        settle { list.listAdapter.data.size == 2 }
        assertEquals(listOf("〜は〜です", "〜ながら"), list.listAdapter.data.map { it.grammar })
        settle { list.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        // topicCollect on row 0 uncollects 〜は〜です, so the default book keeps only gd02.
        tap(list.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.topicCollect))
        settle { !list.listAdapter.data[0].selected }
        assertEquals(listOf("gd02"), serverBooks()["默认收藏本"])
    }

    @Test
    fun theBookManagerAddsSetsTheDefaultAndDeletes() = with(AppRun()) {
        grammarTab()
        go(R.id.grammarUserBookEditFragment)
        val edit = screen as GrammarUserBookEditFragment
        settle { edit.listAdapter.data.size == 1 }
        click(R.id.textEdit)
        type(R.id.edit_note, "N1")
        click(R.id.text_submit)
        settle { screen === edit && edit.listAdapter.data.size == 2 }
        fun action(row: Int, id: Int) {
            settle { edit.binding.recycler.findViewHolderForAdapterPosition(row) != null }
            tap(edit.binding.recycler.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(id))
        }
        // Row 0 is the default book, which the screen refuses to delete.
        action(0, R.id.delete)
        assertEquals("不能删除默认收藏本", toast())
        action(1, R.id.set_default)
        confirm()
        // Making N1 the default moves it to the top, so the old default drops to row 1 and can
        // then be deleted.
        settle { edit.listAdapter.data[0].name == "N1" }
        action(1, R.id.delete)
        confirm()
        settle { edit.listAdapter.data.size == 1 }
        // Only N1 is left on the server after the old default is deleted.
        assertEquals(listOf("N1"), serverBooks().keys.toList())
    }

    @Test
    fun theNoteListShowsTheNotesAndDeletesOne() = with(AppRun()) {
        val page = grammarTab()
        listOf("gd01" to "笔记一", "gd02" to "笔记二").forEach { (id, note) ->
            GrammarDetailViewModel().updateGrammarNote(id, note)
            settle { server.grammar.notes[AccountHelper.getUserId()]?.get(id) == note }
        }
        tap(page.binding.layoutNote)
        val notes = screen as GrammarNoteListFragment
        settle { notes.listAdapter.data.size == 2 }
        // Notes appear newest first, so row 0 is gd02's note, and deleting it leaves only gd01.
        assertEquals(listOf("笔记二", "笔记一"), notes.listAdapter.data.map { it.note })
        click(R.id.textEdit)
        settle { notes.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        tap(notes.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_grammar_note_search_item_cancel))
        confirm()
        settle { notes.listAdapter.data.size == 1 }
        assertEquals(setOf("gd01"), server.grammar.notes.getValue(AccountHelper.getUserId()).keys)
    }
}
