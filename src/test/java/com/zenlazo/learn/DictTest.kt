/*
 * Tests the dictionary screens end to end against the app's test server: search and its history,
 * language and daily-limit rules, word detail with its meanings, collocations, collecting, voice,
 * notes, reports and settings, and the word, example and note books reached from the mine tab.
 * Helpers move through the bottom navigation to a pager page, open search and wait for a search
 * job to finish, open a listed word, and find rows and popup windows. until() wraps settle and
 * also asserts, so a condition that never comes fails the test there rather than later. Many
 * checks read the server's maps of books, collected ids, notes and reports directly, and some
 * tests edit those maps to set up a state.
 */
package com.zenlazo.learn

import android.view.View
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import android.widget.TextView
import com.zenlazo.learn.app.dict.collect.add.WordPatchAddFragment
import com.zenlazo.learn.app.dict.collect.book.DictUserBookFragment
import com.zenlazo.learn.app.dict.collect.book.edit.DictUserBookEditFragment
import com.zenlazo.learn.app.dict.collect.list.DictUserBookListFragment
import com.zenlazo.learn.app.dict.example.book.DictExampleUserBookFragment
import com.zenlazo.learn.app.dict.example.list.DictExampleUserBookExampleListFragment
import com.zenlazo.learn.app.dict.note.DictWordNoteListFragment
import com.zenlazo.learn.app.dict.search.DictVerbSearchFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.databinding.FragmentMineBinding
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.detail.DictWordCollectSheetFragment
import com.zenlazo.learn.app.dict.detail.DictWordDetailCollocationSheetFragment
import com.zenlazo.learn.app.dict.detail.DictWordDetailFragment
import com.zenlazo.learn.app.dict.detail.DictWordDetailInterSheetFragment
import com.zenlazo.learn.app.dict.detail.DictWordDetailSheetFragment
import com.zenlazo.learn.app.dict.detail.DictWordExampleCollectSheetFragment
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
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

/** The dictionary jobs (search, word detail and its sheets, user books, example books, notes). */
@RunWith(RobolectricTestRunner::class)
class DictTest {

    /** The page at [position] of the main screen after tapping its bottom-nav [item]. */
    private fun AppRun.tab(item: Int, position: Int): Fragment {
        // The pager's pages are tagged "f" plus their position, so tab() can return the page once
        // its view exists.
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById<View>(item))
        until { main.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return main.childFragmentManager.findFragmentByTag("f$position")!!
    }

    /** Waits for [done], then checks that it came. */
    private fun AppRun.until(done: () -> Boolean) {
        settle(done)
        // settle alone can return with the condition still false; the assertion turns that into a
        // failure here.
        assertTrue(done())
    }

    /** Logs in, then opens the search from the word tab's search bar. */
    private fun AppRun.openSearch(): DictSearchFragment {
        logIn()
        // The search screen is reached from the word tab's search bar, so logIn must come first.
        tap((tab(R.id.nav_main_home, 0) as WordFragment).binding.layoutSearch)
        return screen as DictSearchFragment
    }

    private fun AppRun.search(page: DictSearchFragment, text: String) {
        activity.runOnUiThread { page.binding.editSearch.setText(text) }
        // Text set on the UI thread starts a search; it is finished only when the view model has
        // taken this exact keyword and its job is no longer active.
        until { page.viewModel.lastKeyword == text && page.viewModel.searchJob?.isActive == false }
        // A final settle lets the results reach the adapter after the job has ended.
        settle()
    }

    /** Opens the [index]th word that a search for [text] lists, as the result row does. */
    private fun AppRun.openWord(text: String, index: Int = 0): DictWordDetailFragment {
        val page = openSearch()
        search(page, text)
        tap(row(page.binding.recycler, index))
        // The detail screen loads its word asynchronously; it is ready when currentWord is set.
        until { (screen as? DictWordDetailFragment)?.detailView?.currentWord != null }
        return screen as DictWordDetailFragment
    }

    /** The view [id] of the newest window (a balloon or popup over the screen). */
    private fun <T : View> topWindowView(id: Int): T {
        // Popups and balloons are windows of their own, so the root views are read from the
        // platform's window manager through reflection on its view list.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // The last root view is taken as the newest window, so this must run right after the popup
        // opens.
        return views.last().findViewById(id)
    }

    /** Long-presses the first example of the first meaning and taps [button] of its balloon. */
    private fun AppRun.exampleAction(detail: DictWordDetailFragment, button: Int) {
        // The first child of the meanings layout is the first meaning, and its examples layout
        // holds the example rows.
        val meaning = detail.detailView.binding.layoutInter.getChildAt(0)
        val example = meaning.findViewById<android.view.ViewGroup>(R.id.layout_examples).getChildAt(0)
        // The long press runs on the UI thread and the settle lets its balloon appear before the
        // button is looked up.
        activity.runOnUiThread { example.performLongClick() }
        settle()
        tap(topWindowView(button))
    }

    private val uid get() = AccountHelper.getUserId()

    @Test
    fun detailShowsMeaningsCachesTheWordCollectsPlaysTheVoiceAndTakesTheSettings() = with(AppRun()) {
        val detail = openWord("사랑")
        val v = detail.detailView.binding
        assertEquals("사랑", v.textWord.text.toString())
        // three meanings and the "more" row; the word is kept in the app's database
        assertEquals(4, v.layoutInter.childCount)
        // an example row shows its sentence's words and its translation
        val example = v.layoutInter.getChildAt(0).findViewById<android.view.ViewGroup>(R.id.layout_examples).getChildAt(0)
        assertEquals("사랑\n아름답다", example.findViewById<com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView>(R.id.example_sent).getWordsInfo())
        assertEquals("爱是美丽的。", example.findViewById<TextView>(R.id.text_inter).text.toString())
        // The word shown is dw03, and its first meaning is read from the app's database, not from
        // the screen.
        assertEquals("爱，爱情", runBlocking { AppDatabase.getInstance().wordDao().getByObjectId("dw03") }?.inters?.get(0)?.inter)
        // a tap collects into the default book, the next one takes it out
        tap(v.imageCollect)
        until { v.imageCollect.isSelected }
        // The first book the server keeps for this user is the default one, created by the
        // collect.
        val book = server.dict.wordBooks.getValue(uid)[0]
        assertEquals("默认收藏本", book["name"])
        assertEquals(listOf("dw03"), server.dict.collected[book["objectId"]])
        tap(v.imageCollect)
        until { !v.imageCollect.isSelected }
        assertEquals("取消收藏成功", toast())
        // The book keeps its entry in the collected map, now as an empty list.
        assertEquals(emptyList<String>(), server.dict.collected[book["objectId"]])
        // the voice: the server names the clip, the content host serves it
        tap(v.layoutVoice)
        // The clip lands under the app data directory at voice/dict/Aria/word/medium and is named
        // by the word id.
        val clip = File(AppStorageUtils.getAppDataDir(), "voice/dict/Aria/word/medium/dw03")
        until { clip.exists() }
        // The first four bytes are read as text and must be "RIFF".
        assertEquals("RIFF", clip.readBytes().copyOf(4).decodeToString())
        // the settings sheet keeps a switch and tells the screens
        tap(detail.binding.imageSetting)
        val sheet = ShadowDialog.getLatestDialog() as DictSettingSheet
        // Unchecking the switch in code is enough for the sheet to react; settle lets that reach
        // the shared settings.
        sheet.binding.switchPos.isChecked = false
        settle()
        assertEquals(false, appViewModel.dictSettings.value?.showPos)
        // The switch is stored in the shared_file_config_all_2 preferences, read with true as the
        // fallback so only a stored false passes.
        assertEquals(false, sheet.binding.sp("shared_file_config_all_2").getBoolean("key_dict_show_pos", true))
    }

    @Test
    fun collocationsOpenTheDetailSheetWhichShowsTheWordOrNothingFound() = with(AppRun()) {
        val detail = openWord("사랑")
        tap(detail.detailView.binding.layoutCollocations)
        val sheet = screen as DictWordDetailCollocationSheetFragment
        // 사랑 has two collocations in the test data.
        assertEquals(2, sheet.binding.layoutInter.childCount)
        tap(sheet.binding.layoutInter.getChildAt(0))
        val found = screen as DictWordDetailSheetFragment
        until { found.binding.content.childCount > 0 }
        // The first collocation is found in the dictionary and shown as a word row.
        assertEquals("사랑하다", (found.binding.content.getChildAt(0).findViewById<TextView>(R.id.text_word)).text.toString())
        nav.navigateUp(); settle()
        // 첫사랑 is not in the dictionary
        tap(sheet.binding.layoutInter.getChildAt(1))
        val none = screen as DictWordDetailSheetFragment
        // For a word that is not found, the sheet's empty view shows the searched word itself.
        until { none.requireView().findViewById<TextView>(R.id.text_empty)?.text?.toString() == "첫사랑" }
    }

    @Test
    fun moreMeaningsAndKoreanMeaningsOpenTheMeaningSheet() = with(AppRun()) {
        val detail = openWord("사랑")
        tap(detail.detailView.binding.layoutInter.getChildAt(3))
        val sheet = screen as DictWordDetailInterSheetFragment
        // The sheet lists four meanings, one more than the three on the detail page.
        assertEquals(4, sheet.binding.layoutInter.childCount)
        nav.navigateUp(); settle()
        tap(detail.detailView.binding.layoutKrInter)
        val kr = screen as DictWordDetailInterSheetFragment
        assertEquals(1, kr.binding.layoutInter.childCount)
        // The same sheet type is reused for Korean meanings and tells them apart by its title.
        assertEquals("韩韩释义", kr.binding.toolbar.title?.toString())
    }

    @Test
    fun theCollectSheetAddsABookAndSavesTheWordToTheBooksTicked() = with(AppRun()) {
        // A search for 먹 lists dw06 first, the word every check in this test uses.
        val detail = openWord("먹")
        tap(detail.detailView.binding.imageCollect)
        until { detail.detailView.binding.imageCollect.isSelected }
        // the snackbar offers the books
        tap(activity.window.decorView.findViewById(com.google.android.material.R.id.snackbar_action))
        val sheet = screen as DictWordCollectSheetFragment
        until { sheet.binding.recycler.adapter!!.itemCount == 1 }
        tap(sheet.binding.textAdd)
        // Submitting the new-book dialog with no name is refused with a toast.
        click(R.id.text_submit)
        assertEquals("请输入收藏本名称", toast())
        type(R.id.edit_note, "默认收藏本")
        click(R.id.text_submit)
        until { toast() == "已有同名收藏本" }
        type(R.id.edit_note, "动词")
        click(R.id.text_submit)
        // The sheet is on screen again and lists the new book next to the default one.
        until { screen === sheet && sheet.binding.recycler.adapter!!.itemCount == 2 }
        // tick the new book, untick the default one
        val books = (sheet.binding.recycler.adapter as com.zenlazo.learn.app.dict.detail.DictUserBookAdapter).data
        // The assertions below show that index 0 of this adapter is the new book and index 1 the
        // default one, the reverse of the server's order; ticks are written straight into the
        // adapter data.
        books[0].collect = true
        books[1].collect = false
        tap(sheet.binding.btnSave)
        until { toast() == "收藏成功" }
        // The server keeps books in creation order: the default first, then 动词.
        val (default, verbs) = server.dict.wordBooks.getValue(uid)
        assertEquals(listOf("默认收藏本", "动词"), listOf(default["name"], verbs["name"]))
        assertEquals(listOf("dw06"), server.dict.collected[verbs["objectId"]])
        // Unticking the default book removes dw06 from it, leaving an empty list.
        assertEquals(emptyList<String>(), server.dict.collected[default["objectId"]])
    }

    @Test
    fun anExampleIsCollectedIntoAnExampleBookAndAddingABookIsForMembers() = with(AppRun()) {
        val detail = openWord("먹")
        // The example's balloon collect button opens the example book sheet.
        exampleAction(detail, R.id.button_collect)
        val sheet = screen as DictWordExampleCollectSheetFragment
        until { sheet.binding.recycler.adapter!!.itemCount == 1 }
        tap(sheet.binding.textAdd)
        // A non-member is stopped from adding an example book with a toast.
        assertEquals("添加收藏本是会员功能哦", toast())
        // the default example book comes ticked
        tap(sheet.binding.btnSave)
        until { toast() == "收藏成功" }
        val book = server.dict.exampleBooks.getValue(uid)[0]
        // de061 is the first example of the first meaning of dw06.
        assertEquals(listOf("de061"), server.dict.collected[book["objectId"]])
    }

    @Test
    fun theNoteDialogSavesTheNoteWhichTheDetailShowsAndDeletes() = with(AppRun()) {
        val v = openWord("먹").detailView.binding
        tap(v.textNoteAdd)
        // An empty note is refused with a toast.
        click(R.id.text_submit)
        assertEquals("请输入你的单词笔记", toast())
        type(R.id.edit_note, "밥을 먹다")
        click(R.id.text_submit)
        until { v.textNote.text.toString() == "밥을 먹다" }
        // Notes are kept per user as a map from word id to note text.
        assertEquals(mapOf("dw06" to "밥을 먹다"), server.dict.notes[uid])
        tap(v.imageNoteDelete)
        // Deleting asks for a confirmation first.
        confirm()
        // After deletion the detail shows its add-note control again.
        until { server.dict.notes[uid]!!.isEmpty() && v.textNoteAdd.visibility == View.VISIBLE }
    }

    @Test
    fun wordAndExampleReportsNeedADescriptionAndReachTheServer() = with(AppRun()) {
        val detail = openWord("먹")
        tap(detail.detailView.binding.buttonErrorReport)
        click(R.id.text_submit)
        // A word report with no description is refused with a toast.
        assertEquals("请简单描述一下单词错误", toast())
        type(R.id.edit_note, "释义不全")
        click(R.id.text_submit)
        until { toast() == "感谢您的反馈，我们会尽快处理" }
        exampleAction(detail, R.id.button_report)
        click(R.id.text_submit)
        assertEquals("请简单描述一下例句错误", toast())
        type(R.id.edit_note, "翻译有误")
        click(R.id.text_submit)
        // Both reports have reached the server once the list has two entries.
        until { server.dict.reports.size == 2 }
        // A word report carries wordId and an example report exId, each with the user's id and
        // description, in the order sent.
        assertEquals(listOf(mapOf("userId" to uid, "wordId" to "dw06", "desc" to "释义不全"), mapOf("userId" to uid, "exId" to "de061", "desc" to "翻译有误")),
            server.dict.reports)
    }

    /** The row at [position] of [list], laid out. */
    private fun AppRun.row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        // Unlike the row helper in ConversationTest, this one does not scroll; it waits for the
        // layout manager to have the view and fails if it never does.
        until { list.layoutManager?.findViewByPosition(position) != null }
        return list.layoutManager!!.findViewByPosition(position)!!
    }

    /** Taps the mine tab's row [row] (a view of its binding). */
    private fun AppRun.fromMine(row: (FragmentMineBinding) -> View): Fragment {
        // The mine page is pager position 3; the lambda picks which of its rows to tap.
        tap(row((tab(R.id.nav_main_mine, 3) as MineFragment).binding))
        return screen
    }

    @Test
    fun theCollectRowListsBooksWhoseWordsArePastedInAndTakenOut() = with(AppRun()) {
        logIn()
        val books = fromMine { it.mineLayoutCollect } as DictUserBookFragment
        // A fresh user starts with exactly one book, the default.
        until { books.listAdapter.data.size == 1 }
        tap(books.binding.textEdit)
        type(R.id.edit_note, "动词")
        click(R.id.text_submit)
        until { books.listAdapter.data.size == 2 }
        assertEquals(listOf("默认收藏本", "动词"), books.listAdapter.data.map { it.name })
        // a row shows what the adapter binds: "默认" only on the default book
        fun texts(v: View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
        // The default book shows its name, a word count of 0 and the 默认 label.
        assertEquals(listOf("默认收藏本", "0词", "默认"), texts(row(books.binding.recycler, 0)))
        // The second book shows no label.
        assertEquals(listOf("动词", "0词"), texts(row(books.binding.recycler, 1)))
        // the book's words: none yet, then pasted in
        tap(row(books.binding.recycler, 1))
        val list = screen as DictUserBookListFragment
        // The batch-add entry becomes visible only once the empty book's list has loaded.
        until { list.binding.textPatchAdd.visibility == View.VISIBLE }
        tap(list.binding.textPatchAdd)
        val paste = screen as WordPatchAddFragment
        // Stepping with an empty box is refused with a toast.
        tap(paste.binding.textStep)
        assertEquals("请输入批量添加的单词～", toast())
        // Three lines give three candidate words, one per line.
        activity.runOnUiThread { paste.binding.editWord.setText("가다\n먹다\n없는말") }
        tap(paste.binding.textStep)
        until { paste.listAdapter.data.size == 3 }
        // 없는말 is not in the dictionary, so its entry has an empty objectId.
        assertEquals("", paste.listAdapter.data[2].objectId)
        // All three are ticked, yet only two are added: the word without an id is left out.
        paste.listAdapter.data.forEach { it.selected = true }
        tap(paste.binding.buttonAdd)
        until { screen === list && list.listAdapter.data.size == 2 }
        assertEquals("添加成功", toast())
        assertEquals(listOf("가다", "먹다"), list.listAdapter.data.map { it.word })
        // a word's book mark takes it out of the book
        tap(row(list.binding.recycler, 0).findViewById(R.id.bg_book))
        val book = server.dict.wordBooks.getValue(uid)[1]
        // With 가다 gone, the book keeps only 먹다's id dw06.
        until { server.dict.collected[book["objectId"]] == listOf("dw06") }
    }

    @Test
    fun theBookManagerAddsRenamesAndDeletesBooksButNotTheDefaultOne() = with(AppRun()) {
        logIn()
        go(R.id.dictUserBookEditFragment)
        val page = screen as DictUserBookEditFragment
        until { page.listAdapter.data.size == 1 }
        tap(page.binding.textEdit)
        click(R.id.text_submit)
        assertEquals("请输入收藏本名称", toast())
        type(R.id.edit_note, "名词")
        click(R.id.text_submit)
        until { page.listAdapter.data.size == 2 }
        assertEquals(listOf("默认收藏本", "名词"), page.listAdapter.data.map { it.name })
        // Tapping a book's name opens the rename dialog.
        tap(row(page.binding.recycler, 1).findViewById(R.id.text_book_name))
        type(R.id.edit_note, "名词二")
        click(R.id.text_submit)
        until { server.dict.wordBooks.getValue(uid)[1]["name"] == "名词二" && page.listAdapter.data[1].name == "名词二" }
        // renamed, the default book stays the user's default
        tap(row(page.binding.recycler, 0).findViewById(R.id.text_book_name))
        type(R.id.edit_note, "常用")
        click(R.id.text_submit)
        until { page.listAdapter.data[0].name == "常用" }
        // The def flag stays 1 on the first book after it is renamed, and 0 on the other.
        assertEquals(listOf(1, 0), server.dict.wordBooks.getValue(uid).map { it["def"] })
        // the default book can't go; the other one can
        tap(row(page.binding.recycler, 0).findViewById(R.id.list_item_delete))
        confirm()
        // Deleting the default book is refused after confirmation.
        until { toast() == "不能删除默认收藏本" }
        tap(row(page.binding.recycler, 1).findViewById(R.id.list_item_delete))
        confirm()
        // Only the renamed default book is left on the server.
        until { server.dict.wordBooks.getValue(uid).map { it["name"] } == listOf("常用") }
    }

    @Test
    fun exampleBooksAreAddedAndTheirExamplesListedAndTakenOut() = with(AppRun()) {
        logIn()
        val books = fromMine { it.mineLayoutExampleCollect } as DictExampleUserBookFragment
        until { books.listAdapter.data.size == 1 }
        tap(books.binding.textEdit)
        type(R.id.edit_note, "默认收藏本")
        click(R.id.text_submit)
        until { toast() == "已有同名收藏本" }
        type(R.id.edit_note, "句型")
        click(R.id.text_submit)
        until { books.listAdapter.data.size == 2 }
        // the row's "more" icon renames the book, then deletes it
        tap(row(books.binding.recycler, 1).findViewById(R.id.icon_more))
        tap(topWindowView(R.id.item_edit))
        type(R.id.edit_note, "句型二")
        click(R.id.text_submit)
        until { server.dict.exampleBooks.getValue(uid).any { it["name"] == "句型二" } && books.listAdapter.data[1].name == "句型二" }
        tap(row(books.binding.recycler, 1).findViewById(R.id.icon_more))
        tap(topWindowView(R.id.item_delete))
        confirm()
        until { server.dict.exampleBooks.getValue(uid).size == 1 && books.listAdapter.data.size == 1 }
        // two examples already in the default book
        val default = server.dict.exampleBooks.getValue(uid).first { it["def"] == 1 }
        // Two examples are put into the default book on the server directly, without going through
        // the app.
        server.dict.collected[default["objectId"] as String] = mutableListOf("de011", "de021")
        // The default book's row is found by its def flag, since the row order is not fixed here.
        tap(row(books.binding.recycler, books.listAdapter.data.indexOfFirst { it.def == 1 }))
        val list = screen as DictExampleUserBookExampleListFragment
        until { list.listAdapter.data.size == 2 }
        assertEquals(listOf("사과가 빨개요.", "사과를 받아 주세요."), list.listAdapter.data.map { it.sent })
        // Row 0 is de011, so its collect mark removes it and leaves de021.
        tap(row(list.binding.recycler, 0).findViewById(R.id.character_collect))
        until { server.dict.collected[default["objectId"]] == listOf("de021") }
    }

    @Test
    fun theNoteRowListsTheUsersNotesAndDeletesOne() = with(AppRun()) {
        logIn()
        // A linked map keeps insertion order, which the list order and the remaining key below
        // rely on.
        server.dict.notes[uid] = linkedMapOf("dw01" to "红苹果", "dw05" to "去")
        val page = fromMine { it.mineLayoutWordNote } as DictWordNoteListFragment
        until { page.listAdapter.data.size == 2 }
        assertEquals(listOf("红苹果", "去"), page.listAdapter.data.map { it.note })
        // a note is deleted from its word's detail
        tap(row(page.requireView().findViewById(R.id.recycler), 0))
        until { (screen as? DictWordDetailFragment)?.detailView?.currentWord != null }
        tap((screen as DictWordDetailFragment).detailView.binding.imageNoteDelete)
        confirm()
        // Row 0 was dw01, so after deletion only dw05's note is left.
        until { server.dict.notes[uid]!!.keys.toList() == listOf("dw05") }
    }

    @Test
    fun theNoteListsEditButtonDeletesANote() = with(AppRun()) {
        logIn()
        server.dict.notes[uid] = linkedMapOf("dw01" to "红苹果", "dw05" to "去")
        val page = fromMine { it.mineLayoutWordNote } as DictWordNoteListFragment
        until { page.listAdapter.data.size == 2 }
        // The edit button switches rows to edit mode, where iv_selected deletes after
        // confirmation.
        tap(page.binding.textEdit)
        tap(row(page.binding.recycler, 0).findViewById(R.id.iv_selected))
        confirm()
        until { server.dict.notes[uid]!!.keys.toList() == listOf("dw05") && page.listAdapter.data.size == 1 }
    }

    @Test
    fun aRenameTheServerRefusedIsSentAgainOnTheNextSubmit() = with(AppRun()) {
        logIn()
        val books = fromMine { it.mineLayoutCollect } as DictUserBookFragment
        until { books.listAdapter.data.size == 1 }
        tap(books.binding.textEdit)
        type(R.id.edit_note, "动词")
        click(R.id.text_submit)
        until { books.listAdapter.data.size == 2 }
        tap(row(books.binding.recycler, 1).findViewById(R.id.action))
        tap(topWindowView(R.id.text_item_edit))
        type(R.id.edit_note, "默认收藏本")
        click(R.id.text_submit)
        // The rename is refused because the default book already has that name.
        until { toast() == "已有同名收藏本" }
        // the default book is renamed meanwhile, so the same submit now goes through
        server.dict.wordBooks.getValue(uid)[0]["name"] = "常用"
        // The same submit now succeeds, so the second book takes the freed name.
        click(R.id.text_submit)
        until { server.dict.wordBooks.getValue(uid)[1]["name"] == "默认收藏本" }
    }

    @Test
    fun theVerbTileSearchesVerbsAndOpeningOneIsForMembers() = with(AppRun()) {
        logIn()
        // The tool tab is pager position 2.
        val explore = tab(R.id.nav_main_tool, 2) as ExploreFragment
        tap(explore.binding.recycler.findViewById(R.id.layout_verb_transform))
        val page = screen as DictVerbSearchFragment
        activity.runOnUiThread { page.binding.editSearch.setText("다") }
        until { page.listAdapter.data.size == 3 }
        // The filter "다" gives three verbs in this order.
        assertEquals(listOf("사랑하다", "가다", "먹다"), page.listAdapter.data.map { it.word })
        // Row 1 is 가다; a non-member is sent to billing.
        tap(row(page.binding.recycler, 1))
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        server.accounts.setVip(uid, true)
        com.zenlazo.learn.app.account.common.AccountViewModel().userInfoUpdate()
        until { AccountHelper.isVip() }
        // Popping back non-inclusively leaves the verb search page, with its results, on screen.
        nav.popBackStack(R.id.dictVerbSearchFragment, false); settle()
        tap(row(page.binding.recycler, 1))
        until { (screen as? DictWordDetailFragment)?.detailView?.currentWord?.word == "가다" }
    }

    @Test
    fun searchFiltersTheDictionaryKeepsHistoryAndTogglesTheLanguage() = with(AppRun()) {
        val page = openSearch()
        search(page, "사")
        // "사" lists 사과 twice, then 사랑 and 사랑하다.
        assertEquals(listOf("사과", "사과", "사랑", "사랑하다"), page.listAdapter.data.map { it.word })
        search(page, "없는말")
        assertTrue(page.listAdapter.data.isEmpty())
        search(page, "먹")
        // 먹 gives a single result, dw06.
        assertEquals(listOf("dw06"), page.listAdapter.data.map { it.objectId })
        // the language toggle is kept and searches again
        val lang = page.searchLang
        tap(page.binding.textSearchLang)
        // The toggle stores 1 minus the previous value, so a language of 0 is stored as 1; the -1
        // fallback fails the check if nothing was stored.
        assertEquals(1 - lang, appContext().sp("shared_file_config_all_2").getInt("key_dict_search_lang", -1))
        // opening a word records it in the history
        tap(row(page.binding.recycler, 0))
        until { screen is DictWordDetailFragment }
        val detail = screen as DictWordDetailFragment
        until { detail.detailView.currentWord != null }
        assertEquals("먹다", detail.detailView.binding.textWord.text.toString())
        // Navigating up runs on the UI thread, and the settle lets the search page come back.
        activity.runOnUiThread { nav.navigateUp() }
        settle()
        // Opening 먹다 put it into the search history.
        assertEquals(listOf("먹다"), page.historyListAdapter.data.map { it.word })
        tap(page.binding.imageClear)
        // Clearing empties the search box.
        assertEquals("", page.binding.editSearch.text.toString())
    }

    private fun appContext() = com.zenlazo.learn.common.base.appContext

    @Test
    fun aNonMemberHasFiveLookupsADayThenTheToastAndTheVipGate() = with(AppRun()) {
        val page = openSearch()
        search(page, "가")
        // all five used on an earlier day: a new day starts the count again
        val prefs = appContext().sp("shared_file_config_all_2")
        // A stale date with a full count of 5 is written first.
        prefs.putString("key_dict_detail_last_date", "20000101")
        prefs.putInt("key_dict_detail_usage_count", 5)
        tap(row(page.binding.recycler, 0))
        until { screen is DictWordDetailFragment }
        // The new day resets the count, and this lookup makes it 1.
        assertEquals(1, prefs.getInt("key_dict_detail_usage_count", 0))
        nav.navigateUp(); settle()
        // four lookups already made today: the fifth opens, the sixth is refused
        prefs.putString("key_dict_detail_last_date", SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()))
        prefs.putInt("key_dict_detail_usage_count", 4)
        // This fifth lookup opens and brings the count to 5.
        tap(row(page.binding.recycler, 0))
        until { screen is DictWordDetailFragment }
        nav.navigateUp(); settle()
        // The sixth lookup of the day is refused with a toast and a move to billing.
        tap(row(page.binding.recycler, 0))
        settle()
        assertEquals("非会员每天5次免费查词，请先开通会员", toast())
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        // a member is not counted
        server.accounts.setVip(AccountHelper.getUserId(), true)
        com.zenlazo.learn.app.account.common.AccountViewModel().userInfoUpdate()
        until { AccountHelper.isVip() }
        nav.popBackStack(R.id.dictSearchFragment, false); settle()
        tap(row(page.binding.recycler, 0))
        until { screen is DictWordDetailFragment }
        // A member's lookup opens without changing the count, which stays at 5.
        assertEquals(5, prefs.getInt("key_dict_detail_usage_count", 0))
    }
}
