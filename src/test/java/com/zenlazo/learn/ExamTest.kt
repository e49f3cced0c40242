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

private inline fun <reified T : View> AppRun.find(root: View = screen.requireView(), match: (T) -> Boolean = { true }): List<T> =
    allViews(root).filterIsInstance<T>().filter { it.isShown && match(it) }

/** Taps the shown text [text] of the screen (an option, a row, a button). */
private fun AppRun.tapText(text: String, root: View = screen.requireView()) = tap(find<TextView>(root) { it.text.toString() == text }.first())

private fun AppRun.row(recycler: RecyclerView, position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView

/** The game tab's page. */
private fun AppRun.examPage(): ExamFragment {
    val main = screen as MainFragment
    main.binding.mainBottomNav.findViewById<View>(R.id.nav_main_game).performClick()
    settle { main.childFragmentManager.findFragmentByTag("f1")?.view != null }
    return main.childFragmentManager.findFragmentByTag("f1") as ExamFragment
}

/** Logs in as a user the server has made VIP (only the test's own call does that). */
private fun AppRun.logInVip(phone: String = "13800000009") {
    server.accounts.setPassword(phone, "secret123")
    server.accounts.setVip(server.accounts.users.values.single { it["mobilePhoneNumber"] == phone }["objectId"] as String, true)
    logIn(phone)
}

private val AppRun.userId get() = com.zenlazo.learn.app.account.common.AccountHelper.getUserId()

/** Issue 16: the exam jobs (Z102-Z122) from the game tab, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ExamTest {

    @Test
    fun z102_examPageShowsTheDailyQuestionOfTheChosenLevelAndSendsAGuestToLogIn() = with(AppRun()) {
        val page = examPage()
        settle { page.binding.textQuestionTitle.text.contains("약속") }
        assertEquals("TOPIK II", page.binding.textLevel.text.toString())
        assertEquals("깜빡", page.binding.textQuestionOption2.text.toString())
        tap(page.binding.textLevel)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tap(popup.findViewById(R.id.text_level_n5))
        settle { page.binding.textQuestionTitle.text.contains("버스") }
        assertEquals("TOPIK I", page.binding.textLevel.text.toString())
        // No history yet: the page offers to take a paper; the collect books need a login.
        assertTrue(page.binding.layoutAddExam.isShown)
        tap(page.binding.layoutCollect)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun z103_z107_aPaperTakenInExamModeIsScoredByPartGradedAndItsWrongAnswersReviewed() = with(AppRun()) {
        logIn()
        val page = examPage()
        tap(page.binding.layoutPaper)
        assertEquals(R.id.examPaperCategoryFragment, nav.currentDestination?.id)
        settle { screen.childFragmentManager.fragments.filterIsInstance<ExamPaperCategorySecondFragment>().any { it.listAdapter.data.size == 2 } }
        val second = screen.childFragmentManager.fragments.filterIsInstance<ExamPaperCategorySecondFragment>().first { it.listAdapter.data.size == 2 }
        assertEquals(listOf("TOPIK I 第91届", "TOPIK I 第83届"), second.listAdapter.data.map { it.title })
        tap(row(second.binding.recycler, 0))
        assertEquals(R.id.examPaperSubjectTestFragment, nav.currentDestination?.id)
        click(R.id.button_start)
        settle { screen is ExamStartFragment<*, *> }
        val start = screen as ExamStartFragment<*, *>
        // The listening part comes first, timed, with the paper's audio from the server.
        assertEquals(listOf("q101"), start.pagerAdapter.questions.map { it.objectId })
        assertTrue(start.binding.textCountdown.isShown)
        tapText("병원")
        tapText("빵")
        click(R.id.textSubmit)
        confirm()
        assertEquals(listOf("q102", "q103"), start.pagerAdapter.questions.map { it.objectId })
        tapText("로")
        tapText("회사")
        // The answer sheet lists the part's answers by question kind.
        click(R.id.buttonSheet)
        assertEquals(R.id.examAnswerSheetFragment, nav.currentDestination?.id)
        nav.popBackStack()
        settle()
        click(R.id.textSubmit)
        confirm()
        settle { screen is ExamResultFragment }
        // Three of four right: 150 of 200 points, grade 2; the wrong one lands in the paper's error book.
        assertEquals("150.0", view<TextView>(R.id.textScore).text.toString())
        assertEquals("评级：等级2", view<TextView>(R.id.textLevel).text.toString())
        val history = server.exam.histories.getValue(userId).single()
        assertEquals(mapOf("q101a" to "1", "q101b" to "2", "q102" to "1", "q103a" to "1"), history["content"])
        assertEquals(listOf("q103"), server.exam.errorBooks.getValue(userId).single()["ids"])
        click(R.id.buttonWrong)
        settle { screen is ExamStartFragment<*, *> }
        assertEquals(listOf("q103"), (screen as ExamStartFragment<*, *>).pagerAdapter.questions.map { it.objectId })
    }
}
