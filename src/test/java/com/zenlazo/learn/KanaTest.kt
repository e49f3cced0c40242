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
import com.zenlazo.learn.app.kana.list.KanaListFragment
import com.zenlazo.learn.app.kana.plan.KanaPlanEditFragment
import com.zenlazo.learn.app.kana.review.KanaReviewFragment
import com.zenlazo.learn.app.kana.transform.KanaTransformFragment
import com.zenlazo.learn.common.ext.sp
import dates.todayStartTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 13: the kana screens, opened from Explore's kana tile, on the app's kana table. */
@RunWith(RobolectricTestRunner::class)
class KanaTest {

    /** The test's own kana rows: two learned before today (k1, k2; k2 answered wrong once), two not learned. */
    private fun seedKana(learned: Int = 2) = runBlocking {
        val before = todayStartTime() - 86_400_000L
        val rows = listOf(
            Kana(1, "あ", "ア", "a", 0, "", "安;阿", "あ-さ,朝;あ-い,愛"),
            Kana(2, "い", "イ", "i", 0, "", "以;伊", "い-え,家"),
            Kana(3, "う", "ウ", "u", 0, "", "宇;宇", "う-み,海"),
            Kana(4, "え", "エ", "e", 0, "", "衣;江", "え-き,駅"),
        ).onEachIndexed { i, k -> k.objectId = "k${i + 1}"; if (i < learned) k.startTime = before }
        rows[1].errorTimes = 1
        AppDatabase.getInstance().kanaDao().insertAll(ArrayList(rows))
    }

    private fun stored(id: String) = runBlocking { AppDatabase.getInstance().kanaDao().getAll().first { it.objectId == id } }

    /** Opens Explore's tile [tile] from the main screen. */
    private fun AppRun.openTile(tile: Int) {
        val main = screen as MainFragment
        main.binding.mainBottomNav.findViewById<View>(R.id.nav_main_tool).performClick()
        settle { main.childFragmentManager.findFragmentByTag("f2")?.view != null }
        val explore = main.childFragmentManager.findFragmentByTag("f2") as ExploreFragment
        tap(explore.requireView().findViewById(tile))
    }

    /** Opens the kana home and waits for its counters. */
    private fun AppRun.openKana(): KanaFragment {
        openTile(R.id.layout_kana)
        settle { (screen as? KanaFragment)?.binding?.textNum?.text?.isNotEmpty() == true }
        return screen as KanaFragment
    }

    private fun AppRun.loggedInKana(): KanaFragment {
        logIn()
        return openKana().also { k -> settle { k.binding.textNum.text.toString() == "2/4" } }
    }

    /** Waits for the screen of type [T] on top. */
    private inline fun <reified T> AppRun.on(): T = settle { screen is T && screen.view != null }.let { screen as T }

    /** The visible page of a review pager. */
    private fun ViewPager.page(): View = (0 until childCount).map { getChildAt(it) }.first { it.left == scrollX }

    private fun View.texts(): List<TextView> =
        if (this is TextView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()

    @Test
    fun z59_kanaHomeShowsPlanProgressAndCountersAndSendsGuestsToLogin() = with(AppRun()) {
        seedKana()
        val guest = openKana()
        assertEquals("0/104", guest.binding.textNum.text.toString())
        tap(guest.binding.buttonRecite)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        nav.popBackStack(R.id.mainFragment, false); settle()
        val k = loggedInKana()
        assertEquals("每日5个，剩余1天", k.binding.textPlan.text.toString())
        assertEquals(50, k.binding.progressBar.progress)
        assertEquals("2", k.binding.textReciteNum.text.toString())
        assertEquals("2", k.binding.textReviewNum.text.toString())
        assertEquals("0/2", k.binding.textVoiceChoiceHiraNum.text.toString())
        assertEquals("0/2", k.binding.textRomajiHwrKataNum.text.toString())
    }

    @Test
    fun z60_kanaListShowsTheFiveStatusPagesAndKeepsCollectAndEasyMarks() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        tap(k.binding.layoutChart)
        val list = on<KanaListFragment>()
        settle { list.childFragmentManager.fragments.size == 5 }
        val pages = list.childFragmentManager.fragments.sortedBy { it.tag }
        fun count(i: Int) = pages[i].requireView().findViewById<TextView>(R.id.textNum).text.toString()
        assertEquals(listOf("五十音数：2", "五十音数：2", "", "", "五十音数：1"), (0..4).map { count(it) })
        // On the learned page: collect あ, then mark it easy (the first time the app asks first).
        fun learnedRow(id: Int) = pages[0].requireView().findViewById<RecyclerView>(R.id.recycler)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)
        tap(learnedRow(R.id.ivCollection))
        settle { count(3) == "五十音数：1" }
        assertEquals(1, stored("k1").collect)
        tap(learnedRow(R.id.btnMinus))
        confirm()
        settle { count(2) == "五十音数：1" }
        assertEquals(listOf("五十音数：1", "五十音数：1", "五十音数：1"), listOf(0, 2, 3).map { count(it) })
        assertEquals(1, stored("k1").easy)
    }

    @Test
    fun z61_planEditSavesTheDailyCountAndResetClearsProgress() = with(AppRun()) {
        seedKana()
        val k = loggedInKana()
        tap(k.binding.buttonPlanEdit)
        val plan = on<KanaPlanEditFragment>()
        tap(plan.binding.buttonConfirm)
        assertEquals("请选择每日计划", toast())
        val wheel = plan.binding.wheelPlan
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 10f, 0))
        settle()
        tap(plan.binding.buttonConfirm)
        assertEquals(4, appContext().sp("shared_file_config_all_2").getInt("key_kana_plan_daily_num" + AccountHelper.getUserId(), 0))
        settle { k.view != null && k.binding.textPlan.text.toString() == "每日4个，剩余1天" }
        tap(k.binding.buttonPlanEdit)
        tap(on<KanaPlanEditFragment>().binding.buttonReset)
        confirm()
        settle { toast() == "重置成功" }
        assertEquals(0L, stored("k1").startTime)
        settle { k.view != null && k.binding.textNum.text.toString() == "0/4" }
    }

    @Test
    fun z67_transformTileConvertsKanaAndKeepsItsHistory() = with(AppRun()) {
        logIn()
        openTile(R.id.layout_kanji_transform)
        val tr = on<KanaTransformFragment>()
        tap(tr.binding.textSrcTranslate)
        assertEquals("请输入想要转换的日语假名", toast())
        tr.binding.editSrc.setText("あいう")
        tap(tr.binding.textSrcTranslate)
        settle { tr.binding.textDstContent.text.toString() == "アイウ" }
        assertEquals("アイウ", tr.binding.textDstContent.text.toString())
        assertEquals(listOf("あいう"), tr.viewModel.transformsResult.value!!.map { it.src })
    }

    private fun appContext() = com.zenlazo.learn.common.base.appContext
}
