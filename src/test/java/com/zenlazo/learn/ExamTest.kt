/*
 * Runs the app's exam features end to end under Robolectric against the stub server. Each test
 * starts a fresh AppRun and reaches the game tab's ExamFragment through examPage. It then taps and
 * types through the exam screens and checks two things: what the views show, and what the stub
 * server stored under the signed-in user's id. The private helpers find shown views by walking the
 * whole view tree, so taps go to what is on screen. logInVip must finish its server setup before
 * it logs in.
 */
package com.zenlazo.learn

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.exam.ExamFragment
import com.zenlazo.learn.app.exam.paper.category.ExamPaperCategorySecondFragment
import com.zenlazo.learn.app.exam.start.ExamStartFragment
import com.zenlazo.learn.app.exam.start.result.ExamResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Views under [root] (the screen by default) that are [T] and satisfy [match]. */
private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

/**
 * Walks every view under root through allViews, keeps only those of type T, and then drops any
 * whose isShown is false (the view or an ancestor is not visible, or it is not attached) before
 * applying match. Results keep depth-first order with each parent before its children, so callers
 * taking first get the outermost match.
 */
private inline fun <reified T : View> AppRun.find(root: View = screen.requireView(), match: (T) -> Boolean = { true }): List<T> =
    allViews(root).filterIsInstance<T>().filter { it.isShown && match(it) }

/** Taps the shown text [text] of the screen (an option, a row, a button). */
private fun AppRun.tapText(text: String, root: View = screen.requireView()) = tap(find<TextView>(root) { it.text.toString() == text }.first())

/**
 * findViewHolderForAdapterPosition returns null for a position that has no laid-out holder yet
 * (unbound or off screen), so the !! fails the test there. This helper does not scroll or wait, so
 * callers settle first.
 */
private fun AppRun.row(recycler: RecyclerView, position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView

/** The game tab's page. */
private fun AppRun.examPage(): ExamFragment {
    // The cast holds only while the current screen is the main fragment, so each test calls this
    // before navigating anywhere else, right after logging in or at start.
    val main = screen as MainFragment
    tap(main.binding.mainBottomNav.findViewById<View>(R.id.nav_main_game))
    // The tab's fragment appears only after the tap is processed. settle waits until the fragment
    // tagged "f1" exists and has a view; reading it earlier would give null and break the cast on
    // the next line.
    settle { main.childFragmentManager.findFragmentByTag("f1")?.view != null }
    return main.childFragmentManager.findFragmentByTag("f1") as ExamFragment
}

/** Logs in as a user the server has made VIP (only the test's own call does that). */
private fun AppRun.logInVip(phone: String = "13800000009") {
    server.accounts.setPassword(phone, "secret123")
    // setVip needs the objectId of the user record whose mobilePhoneNumber matches. single fails
    // the test unless exactly one stored record carries that number.
    server.accounts.setVip(server.accounts.users.values.single { it["mobilePhoneNumber"] == phone }["objectId"] as String, true)
    // Login happens after the server-side flag is set, so the session starts with VIP already on
    // the server.
    logIn(phone)
}

/**
 * Read on every access, so it gives the id of whoever is logged in at that moment. It keys the
 * stub server's per-user maps of histories, books, notes and reports.
 */
private val AppRun.userId get() = com.zenlazo.learn.app.account.common.AccountHelper.getUserId()

/** The exam jobs from the game tab, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ExamTest {

    @Test
    fun examPageShowsTheDailyQuestionOfTheChosenLevelAndSendsAGuestToLogIn() = with(AppRun()) {
        // No login here, so the page is seen by a guest.
        val page = examPage()
        // The daily question comes from the stub server, so the test waits for its title before
        // reading the level and option texts.
        settle { page.binding.textQuestionTitle.text.contains("약속") }
        assertEquals("TOPIK II", page.binding.textLevel.text.toString())
        assertEquals("깜빡", page.binding.textQuestionOption2.text.toString())
        tap(page.binding.textLevel)
        // Tapping the level opens a PopupWindow. Robolectric's application shadow keeps the latest
        // one, and its content view holds the level choices.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tap(popup.findViewById(R.id.text_level_n5))
        // Choosing the other level reloads the daily question, so the title switches to that
        // level's question before the level label is checked.
        settle { page.binding.textQuestionTitle.text.contains("버스") }
        assertEquals("TOPIK I", page.binding.textLevel.text.toString())
        // No history yet: the page offers to take a paper; the collect books need a login.
        assertTrue(page.binding.layoutAddExam.isShown)
        tap(page.binding.layoutCollect)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun aPaperTakenInExamModeIsScoredByPartGradedAndItsWrongAnswersReviewed() = with(AppRun()) {
        logIn()
        val page = examPage()
        tap(page.binding.layoutPaper)
        assertEquals(R.id.examPaperCategoryFragment, nav.currentDestination?.id)
        // The category screen hosts several second-level pages as child fragments that load
        // independently. The page is told apart only by its adapter holding two papers, so the
        // test waits for that page before taking it.
        settle { screen.childFragmentManager.fragments.filterIsInstance<ExamPaperCategorySecondFragment>().any { it.listAdapter.data.size == 2 } }
        val second = screen.childFragmentManager.fragments.filterIsInstance<ExamPaperCategorySecondFragment>().first { it.listAdapter.data.size == 2 }
        assertEquals(listOf("TOPIK I 第91届", "TOPIK I 第83届"), second.listAdapter.data.map { it.title })
        tap(row(second.binding.recycler, 0))
        assertEquals(R.id.examPaperSubjectTestFragment, nav.currentDestination?.id)
        // Every part starts chosen; with none chosen there is nothing to start.
        val parts = find<android.widget.CheckBox> { it.id == R.id.check_subject }
        assertEquals(2, parts.size)
        // Setting isChecked directly unchecks every part without going through taps.
        parts.forEach { it.isChecked = false }
        click(R.id.button_start)
        assertEquals("请选择题目", toast())
        parts.forEach { it.isChecked = true }
        click(R.id.button_start)
        settle { screen is ExamStartFragment<*, *> }
        val start = screen as ExamStartFragment<*, *>
        // The listening part comes first, timed, with the paper's audio from the server.
        assertEquals(listOf("q101"), start.pagerAdapter.questions.map { it.objectId })
        assertTrue(start.binding.textCountdown.isShown)
        // The audio url is the stub server's base url plus the paper's audio path. musicPlayer is
        // null until playback starts, so the !! fails the test if the part did not start its
        // audio.
        assertEquals(server.url + "exam/audio/ep01.mp3", app.player.PlayerManager.musicPlayer!!.currentUrl())
        tapText("병원")
        // Both picks go to the single listening question q101. The stored history later holds them
        // under q101a and q101b, so one question can carry several answers.
        tapText("빵")
        click(R.id.textSubmit)
        confirm()
        assertEquals(listOf("q102", "q103"), start.pagerAdapter.questions.map { it.objectId })
        tapText("로")
        tapText("회사")
        // The answer sheet lists the part's answers; one tapped is shown.
        click(R.id.buttonSheet)
        assertEquals(R.id.examAnswerSheetFragment, nav.currentDestination?.id)
        tapText("3")
        // After the sheet entry is tapped, the pager is on item 0, the first question of the
        // reading part.
        assertEquals(0, start.binding.viewPager.currentItem)
        click(R.id.textSubmit)
        confirm()
        settle { screen is ExamResultFragment }
        // Three of four right: 150 of 200 points, grade 2; the wrong one lands in the paper's error book.
        assertEquals("150.0", view<TextView>(R.id.textScore).text.toString())
        assertEquals("评级：等级2", view<TextView>(R.id.textLevel).text.toString())
        // single fails unless exactly one history was saved for this user. The content keys are
        // sub-question ids for q101 and q103 and the plain id for q102.
        val history = server.exam.histories.getValue(userId).single()
        assertEquals(mapOf("q101a" to "1", "q101b" to "2", "q102" to "1", "q103a" to "1"), history["content"])
        // The error book stores whole question ids, so q103 is listed rather than its sub-answer
        // key.
        assertEquals(listOf("q103"), server.exam.errorBooks.getValue(userId).single()["ids"])
        click(R.id.buttonWrong)
        settle { screen is ExamStartFragment<*, *> }
        assertEquals(listOf("q103"), (screen as ExamStartFragment<*, *>).pagerAdapter.questions.map { it.objectId })
    }

    @Test
    fun aPaperWithPointsAndTheRandomTestSendAMemberToBeToThePayPlans() = with(AppRun()) {
        logIn()
        val page = examPage()
        // A paper with points needs VIP.
        tap(page.binding.layoutPaper)
        // This time the page holding one paper is picked; that paper is the one with points.
        settle { screen.childFragmentManager.fragments.filterIsInstance<ExamPaperCategorySecondFragment>().any { it.listAdapter.data.size == 1 } }
        tap(row(screen.childFragmentManager.fragments.filterIsInstance<ExamPaperCategorySecondFragment>().first { it.listAdapter.data.size == 1 }.binding.recycler, 0))
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        // With inclusive false the main fragment stays on the stack. page still refers to the same
        // ExamFragment, which the next tap relies on.
        nav.popBackStack(R.id.mainFragment, false)
        settle()
        // So does starting a random test.
        tap(page.binding.layoutRandom)
        tapText("选择")
        tapText("TOPIK I")
        click(R.id.button_start)
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        // Neither path got past billing, so no history exists for any user.
        assertTrue(server.exam.histories.isEmpty())
    }

    @Test
    fun randomTestTakesTheChosenTypesAndLevelsAndSaysWhenNoneFit() = with(AppRun()) {
        logInVip()
        tap(examPage().binding.layoutRandom)
        tapText("写作")
        tapText("TOPIK I")
        // Asks for two questions. In the second run, 写作 is tapped again and 选择 is added, and the
        // stub then yields q102 and q201. They are compared as a set because the draw's order is
        // not checked.
        type(R.id.edit_num, "2")
        click(R.id.button_start)
        settle { toast() == "此筛选条件没有题目" }
        assertEquals("此筛选条件没有题目", toast())
        tapText("写作")
        tapText("选择")
        click(R.id.button_start)
        settle { screen is ExamStartFragment<*, *> }
        assertEquals(setOf("q102", "q201"), (screen as ExamStartFragment<*, *>).pagerAdapter.questions.map { it.objectId }.toSet())
    }

    @Test
    fun searchFindsQuestionsWhoseDetailShowsImageTranslationAndTakesAReport() = with(AppRun()) {
        logInVip()
        tap(examPage().binding.layoutSearch)
        val search = screen as com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
        // Each typed query goes to the server, so the list size is awaited rather than read at
        // once.
        type(R.id.edit_search, "다음")
        settle { search.listAdapter.data.size == 3 }
        assertEquals(listOf("q101", "q103", "q301"), search.listAdapter.data.map { it.objectId })
        type(R.id.edit_search, "없는말")
        settle { search.listAdapter.data.isEmpty() }
        assertTrue(search.listAdapter.data.isEmpty())
        type(R.id.edit_search, "버스")
        settle { search.listAdapter.data.size == 1 }
        tap(row(search.binding.recycler, 0))
        // The detail screen counts as ready once an option text of the found question is shown.
        settle { find<TextView> { it.text.toString() == "로" }.isNotEmpty() }
        // The question's picture, once loaded, opens in the viewer.
        settle { view<android.widget.ImageView>(R.id.image_question).drawable != null }
        click(R.id.image_question)
        assertEquals(R.id.examQuestionImageViewerFragment, nav.currentDestination?.id)
        assertEquals(server.url + "exam/image/q102.png", (screen as com.zenlazo.learn.app.exam.detail.ExamQuestionImageViewerFragment).url)
        nav.popBackStack()
        settle()
        // A report needs a description, then is kept.
        click(R.id.button_error_report)
        click(R.id.text_submit)
        assertEquals("请简单描述一下试题错误", toast())
        type(R.id.edit_note, "选项重复")
        click(R.id.text_submit)
        // The stub keeps one map per report under the user id, holding the question id and the
        // typed description.
        settle { server.exam.reports[userId] != null }
        assertEquals(listOf(mapOf("questionId" to "q102", "desc" to "选项重复")), server.exam.reports[userId])
        // A reading passage shows its translation paragraph by paragraph.
        nav.popBackStack(R.id.examQuestionSearchFragment, false)
        settle()
        type(R.id.edit_search, "공원")
        // singleOrNull gives null while the list holds zero or several results, so settle keeps
        // waiting until q103 alone is listed.
        settle { search.listAdapter.data.singleOrNull()?.objectId == "q103" }
        tap(row(search.binding.recycler, 0))
        settle { find<TextView> { it.text.toString() == "회사" }.isNotEmpty() }
        click(R.id.text_show_translate)
        // Showing the translation asks for a confirmation first, and confirm accepts it before the
        // destination is checked.
        confirm()
        assertEquals(R.id.examQuestionSheetFragment, nav.currentDestination?.id)
        val translation = screen as com.zenlazo.learn.app.exam.detail.ExamQuestionTranslationFragment
        // Only the first two rows are compared.
        assertEquals(listOf("<p>今天天气很好。</p>", "<p>所以去公园。</p>"), translation.translationAdapter.data.take(2).map { it.translation })
    }

    @Test
    fun dailyQuestionIsCollectedIntoANewBookAndNoted() = with(AppRun()) {
        logInVip()
        val page = examPage()
        settle { page.binding.textQuestionTitle.text.contains("약속") }
        tap(page.binding.layoutDaily)
        settle { find<TextView> { it.text.toString() == "깜빡" }.isNotEmpty() }
        click(R.id.image_collect)
        assertEquals(R.id.examQuestionCollectSheetFragment, nav.currentDestination?.id)
        val sheet = screen as com.zenlazo.learn.app.exam.detail.ExamQuestionCollectSheetFragment
        settle { sheet.listAdapter.data.size == 1 }
        click(R.id.textAdd)
        type(R.id.edit_note, "默认收藏本")
        click(R.id.text_submit)
        settle { toast() == "已有同名的收藏本" }
        assertEquals("已有同名的收藏本", toast())
        type(R.id.edit_note, "阅读难题")
        click(R.id.text_submit)
        settle { sheet.listAdapter.data.size == 2 }
        tap(row(sheet.binding.recycler, 0))
        tap(sheet.binding.btnSave)
        settle { server.exam.books[userId]?.any { it["name"] == "阅读难题" && it["ids"] == listOf("q303") } == true }
        assertEquals("收藏成功", toast())
        // A note must not be empty; the saved one is kept for the user.
        click(R.id.text_note_add)
        click(R.id.text_submit)
        assertEquals("请输入你的试题笔记", toast())
        type(R.id.edit_note, "깜빡 = 一不小心")
        click(R.id.text_submit)
        settle { server.exam.notes[userId]?.get("q303") != null }
        assertEquals("깜빡 = 一不小心", server.exam.notes[userId]!!["q303"])
    }

    @Test
    fun historyListsTheUsersPastPapersOpensTheirResultAndReviewAndDeletes() = with(AppRun()) {
        logIn()
        // Builds a history record in the map shape the stub server stores: both past papers share
        // the paper ep01 and differ in id, score and kept answers.
        fun past(id: String, score: Double, content: Map<String, String>) = mutableMapOf<String, Any?>("objectId" to id, "paperId" to "ep01",
            "title" to "TOPIK I 第91届", "subtitle" to "考试模式 · 阅读", "subject" to "1", "score" to score, "totalScore" to 100.0, "pass" to true,
            "level" to -1, "startTime" to 1_700_000_000L, "endTime" to 1_700_000_600L, "content" to content)
        // The list order h2 then h1 carries through to the screen, so row 1 opens h1 with its 50.0
        // score.
        server.exam.histories[userId] = mutableListOf(past("h2", 100.0, mapOf("q102" to "1", "q103a" to "0")), past("h1", 50.0, mapOf("q102" to "1")))
        val page = examPage()
        settle { page.historyListAdapter.data.size == 2 }
        tap(page.binding.layoutExamHistoryMore)
        val history = screen as com.zenlazo.learn.app.exam.history.ExamPaperHistoryFragment
        settle { history.listAdapter.data.size == 2 }
        tap(row(history.binding.recycler, 1))
        assertEquals(R.id.examResultFragment, nav.currentDestination?.id)
        assertEquals("50.0", view<TextView>(R.id.textScore).text.toString())
        assertEquals("评级：完整试卷才可获得评级", view<TextView>(R.id.textLevel).text.toString())
        // Its review answers the paper's questions with the answers kept.
        click(R.id.buttonAnswer)
        settle { screen is ExamStartFragment<*, *> }
        val questions = (screen as ExamStartFragment<*, *>).pagerAdapter.questions
        assertEquals(listOf("q102", "q103"), questions.map { it.objectId })
        // The review fills each question's answer from the kept content, so q102 carries "1".
        assertEquals("1", questions[0].answer)
        nav.popBackStack(R.id.examPaperHistoryFragment, false)
        settle()
        (screen as com.zenlazo.learn.app.exam.history.ExamPaperHistoryFragment).binding.recycler.let { settle { it.findViewHolderForAdapterPosition(0) != null }; row(it, 0).performLongClick() }
        settle()
        confirm()
        settle { server.exam.histories[userId]!!.size == 1 }
        // Row 0 was h2, so h1 is what remains.
        assertEquals("h1", server.exam.histories[userId]!!.single()["objectId"])
    }

    @Test
    fun collectBooksAreAddedAndTheirQuestionsListedAndTakenOut() = with(AppRun()) {
        logIn()
        // Seeds one book holding two question ids; its num on screen counts those ids.
        server.exam.books[userId] = mutableListOf(mutableMapOf("objectId" to "default", "name" to "默认收藏本", "def" to 1, "ids" to mutableListOf("q102", "q303")))
        tap(examPage().binding.layoutCollect)
        val books = screen as com.zenlazo.learn.app.exam.collect.book.ExamQuestionUserBookFragment
        settle { books.listAdapter.data.size == 1 }
        assertEquals(2, books.listAdapter.data[0].num)
        click(R.id.textEdit)
        click(R.id.text_submit)
        assertEquals("请输入收藏本名称", toast())
        type(R.id.edit_note, "听力")
        click(R.id.text_submit)
        settle { books.listAdapter.data.size == 2 }
        assertEquals(listOf("默认收藏本", "听力"), server.exam.books[userId]!!.map { it["name"] })
        // The row is found by name because the position of the new book in the adapter is not
        // asserted.
        tap(row(books.binding.recycler, books.listAdapter.data.indexOfFirst { it.name == "默认收藏本" }))
        val list = screen as com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListFragment
        settle { list.listAdapter.data.size == 2 }
        // The screen lists the ids in reverse of their stored order.
        assertEquals(listOf("q303", "q102"), list.listAdapter.data.map { it.objectId })
        click(R.id.textEdit)
        // In edit mode, the select control on row 0 (q303) takes that question out of the book,
        // which leaves q102 on the server.
        tap(row(list.binding.recycler, 0).findViewById(R.id.select))
        settle { server.exam.books[userId]!![0]["ids"] == listOf("q102") }
        assertEquals(listOf("q102"), server.exam.books[userId]!![0]["ids"])
    }

    @Test
    fun errorBooksArePractisedAndTheirQuestionsListedAndDeleted() = with(AppRun()) {
        logIn()
        server.exam.errorBooks[userId] = mutableListOf(
            mutableMapOf("objectId" to "eb-ep01", "name" to "TOPIK I 第91届", "paperId" to "ep01", "ids" to mutableListOf("q102", "q103")),
            mutableMapOf("objectId" to "eb-ep03", "name" to "TOPIK II 第91届", "paperId" to "ep03", "ids" to mutableListOf("q303")))
        tap(examPage().binding.layoutError)
        val books = screen as com.zenlazo.learn.app.exam.error.book.ExamQuestionErrorBookFragment
        settle { books.listAdapter.data.size == 2 }
        // Each num counts its book's ids: two for ep01 and one for ep03.
        assertEquals(listOf(2, 1), books.listAdapter.data.map { it.num })
        // The row menu deletes the second book (its one entry, 删除, has the id 4 the screen gives it).
        tap(row(books.binding.recycler, 1).findViewById(R.id.image_menu))
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(4))
        confirm()
        settle { books.listAdapter.data.size == 1 }
        assertEquals(listOf("eb-ep01"), server.exam.errorBooks[userId]!!.map { it["objectId"] })
        // Kept before leaving so the book can be handed to the list screen in its bundle.
        val book = books.listAdapter.data[0]
        tap(row(books.binding.recycler, 0))
        settle { screen is ExamStartFragment<*, *> }
        // Tapping a book starts practice on exactly its questions, in stored order.
        assertEquals(listOf("q102", "q103"), (screen as ExamStartFragment<*, *>).pagerAdapter.questions.map { it.objectId })
        // The book's own list (a screen nothing opens) lists and deletes its questions.
        go(R.id.examQuestionErrorBookListFragment, androidx.core.os.bundleOf("bundle_key_book" to book))
        val list = screen as com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListFragment
        settle { list.listAdapter.data.size == 2 }
        click(R.id.textEdit)
        // Row 1 is q103, so deleting it leaves q102 in the book.
        tap(row(list.binding.recycler, 1).findViewById(R.id.deleteView))
        confirm()
        settle { server.exam.errorBooks[userId]!![0]["ids"] == listOf("q102") }
        assertEquals(listOf("q102"), server.exam.errorBooks[userId]!![0]["ids"])
    }

    @Test
    fun notesAreListedAndDeleted() = with(AppRun()) {
        logIn()
        // A linkedMapOf keeps insertion order, so the on-screen order can be checked against it.
        server.exam.notes[userId] = linkedMapOf("q102" to "로 = 手段", "q303" to "깜빡 = 一不小心")
        tap(examPage().binding.layoutNote)
        val notes = screen as com.zenlazo.learn.app.exam.note.ExamQuestionNoteListFragment
        settle { notes.listAdapter.data.size == 2 }
        // Notes appear in reverse of insertion order, so row 0 is q303's note.
        assertEquals(listOf("깜빡 = 一不小心", "로 = 手段"), notes.listAdapter.data.map { it.note })
        click(R.id.textEdit)
        tap(row(notes.binding.recycler, 0).findViewById(R.id.itemDeleteBtn))
        confirm()
        settle { server.exam.notes[userId]!!.size == 1 }
        // Deleting row 0 removed q303, so only q102 keeps a note.
        assertEquals(setOf("q102"), server.exam.notes[userId]!!.keys)
    }
}
