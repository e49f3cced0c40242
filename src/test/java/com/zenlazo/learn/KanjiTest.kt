/*
 * Runs the kanji screens end to end under Robolectric against AppRun's server. Tests sign in,
 * reach the kanji home through Explore and tap through the library, study, search, detail, collect
 * books and notes. They then check both the views and the server's in-memory maps of accounts,
 * user books, notes and reports. home and row share the navigation and row taps. detailView reads
 * the screen's private detail view by reflection, becomeVip grants membership, and dailyDetail
 * opens the free detail of the day's kanji. Because home casts the screen to MainFragment, most
 * tests pop back to mainFragment after logIn.
 */
package com.zenlazo.learn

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kanji screens, from Explore's common-kanji tile, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class KanjiTest {

    /** Opens Explore's tab and its common-kanji tile: the kanji home. */
    private fun AppRun.home(): KanjiFragment {
        // Must start from the main screen; after logIn the tests pop back to mainFragment to meet
        // this.
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById(R.id.nav_main_tool))
        // Waits until the Explore fragment (tag "f2") is shown, not just created, so its tile can
        // be tapped.
        settle { main.childFragmentManager.findFragmentByTag("f2")?.view?.isShown == true }
        val explore = main.childFragmentManager.findFragmentByTag("f2") as ExploreFragment
        // The common-kanji tile sits inside Explore's recycler. The kanji home is returned at
        // once, so callers settle on its content.
        tap(explore.binding.recycler.findViewById(R.id.layout_common_kanji))
        return screen as KanjiFragment
    }

    /** Taps row [position] of [recycler]. */
    private fun AppRun.row(recycler: RecyclerView, position: Int, child: Int = 0) {
        // A row's holder is null until the recycler has laid it out, so the wait must come before
        // the lookup.
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        // child 0 taps the whole row; any other id taps that view inside the row.
        tap(if (child == 0) item else item.findViewById(child))
    }

    /**
     * getDeclaredField finds only fields declared on the screen's own class, so this throws on a
     * screen without its own detailView field.
     */
    private fun AppRun.detailView(): KanjiDetailView = (screen as Fragment).let { f ->
        f.javaClass.getDeclaredField("detailView").apply { isAccessible = true }.get(f) as KanjiDetailView
    }

    /**
     * Marks the account VIP on the server, then reloads the user info so the app sees it.
     */
    private fun AppRun.becomeVip() {
        server.accounts.setVip(AccountHelper.getUserId(), true)
        AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
    }

    @Test
    fun homeShowsTheDailyKanjiOfTheChosenLevelAndSendsGuestsToLogin() = with(AppRun()) {
        val home = home()
        settle { home.binding.textKanji.text.toString() in listOf("日", "本", "人") && home.binding.textLevel.text.toString() == "N5" }
        assertEquals("N5", home.binding.textLevel.text.toString())
        assertTrue(home.binding.textKanji.text.toString() in listOf("日", "本", "人"))
        assertEquals(View.VISIBLE, home.binding.groupAdd.visibility)
        tap(home.binding.textLevel)
        // The level popup is private, so it is read by reflection; group_4 selects N4.
        val popup = KanjiFragment::class.java.getDeclaredField("levelPopup").apply { isAccessible = true }.get(home) as Balloon
        tap(popup.getContentView().findViewById(R.id.group_4))
        settle { home.binding.textKanji.text.toString() in listOf("学", "会") }
        assertEquals("N4", home.binding.textLevel.text.toString())
        assertTrue(home.binding.textKanji.text.toString() in listOf("学", "会"))
        tap(home.binding.textLevel)
        tap(popup.getContentView().findViewById(R.id.group_1))
        // N1's set holds only 曖, so the daily kanji is fixed.
        settle { home.binding.textKanji.text.toString() == "曖" }
        assertEquals("N1", home.binding.textLevel.text.toString())
        // The daily card opens the detail only for a signed-in user.
        tap(home.binding.layoutDaily)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun theLibraryLeadsToABookWhichBecomesTheCurrentOne() = with(AppRun()) {
        logIn()
        // logIn leaves another screen on top, so the test returns to the main screen before home.
        nav.popBackStack(R.id.mainFragment, false)
        val home = home()
        tap(home.binding.viewAddPlan)
        val library = screen as KanjiBookCategoryFragment
        // The category pager creates its pages lazily; the test waits for any second-level page
        // with data.
        settle { library.childFragmentManager.fragments.any { it is KanjiBookCategorySecondFragment && it.listAdapter.data.isNotEmpty() } }
        assertEquals(2, library.binding.viewPager.adapter?.itemCount)
        val first = library.childFragmentManager.fragments.filterIsInstance<KanjiBookCategorySecondFragment>().first { it.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("JLPT", "常用"), first.listAdapter.data.map { it.name })
        // The first category, JLPT, lists the N5 to N3 books.
        row(first.binding.recycler, 0)
        val books = screen as KanjiBookFragment
        settle { books.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("N5汉字", "N4汉字", "N3汉字"), books.listAdapter.data.map { it.name })
        row(books.binding.recycler, 0)
        val list = screen as KanjiBookKanjiListFragment
        settle { list.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("日", "本", "人"), list.listAdapter.data.map { it.kanji })
        assertEquals(View.VISIBLE, list.binding.layoutAddPlan.visibility)
        // Adding the plan saves book kb1 as the current book in KanjiBookStore.
        tap(list.binding.buttonAddPlan)
        assertEquals("kb1", KanjiBookStore.loadBook().objectId)
        nav.popBackStack(R.id.kanjiCategoryFragment, false)
        // Back on the home, the new book's name shows, with 0 of 3 kanji studied.
        settle { (screen as KanjiFragment).binding.textName.text.toString() == "N5汉字" }
        assertEquals("0/3", (screen as KanjiFragment).binding.textNum.text.toString())
    }

    @Test
    fun aBookWithPointsOpensFromTheHomeCoverForMembersOnly() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        // The store is written on the UI thread before the home reads the current book.
        activity.runOnUiThread { KanjiBookStore.saveBook(KanjiBook("N4汉字", 10, 2, 80, "", 0).apply { objectId = "kb2" }) }
        val home = home()
        // A non-member tapping the cover is sent to billing.
        tap(home.binding.imageCover)
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        nav.popBackStack(R.id.kanjiCategoryFragment, false)
        becomeVip()
        tap((screen as KanjiFragment).binding.imageCover)
        val list = screen as KanjiBookKanjiListFragment
        settle { list.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("学", "会"), list.listAdapter.data.map { it.kanji })
        // Row 1 of the book is 会, and its detail opens.
        row(list.binding.recycler, 1)
        settle { screen is KanjiDetailFragment && detailView().kanji != null }
        assertEquals("会", detailView().kanji?.kanji)
    }

    @Test
    fun studyWalksTheCurrentBookKanjiByKanji() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        activity.runOnUiThread { KanjiBookStore.saveBook(KanjiBook("N5汉字", 0, 3, 120, "", 0).apply { objectId = "kb1" }) }
        val home = home()
        tap(home.binding.buttonStudy)
        val study = screen as KanjiStudyFragment
        settle { study.detailView.kanji != null }
        assertEquals("日", study.detailView.kanji?.kanji)
        // The previous button is hidden on the first kanji.
        assertEquals(View.GONE, study.binding.buttonPrevious.visibility)
        tap(study.binding.buttonNext)
        settle { study.detailView.kanji?.kanji == "本" }
        assertEquals("本", study.detailView.binding.kanjiAnim.kanjiText.text.toString())
        // One Next saves position 1 in the stored book.
        assertEquals(1, KanjiBookStore.loadBook().current)
        tap(study.binding.buttonNext)
        settle { study.detailView.kanji?.kanji == "人" }
        // On the last of three kanji the next button is hidden.
        assertEquals(View.GONE, study.binding.buttonNext.visibility)
        // The home's bar shows the book's progress.
        nav.popBackStack()
        // After the third kanji the home shows 3 of 3 and a full bar.
        settle { home.binding.textNum.text.toString() == "3/3" }
        assertEquals(100, home.binding.progressBar.progress)
        // The bar must be laid out and visible, not just hold the value.
        home.binding.progressBar.let { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
    }

    @Test
    fun searchFiltersTheKanjiAndItsDetailIsForMembers() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        tap(home().binding.layoutSearch)
        val search = screen as KanjiSearchFragment
        type(R.id.edit_search, "水")
        settle { search.viewModel.page > 0 }
        // 水 matches no kanji.
        assertTrue(search.listAdapter.data.isEmpty())
        type(R.id.edit_search, "日本")
        // Each character of 日本 matches one kanji, in input order.
        settle { search.listAdapter.data.size == 2 }
        assertEquals(listOf("日", "本"), search.listAdapter.data.map { it.kanji })
        row(search.binding.recycler, 0)
        val detail = screen as KanjiDetailFragment
        // The detail's load ends in an error state while the account isn't a member.
        settle { detail.viewModel.kanjiDetailState.value is UiState.Error }
        assertEquals(8122, (detail.viewModel.kanjiDetailState.value as UiState.Error).error.errCode)
        server.accounts.setVip(AccountHelper.getUserId(), true)
        // Only the server's flag changes here; refreshing the detail reloads it with the new
        // membership.
        detail.refresh()
        settle { detailView().kanji != null }
        assertEquals("日", detailView().kanji?.kanji)
        assertEquals("ニチ", detailView().binding.textOnyomi.text.toString())
    }

    /** Signs in, opens the kanji home and its daily card: the free detail of the day's kanji. */
    private fun AppRun.dailyDetail(): KanjiDetailView {
        // Ends on a KanjiDetailFragment whose detail view holds a loaded kanji.
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        val home = home()
        // Waits until the home holds a kanji from the server (id starting with kj) so the card
        // opens a real kanji.
        settle { home.viewModel.kanjiResult.value.let { it is UiState.Success && it.data.objectId.startsWith("kj") } }
        tap(home.binding.layoutDaily)
        settle { screen is KanjiDetailFragment && detailView().kanji != null }
        return detailView()
    }

    /**
     * Read on each use, so it gives the id of the user signed in at that moment.
     */
    private val userId get() = AccountHelper.getUserId()

    @Test
    fun theDailyDetailShowsReadingsAndLoadsTheStrokeAnimation() = with(AppRun()) {
        val detail = dailyDetail()
        val kanji = detail.kanji!!
        assertTrue(kanji.kanji in listOf("日", "本", "人"))
        // The level line joins the level and the kanji's stroke count; trim drops padding at both
        // ends.
        assertEquals("N5   ${kanji.stroke}画", detail.binding.connectionViewLevel.text.toString().trim())
        val anim = detail.binding.kanjiAnim
        // Tapping the status text loads the stroke data; the SVG names the kanji, and the web view
        // becomes visible.
        tap(anim.statusText)
        settle { anim.loaded }
        assertTrue(anim.svgData!!.contains(kanji.kanji))
        assertEquals(View.VISIBLE, anim.webView.visibility)
    }

    @Test
    fun theDetailSheetShowsAKanjiWithoutEditing() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        activity.runOnUiThread { screen.navToKanjiDetailSheet(KanjiSearch("学", "")) }
        settle { (screen as? KanjiDetailSheetFragment)?.detailView?.kanji != null }
        val sheet = screen as KanjiDetailSheetFragment
        assertEquals("学", sheet.detailView.kanji?.kanji)
        // The sheet shows the traditional form 學, and its error-report button is hidden.
        assertEquals("學", sheet.detailView.binding.textHant.text.toString())
        assertEquals(View.GONE, sheet.detailView.binding.buttonErrorReport.visibility)
    }

    @Test
    fun collectGoesToTheDefaultBookThenTheSheetAddsAnotherBook() = with(AppRun()) {
        val detail = dailyDetail()
        val id = detail.kanji!!.objectId
        // The second book is created on the UI thread; the wait ensures the server holds both
        // before collecting.
        activity.runOnUiThread { KanjiUserBookViewModel().addUserBook("生词") }
        settle { server.kanji.userBooks[userId]?.size == 2 }
        // Collecting goes straight to the default book, index 0 on the server, and counts 1.
        tap(detail.binding.imageCollect)
        settle { detail.kanji?.collectCount == 1 }
        assertTrue(detail.binding.imageCollect.isSelected)
        val books = server.kanji.userBooks.getValue(userId)
        assertEquals(listOf(id), books[0]["kanji"])
        // The snackbar's action opens the collect sheet listing both books.
        tap(activity.window.decorView.findViewById(com.google.android.material.R.id.snackbar_action))
        settle { screen is KanjiCollectSheetFragment && view<RecyclerView>(R.id.recycler).childCount == 2 }
        val recycler = view<RecyclerView>(R.id.recycler)
        // The default book is already checked, so only the second one is ticked before saving.
        assertTrue(recycler.getChildAt(0).findViewById<CheckBox>(R.id.check_learn).isChecked)
        tap(recycler.getChildAt(1).findViewById<CheckBox>(R.id.check_learn))
        click(R.id.btn_save)
        settle { screen is KanjiDetailFragment }
        assertEquals("收藏成功", toast())
        assertEquals(listOf(id), books[1]["kanji"])
        // Saving to the second book raises the count to 2.
        settle { detail.kanji?.collectCount == 2 }
    }

    @Test
    fun aNoteIsSavedAndDeletedAndAnErrorReportSent() = with(AppRun()) {
        val detail = dailyDetail()
        val id = detail.kanji!!.objectId
        tap(detail.binding.textNoteAdd)
        assertTrue(screen is KanjiNoteDialog)
        // An empty note is refused with a toast.
        click(R.id.text_submit)
        assertEquals("请输入你的汉字笔记", toast())
        type(R.id.edit_note, "每天都学")
        click(R.id.text_submit)
        settle { screen is KanjiDetailFragment }
        assertEquals("每天都学", detail.binding.textNote.text.toString())
        // The server keeps notes per user, keyed by kanji id.
        assertEquals("每天都学", server.kanji.notes.getValue(userId)[id])
        // Deleting asks for confirmation, and then the add prompt shows again.
        tap(detail.binding.imageNoteDelete)
        confirm()
        settle { server.kanji.notes.getValue(userId).isEmpty() }
        settle { detail.binding.textNoteAdd.visibility == View.VISIBLE }
        tap(detail.binding.buttonErrorReport)
        // The report dialog is a child of the detail fragment, found by its tag.
        val report = (screen as KanjiDetailFragment).childFragmentManager.findFragmentByTag("kanji_report") as KanjiReportDialog
        tap(report.requireView().findViewById(R.id.text_submit))
        // An empty report is refused with a toast; the text is then set directly on the field.
        assertEquals("请简单描述一下汉字错误", toast())
        report.requireView().findViewById<TextView>(R.id.edit_note).text = "例词读音不对"
        tap(report.requireView().findViewById(R.id.text_submit))
        settle { toast() == "感谢您的反馈，我们会尽快处理" }
        // The server records the kanji id and the description for the user.
        assertEquals(listOf(mapOf("kanjiId" to id, "desc" to "例词读音不对")), server.kanji.reports[userId])
    }

    @Test
    fun collectBooksAreAddedOpenedAndDeleted() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        tap(home().binding.layoutCollect)
        val books = screen as KanjiUserBookFragment
        settle { books.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("默认收藏本"), books.listAdapter.data.map { it.name })
        tap(books.binding.textEdit)
        // An empty name and a name already in use are both refused.
        click(R.id.text_submit)
        assertEquals("请输入收藏本名称", toast())
        type(R.id.edit_note, "默认收藏本")
        click(R.id.text_submit)
        settle { toast() == "已有同名的收藏本" }
        type(R.id.edit_note, "动词")
        click(R.id.text_submit)
        settle { books.listAdapter.data.size == 2 }
        assertEquals("动词", books.listAdapter.data[1].name)
        // Two kanji of the test's own in the default book, newest first.
        (server.kanji.userBooks.getValue(userId)[0]["kanji"] as MutableList<String>).addAll(listOf("kj02", "kj01"))
        row(books.binding.recycler, 0)
        val list = screen as KanjiUserBookListFragment
        settle { list.listAdapter.data.size == 2 }
        assertEquals(listOf("本", "日"), list.listAdapter.data.map { it.kanji })
        // Back on the book list, settle lets it rebind before the second row is tapped.
        nav.popBackStack()
        settle()
        // The row's right button opens an edit popup whose delete item removes the book after
        // confirmation.
        row(books.binding.recycler, 1, R.id.btn_right)
        tap(books.editPopup!!.getContentView().findViewById(R.id.item_popup_edit_delete))
        confirm()
        settle { books.listAdapter.data.size == 1 }
        assertEquals(1, server.kanji.userBooks.getValue(userId).size)
    }

    @Test
    fun theBookManagerAddsForMembersAndMovesTheDefault() = with(AppRun()) {
        logIn()
        go(R.id.kanjiUserBookEditFragment)
        val manager = screen as KanjiUserBookEditFragment
        settle { manager.listAdapter.data.isNotEmpty() }
        tap(manager.binding.textEdit)
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        nav.popBackStack()
        settle()
        becomeVip()
        tap(manager.binding.textEdit)
        type(R.id.edit_note, "形容词")
        click(R.id.text_submit)
        settle { manager.listAdapter.data.size == 2 }
        // The default book can't be deleted.
        row(manager.binding.recycler, 0, R.id.delete)
        assertEquals("不能删除默认汉字收藏本", toast())
        // Making the second book the default asks for confirmation; it then moves to the top with
        // def 1, on screen and on the server.
        row(manager.binding.recycler, 1, R.id.setDefault)
        confirm()
        settle { manager.listAdapter.data[0].name == "形容词" && manager.listAdapter.data[0].def == 1 }
        assertEquals("形容词", server.kanji.userBooks.getValue(userId)[0]["name"])
    }

    @Test
    fun theNoteListShowsTheNotesAndEditsOne() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        server.kanji.notes[userId] = linkedMapOf("kj01" to "太阳", "kj02" to "书")
        tap(home().binding.layoutNote)
        val notes = screen as KanjiNoteListFragment
        settle { notes.listAdapter.data.size == 2 }
        assertEquals(listOf("本" to "书", "日" to "太阳"), notes.listAdapter.data.map { it.kanji to it.note })
        // Tapping a note opens its editor filled with the saved text.
        row(notes.binding.recycler, 0)
        assertEquals("书", view<TextView>(R.id.edit_note).text.toString())
        type(R.id.edit_note, "书本")
        click(R.id.text_submit)
        settle { notes.listAdapter.data[0].note == "书本" }
        // The edit is saved on the server under the kanji id.
        assertEquals("书本", server.kanji.notes.getValue(userId)["kj02"])
    }

    @Test
    fun theNoteListsEditModeDeletesANote() = with(AppRun()) {
        logIn()
        nav.popBackStack(R.id.mainFragment, false)
        server.kanji.notes[userId] = linkedMapOf("kj01" to "太阳")
        tap(home().binding.layoutNote)
        val notes = screen as KanjiNoteListFragment
        settle { notes.listAdapter.data.size == 1 }
        tap(notes.binding.textEdit)
        row(notes.binding.recycler, 0, R.id.img_delete)
        confirm()
        settle { notes.listAdapter.data.isEmpty() }
        assertTrue(server.kanji.notes.getValue(userId).isEmpty())
    }
}
