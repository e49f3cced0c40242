/*
 * Runs the kana screens end to end under Robolectric. Each test seeds the kana table through
 * seedKana and signs in or stays a guest through AppRun. It then walks from the main screen's
 * Explore tab into a kana screen, taps views, and waits with settle until the asynchronous UI
 * shows the expected text. Finally it checks the views, the rows read back through stored, and the
 * shared preferences the screens wrote. Rows must be seeded before the kana home opens so its
 * counters reflect them. holdingDiskIO swaps the architecture components' task executor so a test
 * can act while a reload is still running.
 */
package com.zenlazo.learn

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.kana.KanaFragment
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.card.KanaCardFragment
import com.zenlazo.learn.app.kana.card.KanaCardSettingSheet
import com.zenlazo.learn.app.kana.detail.KanaDetailFragment
import com.zenlazo.learn.app.kana.recite.KanaReciteFragment
import com.zenlazo.learn.app.kana.review.KanaReviewPagerAdapter
import com.zenlazo.learn.app.kana.setting.KanaSettingSheet
import com.zenlazo.learn.app.phonics.PhonicsChartFragment
import com.zenlazo.learn.app.phonics.PhonicsChartVowelFragment
import com.zenlazo.learn.app.phonics.PhonicsChartConsonantFragment
import com.zenlazo.learn.app.phonics.PhonicsChartBatchimFragment
import org.robolectric.shadows.ShadowDialog
import app.player.PlayerManager
import com.zenlazo.learn.app.kana.quick.KanaQuickSettingSheet
import com.zenlazo.learn.app.kana.quick.KanaQuickVoiceFragment
import com.zenlazo.learn.app.kana.list.KanaListFragment
import com.zenlazo.learn.app.kana.plan.KanaPlanEditFragment
import com.zenlazo.learn.app.kana.review.KanaReviewFragment
import com.zenlazo.learn.app.kana.transform.KanaTransformFragment
import com.zenlazo.learn.common.ext.sp
import dates.todayStartTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The four answer-button ids on a choice review page; a page's text views are filtered by these
 * ids to find its options.
 */
private val OPTIONS = listOf(R.id.button_option_a, R.id.button_option_b, R.id.button_option_c, R.id.button_option_d)

/** The kana screens, opened from Explore's kana tile, on the app's kana table. */
@RunWith(RobolectricTestRunner::class)
class KanaTest {

    /** Clips play for 0.3 s (the clips are plain tones under src/main/assets/sound). */
    @Before
    fun clipsPlay() = clipsPlayFor(300)

    /** The test's own kana rows: two learned before today (k1, k2; k2 answered wrong once), two not learned. */
    private fun seedKana(learned: Int = 2, before: Long = todayStartTime() - 86_400_000L) = runBlocking {
        // Gives the rows objectIds k1 to k4 and sets startTime to before on the first learned
        // rows. With learned = 2, k1 and k2 get a start one day (86 400 000 ms) before today's
        // start, so they count as learned earlier; with learned = 0 all four keep the start time
        // they were built with, which reciteLearnsTodaysNewKanaOneByOne expects to be 0.
        val rows = listOf(
            Kana(1, "あ", "ア", "a", 0, "", "安;阿", "あ-さ,朝;あ-い,愛"),
            Kana(2, "い", "イ", "i", 0, "", "以;伊", "い-え,家"),
            Kana(3, "う", "ウ", "u", 0, "", "宇;宇", "う-み,海"),
            Kana(4, "え", "エ", "e", 0, "", "衣;江", "え-き,駅"),
        ).onEachIndexed { i, k -> k.objectId = "k${i + 1}"; if (i < learned) k.startTime = before }
        // k2's single error is what the error page lists and what
        // choiceReviewCountsWrongAndRightAnswers compares against when k2 is answered wrong.
        rows[1].errorTimes = 1
        // the database outlives a test (the app holds it statically): start from an empty table
        withContext(Dispatchers.IO) { AppDatabase.getInstance().clearAllTables() }
        // Inserted only after the table is cleared, so every test sees exactly these four rows.
        AppDatabase.getInstance().kanaDao().insertAll(ArrayList(rows))
    }

    // Reads the whole table and picks the row by objectId; first throws if no row has that id.
    private fun stored(id: String) = runBlocking { AppDatabase.getInstance().kanaDao().getAll().first { it.objectId == id } }

    /** Opens Explore's tile [tile] from the main screen. */
    private fun AppRun.openTile(tile: Int) {
        // The cast means this helper must start from the main screen, which is why tests pop back
        // to mainFragment before reopening.
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById(R.id.nav_main_tool))
        // "f2" is the tag of the fragment the tool tab shows; its view must exist before the tile
        // can be found in it.
        settle { main.childFragmentManager.findFragmentByTag("f2")?.view != null }
        val explore = main.childFragmentManager.findFragmentByTag("f2") as ExploreFragment
        tap(explore.requireView().findViewById(tile))
    }

    /** Opens the kana home and waits for its counters. */
    private fun AppRun.openKana(): KanaFragment {
        openTile(R.id.layout_kana)
        // The counter text fills in asynchronously, so an empty textNum means the home hasn't
        // loaded yet.
        settle { (screen as? KanaFragment)?.binding?.textNum?.text?.isNotEmpty() == true }
        return screen as KanaFragment
    }

    // Assumes the default seed: the home is ready once it shows 2 learned of 4 rows for the
    // signed-in user.
    private fun AppRun.loggedInKana(): KanaFragment {
        logIn()
        return openKana().also { k -> settle { k.binding.textNum.text.toString() == "2/4" } }
    }

    /** Waits for the screen of type [T] on top. */
    private inline fun <reified T> AppRun.on(): T = settle { screen is T && screen.view != null }.let { screen as T }

    /** The visible page of a review pager. */
    /** The kana list opened from the kana home: its five status pages, in order. */
    private fun AppRun.kanaListPages(k: KanaFragment): List<androidx.fragment.app.Fragment> {
        // The chart area opens the list; its pager builds one child fragment per status page, five
        // in all.
        tap(k.binding.layoutChart)
        val list = on<KanaListFragment>()
        settle { list.childFragmentManager.fragments.size == 5 }
        // the tab strip shows the five titles
        assertEquals(listOf("已学", "未学", "简单", "收藏", "错次"), list.binding.magicIndicator.texts().map { it.text.toString() })
        // Child fragments are ordered by tag, so indexes 0 to 4 follow the tab titles asserted
        // just above.
        return list.childFragmentManager.fragments.sortedBy { it.tag }
    }

    // A ViewPager scrolls its children side by side, so the visible page is the child whose left
    // edge equals scrollX; first throws if none lines up.
    private fun ViewPager.page(): View = (0 until childCount).map { getChildAt(it) }.first { it.left == scrollX }

    // Collects TextViews depth first. A TextView, Buttons included, is returned as a leaf without
    // looking inside; any other non-group view adds nothing.
    private fun View.texts(): List<TextView> =
        if (this is TextView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()

    @Test
    fun kanaHomeShowsPlanProgressAndCountersAndSendsGuestsToLogin() = with(AppRun()) {
        seedKana()
        val guest = openKana()
        assertEquals("0/104", guest.binding.textNum.text.toString())
        tap(guest.binding.buttonRecite)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // Back to the main screen so openKana's cast to MainFragment holds after logging in.
        nav.popBackStack(R.id.mainFragment, false); settle()
        val k = loggedInKana()
        // With two of four learned, the home shows 50 percent progress and two kana to recite and
        // to review. Both mode counters read 0 done of 2.
        assertEquals("每日5个，剩余1天", k.binding.textPlan.text.toString())
        assertEquals(50, k.binding.progressBar.progress)
        assertEquals("2", k.binding.textReciteNum.text.toString())
        assertEquals("2", k.binding.textReviewNum.text.toString())
        assertEquals("0/2", k.binding.textVoiceChoiceHiraNum.text.toString())
        assertEquals("0/2", k.binding.textRomajiHwrKataNum.text.toString())
    }

    @Test
    fun kanaListShowsTheFiveStatusPagesAndKeepsCollectAndEasyMarks() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        val pages = kanaListPages(k)
        fun count(i: Int) = pages[i].requireView().findViewById<TextView>(R.id.textNum).text.toString()
        // The seed gives learned 2 (k1, k2), unlearned 2 (k3, k4) and error 1 (k2); the easy and
        // collect pages show no count text while empty.
        assertEquals(listOf("五十音数：2", "五十音数：2", "", "", "五十音数：1"), (0..4).map { count(it) })
        // On the learned page: collect あ, then mark it easy (the first time the app asks first).
        fun learnedRow(id: Int) = pages[0].requireView().findViewById<RecyclerView>(R.id.recycler)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)
        // The first learned row is あ (k1); its collect icon adds it to the collect page.
        tap(learnedRow(R.id.ivCollection))
        settle { count(3) == "五十音数：1" }
        assertEquals(1, stored("k1").collect)
        // Marking easy asks for confirmation the first time, hence confirm before waiting on the
        // easy page.
        tap(learnedRow(R.id.btnMinus))
        confirm()
        settle { count(2) == "五十音数：1" }
        // Marking k1 easy takes it off the learned page, so learned, easy and collect each hold
        // one kana.
        assertEquals(listOf("五十音数：1", "五十音数：1", "五十音数：1"), listOf(0, 2, 3).map { count(it) })
        assertEquals(1, stored("k1").easy)
        // The collect page (opened by its tab) reviews the collected kana once.
        val list = screen as KanaListFragment
        // The collect tab is selected first so its page is the one on screen when its review
        // button is tapped.
        tap(list.binding.magicIndicator.texts().first { it.text.toString() == "收藏" })
        tap(pages[3].requireView().findViewById(R.id.buttonReview))
        val collected = on<KanaReviewFragment>()
        settle { collected.binding.viewPager.childCount > 0 }
        // The review pager's list holds only the collected kana.
        assertEquals(listOf("k1"), (collected.binding.viewPager.adapter as KanaReviewPagerAdapter).kanaReviewList.map { it.kana.objectId })
        // Back on the list, the error tab is selected the same way before its review button is
        // tapped.
        nav.navigateUp(); settle { screen is KanaListFragment }
        tap(list.binding.magicIndicator.texts().first { it.text.toString() == "错次" })
        // The error page reviews the kana answered wrong.
        tap(pages[4].requireView().findViewById(R.id.buttonReview))
        val review = on<KanaReviewFragment>()
        settle { review.binding.viewPager.childCount > 0 }
        // Only k2, the seeded row with an error, is reviewed.
        assertEquals(listOf("k2"), (review.binding.viewPager.adapter as KanaReviewPagerAdapter).kanaReviewList.map { it.kana.objectId })
    }

    @Test
    fun planEditSavesTheDailyCountAndResetClearsProgress() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        tap(k.binding.buttonPlanEdit)
        val plan = on<KanaPlanEditFragment>()
        tap(plan.binding.buttonConfirm)
        // Confirming before picking on the wheel is refused with a toast.
        assertEquals("请选择每日计划", toast())
        val wheel = plan.binding.wheelPlan
        val t = SystemClock.uptimeMillis()
        // A down and up at the same point (10, 10) is a tap on the wheel; the next assertion
        // expects it to pick a daily count of 4.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 10f, 0))
        settle()
        tap(plan.binding.buttonConfirm)
        // The daily count is stored per user: the key ends with the signed-in user's id.
        assertEquals(4, appContext().sp("shared_file_config_all_2").getInt("key_kana_plan_daily_num" + AccountHelper.getUserId(), 0))
        // The home's view is rebuilt after the editor closes, so the wait checks that k.view
        // exists before reading its binding.
        settle { k.view != null && k.binding.textPlan.text.toString() == "每日4个，剩余1天" }
        tap(k.binding.buttonPlanEdit)
        // Reset asks for confirmation, then clears k1's start time and brings the counter back to
        // 0 of 4.
        tap(on<KanaPlanEditFragment>().binding.buttonReset)
        confirm()
        settle { toast() == "重置成功" }
        assertEquals(0L, stored("k1").startTime)
        settle { k.view != null && k.binding.textNum.text.toString() == "0/4" }
    }

    @Test
    fun theTransformScreenConvertsKanaAndKeepsItsHistory() = with(AppRun()) {
        logIn()
        // Nothing in the code opens it (Explore's kanji-transform tile opens the segmentation): its destination.
        go(R.id.kanaTransformFragment)
        val tr = on<KanaTransformFragment>()
        // Converting with an empty input field only shows a prompt toast.
        tap(tr.binding.textSrcTranslate)
        assertEquals("请输入想要转换的日语假名", toast())
        tr.binding.editSrc.setText("あいう")
        tap(tr.binding.textSrcTranslate)
        // The converted text appears asynchronously: あいう becomes アイウ.
        settle { tr.binding.textDstContent.text.toString() == "アイウ" }
        assertEquals("アイウ", tr.binding.textDstContent.text.toString())
        // The conversion is kept in the view model's history under its source text.
        assertEquals(listOf("あいう"), tr.viewModel.transformsResult.value!!.map { it.src })
        // cleared, the history stays empty when the screen opens again
        tap(tr.binding.imageHistoryClear)
        // Clearing the history asks for confirmation.
        confirm()
        nav.navigateUp(); settle()
        go(R.id.kanaTransformFragment)
        val again = on<KanaTransformFragment>()
        // The reopened screen loads its history asynchronously; null means not loaded yet, and the
        // loaded list must be empty.
        settle { again.viewModel.transformsResult.value != null }
        assertEquals(emptyList<String>(), again.viewModel.transformsResult.value!!.map { it.src })
    }

    @Test
    fun reciteLearnsTodaysNewKanaOneByOne() = with(AppRun()) {
        seedKana(learned = 0)
        logIn()
        val k = openKana()
        settle { k.binding.textNum.text.toString() == "0/4" }
        tap(k.binding.buttonRecite)
        val recite = on<KanaReciteFragment>()
        assertEquals("需新学 4\n需复习 0", recite.binding.textReviewNum.text.toString())
        tap(recite.binding.buttonNext)
        // One Next moves a kana from new to review: 4 and 0 become 3 and 1.
        settle { recite.binding.textReviewNum.text.toString() == "需新学 3\n需复习 1" }
        // Learning stamps the kana with today's start time; the next kana, not yet shown, keeps 0.
        assertEquals(todayStartTime(), stored("k1").startTime)
        assertEquals(0L, stored("k2").startTime)
    }

    @Test
    fun memoryCardsMarkTheSwipedKanaAndTheirSheetSavesItsSettings() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        tap(k.binding.layoutCard)
        val card = on<KanaCardFragment>()
        assertEquals(2, card.cardAdapter.itemCount)
        tap(card.binding.buttonNext)
        // review and 1 tests only the card bit, leaving the other review modes' bits aside.
        settle { stored("k1").review and 1 == 1 }
        assertEquals(1, stored("k1").review and 1)
        assertEquals(0, stored("k2").review and 1)
        tap(card.binding.imageSetting)
        // The card settings open as a dialog, taken as the most recently shown one.
        val sheet = ShadowDialog.getLatestDialog() as KanaCardSettingSheet
        tap(sheet.binding.switchRomaji)
        settle()
        // Turning romaji off is written to preferences (read with a default of true) and pushed to
        // the card adapter's config.
        assertEquals(false, appContext().sp("shared_file_config_all_2").getBoolean("key_kana_card_show_romaji", true))
        assertEquals(false, card.cardAdapter.config?.showRomaji)
        tap(sheet.binding.radioHira)
        settle()
        // Choosing hiragana stores show type 1.
        assertEquals(1, appContext().sp("shared_file_config_all_2").getInt("key_kana_card_show_type", 0))
        // Adapter position 1 is い, the card still on top. Under the hiragana setting its kana text
        // is shown and its katakana view is hidden.
        val top = card.binding.cardStackView.findViewHolderForAdapterPosition(1)!!.itemView
        val kana = top.findViewById<TextView>(R.id.tv_kana)
        assertTrue(kana.isShown && kana.text.toString() == "い")
        assertFalse(top.findViewById<View>(R.id.tv_katakana).isShown)
        // the last card swiped: the round ends on its result and both marks stay
        tap(card.binding.buttonNext)
        settle { stored("k2").review and 1 == 1 }
        // One more settle lets the round's end screen appear after the last mark is written.
        settle()
        assertTrue(card.binding.layoutSuccess.isShown)
        assertEquals(listOf(1, 1), listOf("k1", "k2").map { stored(it).review and 1 })
    }

    @Test
    fun quickVoicePlaysEachKanaAndMarksItHeardAndItsSheetSavesTheLoop() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        tap(k.binding.layoutQuick)
        val quick = on<KanaQuickVoiceFragment>()
        assertEquals("需复习 2", quick.binding.textReviewNum.text.toString())
        assertEquals("あ ア", quick.binding.textKana.text.toString())
        // Bit 2 of review marks a kana as heard in quick voice.
        settle { stored("k1").review and 2 == 2 }
        assertEquals(2, stored("k1").review and 2)
        // Clips last 0.3 s (see clipsPlay), so waiting lets the screen advance to い and the count
        // drop from 2 to 1.
        settle { quick.binding.textKana.text.toString() == "い イ" }
        assertEquals("需复习 1", quick.binding.textReviewNum.text.toString())
        tap(quick.binding.imageSetting)
        // Flipping the auto-play switch in the sheet stores the loop preference as true.
        tap((ShadowDialog.getLatestDialog() as KanaQuickSettingSheet).binding.switchAutoPlay)
        assertEquals(true, appContext().sp("shared_file_config_all_2").getBoolean("key_kana_quick_loop", false))
    }

    @Test
    fun choiceReviewCountsWrongAndRightAnswers() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        tap(k.binding.layoutVoiceChoiceHira)
        val review = on<KanaReviewFragment>()
        settle { review.binding.viewPager.childCount > 0 }
        assertEquals("需复习 2", review.binding.textReviewNum.text.toString())
        val pager = review.binding.viewPager
        // The question on screen is the first kana in the pager adapter's list.
        val first = (pager.adapter as KanaReviewPagerAdapter).kanaReviewList[0].kana
        // The options are taken once from the visible page; the right-answer tap relies on the
        // same page still being shown.
        val options = pager.page().texts().filter { it.id in OPTIONS }
        tap(options.first { it.text.toString() != first.hiragana })
        // A wrong answer raises errorTimes above the seeded value: 1 for k2, 0 for k1.
        settle { stored(first.objectId).errorTimes > (if (first.objectId == "k2") 1 else 0) }
        tap(options.first { it.text.toString() == first.hiragana })
        // The right answer sets bit 4 of review, the choice-mode bit.
        settle { stored(first.objectId).review and 4 == 4 }
        assertEquals(4, stored(first.objectId).review and 4)
    }

    @Test
    fun handwritingAndMultiTestNeedVipAndAnUnknownStrokeIsWrong() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        tap(k.binding.layoutTest)
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        // Pops back to the kanaCategoryFragment destination, the one the home was opened on.
        nav.popBackStack(R.id.kanaCategoryFragment, false); settle()
        server.accounts.setVip(AccountHelper.getUserId(), true)
        AccountViewModel().userInfoUpdate()
        // Waits until the app sees the VIP status and the home has finished the refresh that
        // follows.
        settle { AccountHelper.isVip() && !k.needRefresh }
        tap(k.binding.layoutVoiceHwrHira)
        val review = on<KanaReviewFragment>()
        settle { review.binding.viewPager.childCount > 0 }
        val page = review.binding.viewPager.page()
        // The correct kana sits in a hidden text view on the page.
        val answer = page.findViewById<TextView>(R.id.text_hide_kana).text.toString()
        // The recogniser stand-in knows no stroke; a special key is a wrong answer, shown red.
        tap(page.findViewById<ViewGroup>(R.id.flow_special).getChildAt(1))
        assertEquals("〜", page.findViewById<TextView>(R.id.text_kana).text.toString())
        // The tips icon then reveals the correct answer in a toast.
        tap(page.findViewById(R.id.image_tips))
        assertEquals("正确答案是：$answer", toast())
    }

    @Test
    fun kanaDetailShowsExamplesAndLeadsToTheSourceKanji() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        val learned = kanaListPages(k).first()
        tap(learned.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = on<KanaDetailFragment>()
        settle { detail.detailView.kana != null }
        assertEquals("あ", detail.detailView.kana!!.hiragana)
        // あ's seeded examples field holds two entries split by ';' (あ-さ,朝 and あ-い,愛), so two
        // example views are built.
        assertEquals(2, detail.detailView.binding.flowExample.childCount)
        // Tapping the hiragana's source kanji opens the kanji detail screen.
        tap(detail.detailView.binding.textHiraSource)
        assertEquals(R.id.kanjiDetailFragment, nav.currentDestination?.id)
    }

    @Test
    fun theSheetsReviewScopeAddsTodaysKanaToTheReviewModesAndTapsWaitForTheReload() = with(AppRun()) {
        // both kana learned today: only the whole scope reviews them
        seedKana(before = todayStartTime())
        // Under the default scope, kana learned today are not counted for review, so the mode
        // shows 0 of 0.
        val k = loggedInKana()
        assertEquals("0/0", k.binding.textVoiceChoiceHiraNum.text.toString())
        tap(k.binding.imageSetting)
        val sheet = ShadowDialog.getLatestDialog() as KanaSettingSheet
        // the reload's query is held back, so this tap meets the busy gate
        holdingDiskIO {
            // The switch starts a reload and flags needRefresh. With disk work held, a tap on
            // recite meets the busy toast instead of opening the screen.
            tap(sheet.binding.switchReviewScope)
            assertEquals(true, k.needRefresh)
            tap(k.binding.buttonRecite)
            assertEquals("正在更新数据，请稍后", toast())
        }
        // Leaving holdingDiskIO releases the held query, and the flag clears when the reload ends.
        settle { !k.needRefresh }
        assertEquals(true, appContext().sp("shared_file_config_all_2").getBoolean("key_kana_plan_review_all", false))
        // With the whole scope stored as true, both kana learned today are counted for review.
        assertEquals("0/2", k.binding.textVoiceChoiceHiraNum.text.toString())
    }

    @Test
    fun whenTodaysPlanIsDoneMoreKanaCanBeLearned() = with(AppRun()) {
        // Both learned today, with the daily plan set to 2, so today's plan is already met.
        seedKana(before = todayStartTime())
        logIn()
        // commit writes the preference at once, before the home is opened and reads it.
        appContext().sp("shared_file_config_all_2").edit().putInt("key_kana_plan_daily_num" + AccountHelper.getUserId(), 2).commit()
        val k = openKana()
        settle { k.binding.textNum.text.toString() == "2/4" }
        // Once the plan is met, the extra-learning button is visible.
        assertEquals("加量学习", k.binding.buttonReciteContinue.text.toString())
        assertEquals(View.VISIBLE, k.binding.buttonReciteContinue.visibility)
        // two kana are left, so both are learned at once
        tap(k.binding.buttonReciteContinue)
        val recite = on<KanaReciteFragment>()
        // Only k3 and k4 are still unlearned, so the extra round teaches both.
        assertEquals("需新学 2\n需复习 0", recite.binding.textReviewNum.text.toString())
    }

    @Test
    fun reviewModesWithNothingLearnedSayAllIsReviewed() = with(AppRun()) {
        seedKana(learned = 0)
        logIn()
        val k = openKana()
        settle { k.binding.textNum.text.toString() == "0/4" }
        assertEquals("0/0", k.binding.textVoiceChoiceHiraNum.text.toString())
        // The choice mode counts 0 of 0 and refuses.
        tap(k.binding.layoutVoiceChoiceHira)
        assertEquals("全部复习完成", toast())
        // the refusal leaves the screen free for the next action
        tap(k.binding.layoutCard)
        assertEquals("全部复习完成", toast())
        // The refusals leave the kana home on top.
        assertTrue(screen is KanaFragment)
    }

    @Test
    fun phonicsChartShowsItsThreePagesAndPlaysATappedSound() = with(AppRun()) {
        go(R.id.phonicsChartFragment)
        val chart = on<PhonicsChartFragment>()
        settle { chart.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(listOf("元音", "辅音", "收音"), chart.binding.magicIndicator.texts().map { it.text.toString() })
        val vowels = chart.childFragmentManager.fragments.first { it is PhonicsChartVowelFragment } as PhonicsChartVowelFragment
        // The vowel page lists 24 symbols, starting with ㅏ.
        settle { vowels.listAdapter.itemCount == 24 }
        assertEquals("ㅏ", vowels.listAdapter.data[0].symbol)
        val consonants = chart.childFragmentManager.fragments.first { it is PhonicsChartConsonantFragment } as PhonicsChartConsonantFragment
        settle { consonants.listAdapter.itemCount > 0 }
        assertEquals("ㄱ", consonants.listAdapter.data[0].symbol)
        val batchims = chart.childFragmentManager.fragments.first { it is PhonicsChartBatchimFragment }
        // The final-consonant page is found by its recycler, since the test has no typed adapter
        // for it.
        settle { (batchims.requireView().findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0) > 1 }
        // a second vowel (ㅓ) plays too
        settle { vowels.binding.recycler.findViewHolderForAdapterPosition(1) != null }
        tap(vowels.binding.recycler.findViewHolderForAdapterPosition(1)!!.itemView)
        // The tapped vowel's clip comes from the app's bundled assets, and the shared music player
        // is set to that URL.
        assertEquals("file:///android_asset/sound/woman/71566716d476410a", PlayerManager.musicPlayer!!.currentUrl())
        // Playback starts asynchronously, so the test waits until the player reports it is
        // playing.
        settle { PlayerManager.musicPlayer!!.isPlaying() }
        assertTrue(PlayerManager.musicPlayer!!.isPlaying())
        settle { consonants.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        tap(consonants.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        // A consonant tap switches the same player to the consonant's clip.
        assertEquals("file:///android_asset/sound/woman/7f68fbf774489f82", PlayerManager.musicPlayer!!.currentUrl())
    }

    @Test
    fun aReopenedKanaListShowsEachKanaOnce() = with(AppRun()) {
        seedKana()
        var pages = kanaListPages(loggedInKana())
        fun count(i: Int) = pages[i].requireView().findViewById<TextView>(R.id.textNum).text.toString()
        fun reopen() {
            // Back on the home, the wait lasts until its refresh ends, so the reopened list reads
            // the updated rows.
            nav.navigateUp(); settle { (screen as? KanaFragment)?.needRefresh == false }
            // The old page fragments belonged to the closed list, so the pages are looked up
            // again.
            pages = kanaListPages(screen as KanaFragment)
            settle()
        }
        fun tapFirst(page: Int, id: Int) {
            // Rows bind only after layout, so the first row's holder is awaited before its child
            // is tapped.
            val recycler = pages[page].requireView().findViewById<RecyclerView>(R.id.recycler)
            settle { recycler.findViewHolderForAdapterPosition(0) != null }
            tap(recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id))
        }
        // あ marked easy, then the list opened again: once on the easy page
        tapFirst(0, R.id.btnMinus)
        confirm()
        settle { count(2) == "五十音数：1" }
        reopen()
        // After reopening, あ still counts once on the easy page.
        assertEquals("五十音数：1", count(2))
        // taken off the easy page, then the list opened again: the two learned kana once each
        tap((screen as KanaListFragment).binding.magicIndicator.texts().first { it.text.toString() == "简单" })
        // The star on the easy page takes あ off the easy page, which puts it back among the
        // learned kana.
        tapFirst(2, R.id.image_star)
        settle { count(0) == "五十音数：2" }
        reopen()
        // After reopening, the learned page counts its two kana once each.
        assertEquals("五十音数：2", count(0))
    }

    // The app-wide context used to open the shared preference files.
    private fun appContext() = com.zenlazo.learn.common.base.appContext

    /** Holds the database's background work until block returns (a query answering at once would skip the wait). */
    private fun holdingDiskIO(block: () -> Unit) {
        // Holds all disk work from the moment the delegate is set until countDown.
        val gate = java.util.concurrent.CountDownLatch(1)
        // A separate default executor does the actual work; it is only wrapped.
        val default = androidx.arch.core.executor.DefaultTaskExecutor()
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(object : androidx.arch.core.executor.TaskExecutor() {
            // Each disk task blocks its background thread on the latch before running, so queued
            // queries wait while main-thread posts pass through.
            override fun executeOnDiskIO(runnable: Runnable) = default.executeOnDiskIO { gate.await(); runnable.run() }
            override fun postToMainThread(runnable: Runnable) = default.postToMainThread(runnable)
            override fun isMainThread() = default.isMainThread
        })
        // The block runs while disk work is held; finally undoes this even if an assertion in the
        // block fails.
        try {
            block()
        } finally {
            // The delegate is reset first, so new work no longer waits, and then the latch opens
            // to run the tasks already held.
            androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null)
            gate.countDown()
        }
    }
}
