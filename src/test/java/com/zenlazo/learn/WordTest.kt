/*
 * Drives the word-study screens end to end through an AppRun: each test logs in, usually makes a
 * plan from the library's first book, then taps through home, recite, review, list, plan and
 * check-in screens and checks their labels, the local Word table and the server's plan records.
 * The private extensions chain in a fixed order: createPlan runs logIn, openPlanCreate and
 * confirmPlan; learnFirst needs a plan already loaded and backdates its words' startTime straight
 * in the database; review and chooseRight read the review pager's adapter to find and answer the
 * current page.
 */
package com.zenlazo.learn

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.word.WordFragment
import com.zenlazo.learn.app.word.plan.create.RecitePlanCreateFragment
import com.zenlazo.learn.app.word.plan.wordbook.category.WordbookCategoryFragment
import com.zenlazo.learn.app.word.plan.wordbook.category.WordbookCategorySecondFragment
import com.zenlazo.learn.app.word.plan.wordbook.list.WordbookFragment
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.word.recite.WordReciteFragment
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import kotlinx.coroutines.runBlocking
import com.zenlazo.learn.app.word.review.WordReviewFragment
import com.zenlazo.learn.app.word.list.WordListFragment
import com.zenlazo.learn.app.word.list.learned.WordLearnedListFragment
import com.zenlazo.learn.app.word.list.not.WordNotLearnedListFragment
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.word.plan.RecitePlanFragment
import com.zenlazo.learn.app.word.plan.share.ShareBookFragment
import com.zenlazo.learn.app.mine.FeedbackFragment
import com.zenlazo.learn.app.word.plan.edit.RecitePlanEditFragment
import com.zenlazo.learn.app.word.plan.edit.RecitePlanNameEditFragment
import android.text.Spanned
import android.text.style.ClickableSpan
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.mine.punch.PunchCalendarFragment
import com.zenlazo.learn.app.mine.punch.PunchFragment
import com.zenlazo.learn.app.word.plan.wordbook.word.WordbookWordListFragment
import com.zenlazo.learn.app.word.card.WordCardFragment
import com.zenlazo.learn.app.word.quick.WordQuickVoiceFragment
import com.zenlazo.learn.app.word.list.card.WordListCardFragment
import com.zenlazo.learn.app.word.plan.create.RecitePlanCreateNameEditFragment
import com.zenlazo.learn.app.word.detail.WordDetailFragment
import com.zenlazo.learn.app.word.detail.WordDetailLoadingDialog
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import org.robolectric.shadows.ShadowDialog
import com.zenlazo.learn.app.word.review.view.choice.panel.WordChoicePanelView
import com.zenlazo.learn.app.word.review.WordReviewAdapter
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.view.children
import androidx.core.view.isVisible
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.app.mine.MineFragment
import com.zenlazo.learn.app.word.calendar.CalendarReviewFragment
import com.zenlazo.learn.app.word.calendar.CalendarWordListFragment
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.strategy.data.WordSpellStrategy
import com.zenlazo.learn.app.word.review.strategy.data.BlankSpellStrategy
import com.zenlazo.learn.app.word.review.strategy.data.ChineseXuanciStrategy
import com.zenlazo.learn.app.word.review.view.spell.KanaSpellView
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's page (WordFragment), shown after its first refresh. */
private fun AppRun.home(): WordFragment {
    // The cast needs the main screen on top, which is why callers pop back to mainFragment before
    // calling this.
    val main = screen as MainFragment
    tap(main.binding.mainBottomNav.findViewById(R.id.nav_main_home))
    // The page is found by its fragment tag "f0" and counts as ready only once loading is false,
    // so callers read refreshed labels; while the page is not yet created the as? gives null and
    // the wait goes on.
    settle { (main.childFragmentManager.findFragmentByTag("f0") as? WordFragment)?.loading == false }
    return main.childFragmentManager.findFragmentByTag("f0") as WordFragment
}

/** Taps row [position] of [recycler] once the row is laid out. */
private fun AppRun.row(recycler: RecyclerView, position: Int) {
    // A holder exists only after the recycler has laid out that row, so the wait keeps the !!
    // below from failing.
    settle { recycler.findViewHolderForAdapterPosition(position) != null }
    tap(recycler.findViewHolderForAdapterPosition(position)!!.itemView)
}

/** From the home tab's "创建计划": the library's first category, its row [second], book [book] of it, then the plan screen. */
private fun AppRun.openPlanCreate(second: Int, book: Int) {
    // Used before any plan exists, the recite button opens the category screen rather than a
    // recite.
    tap(home().binding.buttonRecite)
    settle { (screen as? WordbookCategoryFragment)?.fragments?.isNotEmpty() == true }
    // Page 0 of the category screen is the first category; its list needs a view before its
    // recycler can be tapped.
    val page = (screen as WordbookCategoryFragment).fragments[0] as WordbookCategorySecondFragment
    settle { page.view != null }
    row(page.binding.recycler, second)
    val books = screen as WordbookFragment
    settle { books.listAdapter.data.isNotEmpty() }
    // A free book opens RecitePlanCreateFragment; book 2 of the first category opens billing
    // instead, as aMembersBookSendsOthersToPay checks.
    row(books.binding.recycler, book)
}

/** Logs in, then creates a plan of the library's first book ("N5 入门词汇", 8 words, 5 a day). */
private fun AppRun.createPlan() {
    logIn()
    openPlanCreate(0, 0)
    confirmPlan()
}

/** Confirms the plan screen on top, then goes back to the main screen. */
private fun AppRun.confirmPlan() {
    tap((screen as RecitePlanCreateFragment).binding.buttonConfirm)
    // The wait ends only once the server holds a plan for the logged-in user, so the plan exists
    // before the main screen reloads it.
    settle { server.word.plans[AccountHelper.getUserId()]?.isNotEmpty() == true }
    // With inclusive false, mainFragment itself stays and every screen above it is dropped.
    nav.popBackStack(R.id.mainFragment, false)
    settle()
}

/** The current plan's words in the app's Word table, in plan order. */
private fun planWords() = runBlocking { AppDatabase.getInstance().wordDao2().findByPlanId(RecitePlanStore.loadPlan().objectId).sortedBy { it.no } }

/** Marks the current plan's first [count] words learned at [time] (yesterday), as a finished recite would, then reloads the home tab. */
private fun AppRun.learnFirst(count: Int, time: Long = System.currentTimeMillis() - 86_400_000L): WordFragment {
    val page = home()
    // The "开始学习" label lets the home tab finish loading the new plan before its words are read and
    // rewritten.
    settle { page.binding.buttonRecite.text.toString() == "开始学习" }
    // Only startTime is changed; the default of now minus 86,400,000 ms is 24 hours back, while
    // passing System.currentTimeMillis(), as the calendar test does, puts the words on today's
    // cell.
    runBlocking { AppDatabase.getInstance().wordDao2().updateList(planWords().take(count).onEach { it.startTime = time }) }
    // refresh() touches views, so it is posted to the UI thread.
    activity.runOnUiThread { page.refresh() }
    // The label is learned/total for the 8-word first book, so learnFirst(2) waits for "2/8"; a
    // plan of another size would never match.
    settle { page.binding.textNum.text.toString() == "$count/8" }
    return page
}

/** Taps [day] (of this month or the last) on [calendar] with a finger, swiping back a month first where it lies there. */
private fun AppRun.tapDay(calendar: CalendarView, day: java.util.Calendar) {
    // Every event shares this down time and adds its own offset to it, keeping DOWN, MOVE and UP
    // in one gesture.
    val start = SystemClock.uptimeMillis()
    // Settling after each ACTION_UP lets the calendar finish a swipe or a selection before the
    // next gesture starts.
    fun touch(action: Int, x: Float, y: Float, time: Long) =
        calendar.dispatchTouchEvent(MotionEvent.obtain(start, start + time, action, x, y, 0)).also { if (action == MotionEvent.ACTION_UP) settle() }
    val y = calendar.height / 2f
    // Only the month field is compared, so a day outside this month is taken to be in the previous
    // one, which the left-to-right drag from 20% to 80% of the width pages to.
    if (day.get(java.util.Calendar.MONTH) != java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
        touch(MotionEvent.ACTION_DOWN, calendar.width * 0.2f, y, 0)
        touch(MotionEvent.ACTION_MOVE, calendar.width * 0.5f, y, 10)
        touch(MotionEvent.ACTION_UP, calendar.width * 0.8f, y, 20)
    }
    // cell is the zero-based index of the day in a seven-column grid whose first column is Sunday:
    // DAY_OF_WEEK of the 1st (Sunday 1 to Saturday 7) minus 1, plus the day minus 1. Example: a
    // month whose 1st is a Wednesday (4) and day 10 give 4 - 2 + 10 = 12, so column 5, row 1.
    val cell = (day.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
        .get(java.util.Calendar.DAY_OF_WEEK) - 2 + day.get(java.util.Calendar.DAY_OF_MONTH)
    // Rows are taken as 44 dp, turned into pixels by the display density.
    val row = 44 * calendar.resources.displayMetrics.density
    // x is the middle of the column: with a width of 700 px and column 5, 100 × 5.5 = 550.
    val x = calendar.width / 7f * (cell % 7 + 0.5f)
    // y skips one row height above the first week and aims at the middle of the row: at density 1,
    // row 1 gives 44 × 2.5 = 110 px; DOWN and UP at one point 50 ms apart make a tap, not a drag.
    touch(MotionEvent.ACTION_DOWN, x, row * (cell / 7 + 1.5f), 0)
    touch(MotionEvent.ACTION_UP, x, row * (cell / 7 + 1.5f), 50)
}

/** The review on screen once its pages are built. */
private fun AppRun.review(): WordReviewFragment {
    // The pages exist only once the pager has an adapter, so callers can read its data as soon as
    // this returns.
    settle { (screen as? WordReviewFragment)?.binding?.viewPager?.adapter != null }
    return screen as WordReviewFragment
}

/** Answers the choice page on screen in [pager] with its right option. */
private fun AppRun.chooseRight(pager: androidx.viewpager.widget.ViewPager): Word {
    val word = (pager.adapter as WordReviewAdapter).data[pager.currentItem].word
    // The pager keeps several page views as children, so the panel chosen is the one whose review
    // word is the same object (===) as the current page's; children without a choice panel give
    // null and are passed over.
    val panel = pager.children.map { it.findViewById<WordChoicePanelView>(R.id.choice_view) }.first { it?.review?.word === word }
    val options = listOf(R.id.button_option_a, R.id.button_option_b, R.id.button_option_c, R.id.button_option_d)
    // The right option is the choice whose text starts with the word's wordId followed by "$"; its
    // index 0 to 3 picks buttons A to D, and the !! needs the panel's choices set.
    tap(panel.findViewById(options[panel.choices!!.indexOfFirst { it.startsWith(word.wordId + "$") }]))
    return word
}

/**
 * Each test builds a fresh AppRun and runs in its scope, so tap, settle, screen, nav and server
 * all refer to that run.
 */
@RunWith(RobolectricTestRunner::class)
class WordTest {

    @Test
    fun aDayPickedOnTheCalendarListsTheWordsLearnedThenAndReviewsThem() = with(AppRun()) {
        createPlan()
        // Learned at the current time, both words fall on today's cell; the home tab's calendar
        // row opens CalendarReviewFragment.
        tap(learnFirst(2, System.currentTimeMillis()).binding.layoutCalendar)
        val calendar = screen as CalendarReviewFragment
        val today = java.util.Calendar.getInstance()
        tapDay(calendar.binding.calendarViewCalendar, today)
        val list = screen as CalendarWordListFragment
        settle { list.listAdapter.data.size == 2 }
        // Calendar field 1 is YEAR, 2 is MONTH (zero-based, hence + 1) and 5 is DAY_OF_MONTH, so a
        // day in the third month puts "-03-" in the title.
        assertEquals("%d-%02d-%02d".format(today.get(1), today.get(2) + 1, today.get(5)), list.binding.toolbar.title.toString())
        assertEquals(listOf("学生", "先生"), list.listAdapter.data.map { it.word })
        tap(list.binding.buttonReview)
        val review = review()
        assertEquals("需复习 2", review.binding.textReviewNum.text.toString())
        val word = chooseRight(review.binding.viewPager)
        settle { review.binding.textReviewNum.text.toString() == "需复习 1" }
        // Only bit 16384 of the answered word's review field is checked, which this calendar
        // review must set.
        assertEquals(16384, planWords().first { it.wordId == word.wordId }.review and 16384)
    }

    @Test
    fun oneSessionPreviewsRecitesReviewsListsGrowsThePlanAndLeavesTheCheckIn() = with(AppRun()) {
        // A preview word opens its dictionary entry; the book then becomes the plan.
        logIn()
        openPlanCreate(0, 0)
        val create = screen as RecitePlanCreateFragment
        tap(create.binding.buttonPreview)
        val words = screen as WordbookWordListFragment
        row(words.binding.recycler, 1)
        val entry = screen as com.zenlazo.learn.app.dict.detail.DictWordDetailFragment
        // The entry's word is awaited before it is compared, since currentWord is null until the
        // detail view has it.
        settle { entry.detailView.currentWord != null }
        assertEquals("先生", entry.detailView.currentWord?.word)
        // Two steps up go from the dictionary entry through the word list back to the plan create
        // screen, which confirmPlan needs on top.
        activity.runOnUiThread { nav.navigateUp(); nav.navigateUp() }
        settle()
        confirmPlan()
        val page = home()
        settle { page.binding.buttonRecite.text.toString() == "开始学习" }
        // Each recite keeps its first word, then a review type opens at one tap with its question.
        fun recite(first: String, next: String) {
            // Each call starts a recite from home, moves on one word and returns, so the first
            // word shown tells where the previous recite stopped.
            tap(page.binding.buttonRecite)
            settle { (screen as? WordReciteFragment)?.view != null }
            val recite = screen as WordReciteFragment
            settle { recite.binding.textWord.text.toString() == first }
            tap(recite.binding.buttonNext)
            settle { recite.binding.textWord.text.toString() == next }
            nav.popBackStack(R.id.mainFragment, false)
            settle()
        }
        recite("学生", "先生")
        tap(page.binding.layoutChineseXuanci)
        val review = review()
        // Only the first page's strategy class is checked, which must match the Chinese choice
        // mode tapped on home.
        assertEquals(ChineseXuanciStrategy::class, (review.binding.viewPager.adapter as WordReviewAdapter).data[0].reviewStrategy::class)
        assertEquals(false, review.binding.viewPager.findViewById<android.widget.TextView>(R.id.text_question).text.isNullOrBlank())
        nav.popBackStack(R.id.mainFragment, false)
        settle()
        // The second recite opens on 先生, the word on screen when the first one was left.
        recite("先生", "本")
        // After two recites the first two words have a startTime above 0 and the third does not.
        assertEquals(listOf(true, true, false), planWords().take(3).map { it.startTime > 0 })
        // A not-learned row opens its word's card.
        tap(page.binding.layoutWordList)
        settle { (screen as? WordListFragment)?.view != null }
        val notLearned = (screen as WordListFragment).childFragmentManager.fragments.filterIsInstance<WordNotLearnedListFragment>().single()
        // Page 1 of the list pager is the not-learned list; with 2 of the 8 words learned it must
        // reach 6 rows.
        activity.runOnUiThread { (screen as WordListFragment).binding.viewPager.currentItem = 1 }
        settle { notLearned.listAdapter.data.size == 6 && notLearned.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        tap(notLearned.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.viewListItem))
        val cards = screen as WordListCardFragment
        // The card screen opens at the tapped row: the first of the 6 not-learned words.
        settle { cards.binding.textReviewNum.text.toString() == "1/6" }
        nav.popBackStack(R.id.mainFragment, false)
        settle()
        // A shared book's words added to the plan are counted on the home tab.
        tap(page.binding.buttonPlanEdit)
        val edit = screen as RecitePlanEditFragment
        // Given the current plan's objectId, the share screen adds the shared book's words to that
        // plan, and the test then expects the home tab back rather than a plan create screen.
        activity.runOnUiThread { edit.navToBookShare(RecitePlanStore.loadPlan().objectId) }
        settle()
        val share = screen as ShareBookFragment
        share.binding.editSharebookId.setText("sharebook1")
        tap(share.binding.btnConfirm)
        // The total grows from 8 to 10 while the learned count stays at 2.
        settle { screen is MainFragment && page.binding.textNum.text.toString() == "2/10" }
        assertEquals("2/10", page.binding.textNum.text.toString())
        // A recite that learns the day's other three words, then answers their test round by its options, ends on the check-in.
        tap(page.binding.buttonRecite)
        settle { (screen as? WordReciteFragment)?.view != null }
        val recite = screen as WordReciteFragment
        settle { recite.binding.textWord.text.toString() == "本" }
        // Each Next shows either another word or, after the day's last new word, the test pager;
        // the wait accepts either.
        repeat(3) {
            val word = recite.binding.textWord.text.toString()
            tap(recite.binding.buttonNext)
            settle { recite.binding.textWord.text.toString() != word || recite.binding.viewPager.isShown }
        }
        // The day's five new words are all learned now: none left to learn, and the three from
        // this session to review.
        assertEquals("需新学 0\n需复习 3", recite.binding.textReviewNum.text.toString())
        val pager = recite.binding.viewPager
        repeat(3) {
            val at = pager.currentItem
            chooseRight(pager)
            // Each answer must move the pager on, or leave the recite screen once the last page is
            // answered.
            settle { screen !== recite || pager.currentItem != at }
        }
        val punch = screen as PunchFragment
        // The check-in screen is left by its arrow.
        tap(punch.binding.punchLayoutToolbar.children.first { it is android.widget.ImageButton })
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }

    @Test
    fun theReviewTypesSwitchedOnInTheSettingsMakeUpTheMultiTest() = with(AppRun()) {
        createPlan()
        learnFirst(2)
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById(R.id.nav_main_mine))
        // The mine tab's page has tag "f3"; its view must exist before its settings row is tapped.
        settle { main.childFragmentManager.findFragmentByTag("f3")?.view != null }
        tap((main.childFragmentManager.findFragmentByTag("f3") as MineFragment).binding.mineTxtSetting)
        click(R.id.setting_layout_word_review_type)
        val sheet = ShadowDialog.getLatestDialog() as WordReviewTypeSettingSheet
        listOf(sheet.binding.switchEnglishXuanyi, sheet.binding.switchChineseXuanci, sheet.binding.switchVoiceXuanyi,
            sheet.binding.switchWordSpell).forEach { tap(it) }
        activity.runOnUiThread { sheet.dismiss() }
        click(R.id.setting_layout_review_ratio)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.radio_ratio_3))
        // Both values are read straight from the "shared_file_config_all_2" preferences; mode 0 is
        // Context.MODE_PRIVATE.
        val settings = activity.getSharedPreferences("shared_file_config_all_2", 0)
        // 512 is the same bit the spelling review sets on a word, and radio_ratio_3 stores 3.
        assertEquals(512 to 3, settings.getInt("key_word_review_type", 0) to settings.getInt("key_review_ratio", 0))
        // The multi-test asks each word in a type switched on: here only spelling.
        nav.popBackStack(R.id.mainFragment, false)
        settle()
        tap(home().binding.layoutTest)
        val review = review()
        val pages = (review.binding.viewPager.adapter as WordReviewAdapter).data
        // One page per learned word, both spelling, as spelling is the only type left on.
        assertEquals(listOf(WordSpellStrategy::class, WordSpellStrategy::class), pages.map { it.reviewStrategy::class })
    }

    @Test
    fun theReviewRatioCapsTodaysReviewWordsAtThatManyTimesTheDailyCount() = with(AppRun()) {
        createPlan()
        val settings = activity.getSharedPreferences("shared_file_config_all_2", 0)
        // commit() writes the ratio at once, before learnFirst's refresh reads it.
        settings.edit().putInt("key_review_ratio", 1).commit()
        // 7 words due, 5 new words a day: ratio 1 reviews 5 of them, 100 (不限) all 7.
        val page = learnFirst(7)
        // The cap is ratio × daily count = 1 × 5 = 5, below the 7 due, so 5 shows.
        assertEquals("5", page.binding.textReviewNum.text.toString())
        settings.edit().putInt("key_review_ratio", 100).commit()
        activity.runOnUiThread { page.refresh() }
        // With 100 the cap is 500, above the 7 due, so all 7 show.
        settle { page.binding.textReviewNum.text.toString() == "7" }
        assertEquals("7", page.binding.textReviewNum.text.toString())
    }

    @Test
    fun aWordPutTogetherFromItsPiecesFinishesTheCombineReview() = with(AppRun()) {
        createPlan()
        tap(learnFirst(2).binding.layoutWordCombine)
        val review = review()
        val spell = review.binding.viewPager.findViewById<KanaSpellView>(R.id.spell_view)
        val word = (review.binding.viewPager.adapter as WordReviewAdapter).data[0].word
        // The spell view is built for the first page's word, from its dWord text.
        assertEquals(word.dWord!!.word, spell.word)
        // Each character taps a visible piece not yet selected, so a character that occurs twice
        // uses two different pieces.
        word.dWord!!.word.forEach { c -> tap(spell.textViews.first { it.isVisible && !it.isSelected && it.text.toString() == c.toString() }) }
        settle { review.binding.textReviewNum.text.toString() == "需复习 1" }
        // Finishing the word drops the count to 1 and must set bit 256 on it.
        assertEquals(256, planWords().first { it.wordId == word.wordId }.review and 256)
    }

    @Test
    fun theErrorListReviewsOnlyTheWordsAnsweredWrong() = with(AppRun()) {
        createPlan()
        // home() lets the plan load before the first word's errorTimes is written.
        home()
        runBlocking { AppDatabase.getInstance().wordDao2().updateList(planWords().take(1).onEach { it.errorTimes = 1 }) }
        // learnFirst reads the words again, so the errorTimes of 1 is kept when startTime is
        // written.
        tap(learnFirst(2).binding.layoutWordList)
        settle { (screen as? WordListFragment)?.view != null }
        val errors = (screen as WordListFragment).childFragmentManager.fragments.filterIsInstance<WordErrorListFragment>().single()
        // Page 3 of the list pager is the error list.
        activity.runOnUiThread { (screen as WordListFragment).binding.viewPager.currentItem = 3 }
        settle { errors.listAdapter.data.size == 1 }
        tap(errors.binding.buttonReview)
        val review = review()
        assertEquals("需复习 1", review.binding.textReviewNum.text.toString())
        // Only 学生 was marked wrong, so it is the one word reviewed.
        assertEquals("学生", chooseRight(review.binding.viewPager).word)
        settle { planWords()[0].review and 8192 == 8192 }
        // Bit 8192 is set on the reviewed word only; the second word keeps 0.
        assertEquals(listOf(8192, 0), planWords().take(2).map { it.review and 8192 })
    }

    @Test
    fun aPlanMadeFromTheLibraryIsWhatTheHomeTabStudies() = with(AppRun()) {
        logIn()
        openPlanCreate(0, 0)
        val create = screen as RecitePlanCreateFragment
        assertEquals("N5 入门词汇", create.binding.textName.text.toString())
        // 8 words at 5 a day need ceil(8 / 5) = 2 days.
        assertEquals("每日5词，剩余2天", create.binding.textDaily.text.toString())
        // The plan gets a name of its own on the name screen.
        tap(create.binding.textName)
        val name = screen as RecitePlanCreateNameEditFragment
        // An empty name is refused with a toast, and the name screen stays.
        name.binding.editNickname.setText("")
        tap(name.binding.btnSave)
        assertEquals("请输入新计划名", toast())
        name.binding.editNickname.setText("我的N5")
        tap(name.binding.btnSave)
        // A valid name returns to the same create screen object.
        settle { screen === create }
        assertEquals("我的N5", create.binding.textName.text.toString())
        confirmPlan()
        val page = home()
        settle { page.binding.buttonRecite.text.toString() == "开始学习" }
        assertEquals("我的N5", page.binding.textName.text.toString())
        // textReciteNum shows the daily count 5 and textNum learned/total, 0/8.
        assertEquals("5", page.binding.textReciteNum.text.toString())
        assertEquals("0/8", page.binding.textNum.text.toString())
    }

    @Test
    fun recitingANewWordKeepsItsStudyStateAndShowsTheNext() = with(AppRun()) {
        createPlan()
        val page = home()
        settle { page.binding.buttonRecite.text.toString() == "开始学习" }
        tap(page.binding.buttonRecite)
        settle { (screen as? WordReciteFragment)?.view != null }
        val recite = screen as WordReciteFragment
        settle { recite.binding.textWord.text.toString() == "学生" }
        // Before any Next there are 5 new and 0 to review; after one, the learned word moves to
        // review, giving 4 and 1.
        assertEquals("需新学 5\n需复习 0", recite.binding.textReviewNum.text.toString())
        tap(recite.binding.buttonNext)
        settle { recite.binding.textWord.text.toString() == "先生" }
        assertEquals("需新学 4\n需复习 1", recite.binding.textReviewNum.text.toString())
        // The word just learnt opens its detail page.
        tap(recite.binding.textLastWord)
        val detail = screen as WordDetailFragment
        settle { detail.view != null }
        assertEquals(R.id.wordDetailFragment, nav.currentDestination?.id)
        // Only the first word has a startTime; showing the second does not mark it.
        assertEquals(listOf(true, false), planWords().take(2).map { it.startTime > 0 })
    }

    @Test
    fun aWordRememberedInTheCheckReviewLeavesTheCheckArea() = with(AppRun()) {
        createPlan()
        val page = learnFirst(2)
        // The check count starts at 0 of the 2 learned words.
        assertEquals("0/2", page.binding.textWordCheckNum.text.toString())
        tap(page.binding.layoutWordCheck)
        settle { (screen as? WordReviewFragment)?.view != null }
        val review = screen as WordReviewFragment
        assertEquals("需复习 2", review.binding.textReviewNum.text.toString())
        tap(review.binding.viewPager.findViewById(R.id.button_remember))
        settle { review.binding.textReviewNum.text.toString() == "需复习 1" }
        // Remembering sets bit 4096 on the first word only.
        assertEquals(listOf(4096, 0), planWords().take(2).map { it.review and 4096 })
    }

    @Test
    fun aWrongMeaningCountsAsAnErrorAndTheRightOneFinishesTheChoiceReview() = with(AppRun()) {
        createPlan()
        val page = learnFirst(2)
        tap(page.binding.layoutEnglishXuanyi)
        settle { (screen as? WordReviewFragment)?.view != null }
        val review = screen as WordReviewFragment
        val panel = review.binding.viewPager.findViewById<WordChoicePanelView>(R.id.choice_view)
        val word = panel.review!!.word
        val options = listOf(R.id.button_option_a, R.id.button_option_b, R.id.button_option_c, R.id.button_option_d)
        val right = panel.choices!!.indexOfFirst { it.startsWith(word.wordId + "$") }
        // (right + 1) % 4 is always another of the four options: for right = 3 it is 0, button A.
        tap(panel.findViewById(options[(right + 1) % 4]))
        // A wrong pick raises errorTimes to 1 and, as the next check shows, opens
        // wordDetailFragment.
        settle { planWords().first { it.wordId == word.wordId }.errorTimes == 1 }
        // A wrong pick opens the detail of the word picked.
        assertEquals(R.id.wordDetailFragment, nav.currentDestination?.id)
        activity.runOnUiThread { nav.navigateUp() }
        settle()
        // Back on the review, the same panel is now answered right.
        tap(panel.findViewById(options[right]))
        settle { review.binding.textReviewNum.text.toString() == "需复习 1" }
        val saved = planWords().first { it.wordId == word.wordId }
        // errorTimes stays at 1 after the right answer, and bit 8 is set.
        assertEquals(1 to 8, saved.errorTimes to (saved.review and 8))
    }

    @Test
    fun aWordSpeltRightFinishesTheSpellingReview() = with(AppRun()) {
        createPlan()
        tap(learnFirst(2).binding.layoutWordSpell)
        settle { (screen as? WordReviewFragment)?.view != null }
        val review = screen as WordReviewFragment
        val field = review.binding.viewPager.findViewById<android.widget.EditText>(R.id.edit_word)
        val word = (review.binding.viewPager.adapter as WordReviewAdapter).data[0].word
        // A partial entry, the first character only, must not finish the page: the count stays at
        // 2.
        field.setText(word.word!!.take(1))
        assertEquals("需复习 2", review.binding.textReviewNum.text.toString())
        field.setText(word.word)
        settle { review.binding.textReviewNum.text.toString() == "需复习 1" }
        // The full word finishes the page and sets bit 512.
        assertEquals(512, planWords().first { it.wordId == word.wordId }.review and 512)
    }

    @Test
    fun theLoadingDialogClosesHomeAndTheBlankSpellModeAsksForTheWord() = with(AppRun()) {
        createPlan()
        val page = learnFirst(2)
        tap(page.binding.layoutBlankSpell)
        // The first tap shows a WordDetailLoadingDialog as the screen; closing it returns to
        // mainFragment with no review.
        tap((screen as WordDetailLoadingDialog).binding.imageClose)
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
        tap(page.binding.layoutBlankSpell)
        // The second tap goes through to the review, whose pages all use BlankSpellStrategy, one
        // per learned word.
        val pages = (review().binding.viewPager.adapter as WordReviewAdapter).data
        assertEquals(listOf(BlankSpellStrategy::class, BlankSpellStrategy::class), pages.map { it.reviewStrategy::class })
    }

    @Test
    fun theWordListsSplitThePlanIntoLearnedAndNotLearned() = with(AppRun()) {
        createPlan()
        home()
        // the first word was once answered wrong
        runBlocking { AppDatabase.getInstance().wordDao2().updateList(planWords().take(1).onEach { it.errorTimes = 1 }) }
        tap(learnFirst(2).binding.layoutWordList)
        settle { (screen as? WordListFragment)?.view != null }
        val pages = (screen as WordListFragment).childFragmentManager.fragments
        val learned = pages.filterIsInstance<WordLearnedListFragment>().single()
        val notLearned = pages.filterIsInstance<WordNotLearnedListFragment>().single()
        // The learned page holds the two words with a startTime, in plan order.
        settle { learned.listAdapter.data.size == 2 }
        assertEquals(listOf("学生", "先生"), learned.listAdapter.data.map { it.word })
        // The list settings sheet shows the meanings on every row.
        tap((screen as WordListFragment).binding.imageSetting)
        val sheet = ShadowDialog.getLatestDialog() as WordListSettingSheet
        // isChecked is set on the UI thread; every learned row must then show its meaning
        // (showInter).
        activity.runOnUiThread { sheet.binding.switchInter.isChecked = true }
        settle { learned.listAdapter.data.all { it.showInter } }
        assertEquals(listOf(true, true), learned.listAdapter.data.map { it.showInter })
        activity.runOnUiThread { sheet.dismiss() }
        // a page loads when it is first shown (its tab title)
        activity.runOnUiThread { (screen as WordListFragment).binding.viewPager.currentItem = 1 }
        // Not learned: 8 - 2 = 6 words.
        settle { notLearned.listAdapter.data.size == 6 }
        val errors = pages.filterIsInstance<WordErrorListFragment>().single()
        activity.runOnUiThread { (screen as WordListFragment).binding.viewPager.currentItem = 3 }
        settle { errors.listAdapter.data.size == 1 }
        assertEquals("学生", errors.listAdapter.data[0].word)
        // The first not-learned word is the third in plan order, 本.
        assertEquals("本", notLearned.listAdapter.data[0].word)
        // A learned word opens the list's cards at that word.
        activity.runOnUiThread { (screen as WordListFragment).binding.viewPager.currentItem = 0 }
        settle { learned.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        tap(learned.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.viewListItem))
        val cards = screen as WordListCardFragment
        // The card pager holds the 2 learned words and opens at the first.
        settle { cards.binding.viewPager.data.size == 2 && cards.binding.textReviewNum.text.toString() == "1/2" }
        assertEquals("1/2", cards.binding.textReviewNum.text.toString())
    }

    @Test
    fun aSharedBookBecomesAPlanThenPlansAreSwitchedAndDeleted() = with(AppRun()) {
        createPlan()
        tap(home().binding.buttonPlanList)
        val plans = screen as RecitePlanFragment
        // The list starts with the one plan createPlan made.
        settle { plans.listAdapter.data.size == 1 }
        // The add button's balloon offers "from a user's share".
        activity.runOnUiThread { plans.navToBookShare() }
        settle()
        val share = screen as ShareBookFragment
        // Its share-centre link opens the book-sharing page.
        tap(share.binding.textShareCenter)
        assertEquals("词书分享", (screen as FeedbackFragment).binding.webToolbar.title.toString())
        activity.runOnUiThread { nav.navigateUp() }
        settle()
        // IDs must be 10 characters long: "Book1" has 5 and is refused with a toast.
        share.binding.editSharebookId.setText("Book1")
        tap(share.binding.btnConfirm)
        assertEquals("词书ID长度是10个字符，请重新输入", toast())
        // A 10-character ID the server does not know gives the not-found toast, awaited with
        // settle rather than read at once.
        share.binding.editSharebookId.setText("nobook0000")
        tap(share.binding.btnConfirm)
        settle { toast() == "没有找到该词书" }
        // sharebook1 exists and has 4 words, shown on the plan create screen.
        share.binding.editSharebookId.setText("sharebook1")
        tap(share.binding.btnConfirm)
        settle { screen is RecitePlanCreateFragment }
        assertEquals("4词", (screen as RecitePlanCreateFragment).binding.textWordNum.text.toString())
        tap((screen as RecitePlanCreateFragment).binding.buttonConfirm)
        // Confirming returns to the plan list, which is then left for home.
        settle { nav.currentDestination?.id == R.id.recitePlanFragment }
        // The new plan is the one learnt; the plan list (loaded once per view) is opened again from the home tab.
        nav.popBackStack(R.id.mainFragment, false)
        settle()
        val page = home()
        settle { page.binding.textName.text.toString() == "同事分享的动词" }
        // The plan list loads once per view, so each call taps the home button anew and waits for
        // both plans.
        fun openPlans() = tap(page.binding.buttonPlanList).let { screen as RecitePlanFragment }.also { p ->
            settle { p.listAdapter.data.size == 2 }
        }
        var list = openPlans()
        // The shared-book plan is the one being learnt.
        assertEquals(listOf("N5 入门词汇" to false, "同事分享的动词" to true), list.listAdapter.data.map { it.name to it.learning })
        // Row i is scrolled into view first, so its holder exists before its delete button is
        // tapped.
        fun delete(i: Int) = list.binding.recycler.scrollToPosition(i).also { settle { list.binding.recycler.findViewHolderForAdapterPosition(i) != null } }
            .let { tap(list.binding.recycler.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.button_delete)) }
        delete(1)
        // Deleting the plan being learnt is refused.
        assertEquals("正在学习的计划无法删除", toast())
        // Switching back to the first plan returns to the home tab, which studies it again.
        row(list.binding.recycler, 0)
        // Choosing plan 0 asks for confirmation; after it, the home tab shows that plan's name.
        confirm()
        settle { page.binding.textName.text.toString() == "N5 入门词汇" }
        list = openPlans()
        // Row 1 is now the plan not being learnt, so its deletion goes through after confirmation
        // and leaves one plan locally and on the server.
        delete(1)
        confirm()
        settle { list.listAdapter.data.size == 1 }
        assertEquals(listOf("N5 入门词汇"), server.word.plans[AccountHelper.getUserId()]!!.map { it["name"] })
    }

    @Test
    fun thePlanIsRenamedFromItsEditScreen() = with(AppRun()) {
        createPlan()
        val page = home()
        settle { page.binding.buttonRecite.text.toString() == "开始学习" }
        tap(page.binding.buttonPlanEdit)
        val edit = screen as RecitePlanEditFragment
        assertEquals("0/8", edit.binding.textWordNum.text.toString())
        tap(edit.binding.buttonConfirm)
        // Confirming an unchanged plan is refused with a toast.
        assertEquals("计划未修改", toast())
        tap(edit.binding.textName)
        val rename = screen as RecitePlanNameEditFragment
        tap(rename.binding.btnSave)
        // Saving the same name is refused too.
        assertEquals("计划名未修改", toast())
        rename.binding.editNickname.setText("N5 词汇")
        tap(rename.binding.btnSave)
        // A space is none of Chinese, English letters or digits, so "N5 词汇" is refused.
        assertEquals("计划名仅支持中文、英文和数字", toast())
        rename.binding.editNickname.setText("日语入门")
        tap(rename.binding.btnSave)
        settle { screen === edit && edit.binding.textName.text.toString() == "日语入门" }
        // The accepted name reaches plan 0 on the server.
        assertEquals("日语入门", server.word.plans[AccountHelper.getUserId()]!![0]["name"])
    }

    @Test
    fun anEditedPlanGetsAPickedCoverAndAnotherDailyCount() = with(AppRun()) {
        createPlan()
        val page = home()
        settle { page.binding.buttonRecite.text.toString() == "开始学习" }
        tap(page.binding.buttonPlanEdit)
        val edit = screen as RecitePlanEditFragment
        // A temporary PNG file of three bytes is set as the picker's pending result before the
        // cover is tapped.
        val picture = java.io.File.createTempFile("cover", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        com.luck.picture.lib.basic.PictureSelector.pendingResult =
            arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = picture.path })
        tap(edit.binding.imageCover)
        confirm()
        // The wait ends once plan 0 on the server has a non-empty cover value.
        settle { server.word.plans[AccountHelper.getUserId()]!![0]["cover"].toString().isNotEmpty() }
        // The wheel (5 or 8 a day for 8 words) dragged up one row.
        val wheel = edit.binding.wheelPlan
        val start = android.os.SystemClock.uptimeMillis()
        // Dragging from y = 200 to 140 moves the wheel up one row, from 5 to 8 a day.
        listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 140f).forEach { (action, y) ->
            wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, action, wheel.width / 2f, y, 0))
        }
        settle()
        // 8 words at 8 a day leave 1 day.
        assertEquals("每日8词，剩余1天", edit.binding.textDaily.text.toString())
        tap(edit.binding.buttonConfirm)
        settle { nav.currentDestination?.id == R.id.mainFragment }
        assertEquals(8, server.word.plans[AccountHelper.getUserId()]!![0]["dailyWordNum"])
    }

    @Test
    fun aPlanIsLearntAllAtOnceThenReset() = with(AppRun()) {
        createPlan()
        val page = home()
        settle { page.binding.buttonRecite.text.toString() == "开始学习" }
        tap(page.binding.buttonPlanEdit)
        val edit = screen as RecitePlanEditFragment
        tap(edit.binding.textPlanReciteAll)
        confirm()
        // Reads plan 0's word records from the server each time it is called.
        val words = { server.word.plans[AccountHelper.getUserId()]!![0]["words"] as List<Map<String, Any?>> }
        // After reciting all, every word record must have a startTime other than 0.
        settle { words().all { it["startTime"] != 0L } }
        // The local plan store must also count all 8 words recited.
        settle { RecitePlanStore.loadPlan().totalRecitedNum == 8 }
        tap(edit.binding.buttonReset)
        confirm()
        settle { nav.currentDestination?.id == R.id.mainFragment }
        // The reset puts every startTime back to 0.
        assertEquals(List(8) { 0L }, words().map { it["startTime"] })
    }

    @Test
    fun aMembersBookSendsOthersToPayAndABookPreviewsItsWords() = with(AppRun()) {
        logIn()
        openPlanCreate(0, 2)
        // Book 2 of the first category is a members' book, so billing opens instead of the plan
        // create screen.
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        activity.runOnUiThread { nav.navigateUp() }
        settle()
        // Back on the book list, book 0 opens the create screen.
        row((screen as WordbookFragment).binding.recycler, 0)
        tap((screen as RecitePlanCreateFragment).binding.buttonPreview)
        val words = screen as WordbookWordListFragment
        // The preview lists all 8 words of the book, in plan order.
        settle { words.listAdapter.data.size == 8 }
        assertEquals(listOf("学生", "先生"), words.listAdapter.data.take(2).map { it.word })
        // A word opens the dictionary's detail page.
        row(words.binding.recycler, 1)
        assertEquals(R.id.dictWordDetailFragment, nav.currentDestination?.id)
    }

    @Test
    fun aMemoryCardTurnedPastIsReviewed() = with(AppRun()) {
        createPlan()
        tap(learnFirst(3).binding.layoutCard)
        settle { (screen as? WordCardFragment)?.view != null }
        val card = screen as WordCardFragment
        // 3 learned words give 3 cards.
        settle { card.binding.viewPager.data.size == 3 }
        assertEquals("需复习 3", card.binding.textReviewNum.text.toString())
        // (turning to the last card starts the area's next round)
        activity.runOnUiThread { card.binding.viewPager.setCurrentItem(1, false) }
        // Turning from card 0 to card 1 reviews card 0: the count goes from 3 to 2, and bit 1 is
        // set on the first word only.
        settle { card.binding.textReviewNum.text.toString() == "需复习 2" }
        settle { planWords()[0].review and 1 == 1 }
        assertEquals(listOf(1, 0, 0), planWords().take(3).map { it.review and 1 })
    }

    @Test
    fun theQuickListeningReviewPlaysEachWordAndMovesOn() = with(AppRun()) {
        clipsPlayFor(300)
        createPlan()
        tap(learnFirst(2).binding.layoutQuick)
        settle { (screen as? WordQuickVoiceFragment)?.view != null }
        val quick = screen as WordQuickVoiceFragment
        settle { quick.binding.textWord.text.toString() == "学生" }
        assertEquals("需复习 2", quick.binding.textReviewNum.text.toString())
        // The word heard, the review goes on to the next one.
        settle { quick.binding.textWord.text.toString() == "先生" }
        assertEquals("需复习 1", quick.binding.textReviewNum.text.toString())
        // Bit 2 is set on the first word only.
        assertEquals(listOf(2, 0), planWords().take(2).map { it.review and 2 })
        // Leaving the screen stops its observers of the app-wide player.
        nav.popBackStack(R.id.mainFragment, false)
        settle()
    }
}

/**
 * Check-in tests, built on the same AppRun helpers as WordTest.
 */
@RunWith(RobolectricTestRunner::class)
class PunchTest {

    @Test
    fun checkingInFromTheHomeTabCountsTheDayAndMarksTheCalendar() = with(AppRun()) {
        createPlan()
        val page = home()
        settle { page.binding.buttonRecite.text.toString() == "开始学习" }
        tap(page.binding.buttonPunch)
        val punch = screen as PunchFragment
        // Checking in opens PunchFragment, which must count 1 day, mark 1 calendar day and send 1
        // punch to the server.
        settle { punch.binding.punchTxtPunchDays.text.toString() == "1" }
        settle { punch.viewModel.schemeMap.size == 1 }
        assertEquals(1, punch.viewModel.schemeMap.size)
        assertEquals(1, server.word.punches[AccountHelper.getUserId()]!!.size)
    }

    @Test
    fun makeUpCardsAreClaimedByMembersOnly() = with(AppRun()) {
        logIn()
        go(R.id.punchCalendarFragment)
        val calendar = screen as PunchCalendarFragment
        // The card count below is read only after punchCardInfo has loaded.
        settle { calendar.viewModel.punchCardInfo != null }
        assertEquals("0", calendar.binding.calendarTxtPunchCard.text.toString())
        // The claim link is a ClickableSpan inside this view's Spanned text, so it is clicked
        // through the span rather than the view.
        val text = calendar.binding.calendarTxtPunchCardGet.text as Spanned
        // Each claim waits 510 ms of real time, then calls the single span's onClick directly and
        // settles.
        fun claim() = Thread.sleep(510).also {
            text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(calendar.binding.calendarTxtPunchCardGet)
            settle()
        }
        // Without a card no past day is checked in.
        tapDay(calendar.binding.calendarViewCalendar, java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -1) })
        assertEquals("补签卡数量不足", toast())
        claim()
        // A claim without membership is refused.
        assertEquals("会员才可以每30天领取1张补签卡", toast())
        server.accounts.setVip(AccountHelper.getUserId(), true)
        // The account is made a member on the server, then userInfoUpdate refreshes it here until
        // isVip() is true.
        AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
        claim()
        // The claim asks for confirmation, after which the card count becomes 1.
        confirm()
        settle { calendar.binding.calendarTxtPunchCard.text.toString() == "1" }
        assertEquals("领取成功", toast())
        // A member claims one card in 30 days.
        claim()
        // A second claim within 30 days is refused, with the days left.
        assertEquals("会员每30天可以领取一张，还剩30天", toast())
        // The card checks in a past day.
        tapDay(calendar.binding.calendarViewCalendar, java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -1) })
        // Using the card asks for confirmation; it then drops back to 0, and one day is counted,
        // sent and marked.
        confirm()
        settle { calendar.binding.calendarTxtPunchCard.text.toString() == "0" }
        assertEquals("1", calendar.binding.calendarTxtPunchDays.text.toString())
        assertEquals(1, server.word.punches[AccountHelper.getUserId()]!!.size)
        assertEquals(1, calendar.viewModel.schemeMap.size)
    }
}
