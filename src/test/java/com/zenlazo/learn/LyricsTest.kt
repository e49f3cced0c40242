/*
 * Drives the lyrics screens end to end through an AppRun session backed by its test server,
 * reaching the lyrics home from the Explore tab after logging in and, by default, granting VIP.
 * The private helpers build on each other: openHome returns the home only once its list holds all
 * five songs, tapRow brings a row into existence before clicking it, and openDetail turns a song
 * index into an adapter position. Assertions read both the fragments' adapter data and the records
 * the server kept, so each UI action is checked against its stored effect. Most steps wait on a
 * settle condition or a toast because the lists fill after a screen opens.
 */
package com.zenlazo.learn

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.PlayerManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaSingleView
import com.zenlazo.learn.app.lyrics.LyricsMainFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.lyrics.detail.LyricsDetailFragment
import com.zenlazo.learn.app.lyrics.make.LyricsMakeFragment
import com.zenlazo.learn.app.lyrics.mine.LyricsMineFragment
import com.zenlazo.learn.app.lyrics.ranking.LyricsRankingFragment
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The lyrics screens, from Explore's listening tile (the lyrics home). */
@RunWith(RobolectricTestRunner::class)
class LyricsTest {

    /**
     * Flattens a view tree depth-first with each parent before its children; a root with two leaf
     * children yields three views, and a view that is not a ViewGroup yields only itself.
     */
    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * True when some TextView under the current screen is on screen (isShown also requires every
     * ancestor to be visible) and its text equals text exactly.
     */
    private fun AppRun.shows(text: String) = views(screen.requireView()).any { it is TextView && it.isShown && it.text.toString() == text }

    /** Logs in and, by the test's own call, makes the user VIP; then opens the lyrics home from Explore. */
    private fun AppRun.openHome(vip: Boolean = true): LyricsMainFragment {
        logIn()
        // VIP is set on the server first, then the account info is reloaded, and the wait ends
        // only when the local helper reports VIP, so the lyrics routes opened later see a member.
        if (vip) {
            server.accounts.setVip(AccountHelper.getUserId(), true)
            AccountViewModel().userInfoUpdate()
            settle { AccountHelper.isVip() }
        }
        // Pops back to the main screen while keeping it, so the bottom nav is reachable whatever
        // login left on top.
        nav.popBackStack(R.id.mainFragment, false)
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById(R.id.nav_main_tool))
        // ViewPager2 tags the page at position 2 "f2"; its view appears only after the page is
        // created, so the listening tile cannot be looked up before this wait.
        settle { main.childFragmentManager.findFragmentByTag("f2")?.view != null }
        tap(main.childFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById(R.id.layout_listening))
        val home = screen as LyricsMainFragment
        // Five is the number of songs the test server serves; the later index-based taps and order
        // checks rely on the full list being present.
        settle { home.listAdapter.data.size == 5 }
        return home
    }

    /**
     * Taps a header tile and asserts that the screen changed, so a tile that navigates nowhere
     * fails here rather than at a later cast.
     */
    private fun AppRun.headTap(home: LyricsMainFragment, view: View) = tap(view).also { assertTrue(screen !== home) }

    /** The row [position] of the list [recycler] on screen, clicked (or its child view [child]). */
    private fun AppRun.tapRow(recycler: RecyclerView, position: Int, child: Int? = null) {
        // The holder for a position that is not laid out is null until the scroll makes the
        // recycler bind it, which the following wait covers.
        activity.runOnUiThread { recycler.scrollToPosition(position) }
        settle { recycler.findViewHolderForAdapterPosition(position) != null }
        val row = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        // With child set, the click goes to that view inside the row (a delete button, for
        // example) instead of the row itself.
        tap(if (child == null) row else row.findViewById(child))
    }

    /**
     * Song index 0 becomes adapter position headerCount, because the header rows come before the
     * songs in the recycler.
     */
    private fun AppRun.openDetail(home: LyricsMainFragment, position: Int): LyricsDetailFragment {
        tapRow(home.binding.recycler, position + home.binding.recycler.headerCount)
        val detail = screen as LyricsDetailFragment
        // The detail's lines load after the screen opens; returning earlier would let the caller's
        // size and content checks run against an empty list.
        settle { detail.listAdapter.data.isNotEmpty() }
        return detail
    }

    /**
     * One session covers the home order, a banner link, the ranking order, and the detail's play,
     * collect, add, translate and select actions in turn.
     */
    @Test
    fun theHomeListsSongsTheRankingOrdersThemAndTheDetailPlaysCollectsAddsAndTranslates() = with(AppRun()) {
        val home = openHome()
        assertEquals(listOf("青い空", "夜の駅", "春の歌", "海へ", "星の夢"), home.listAdapter.data.map { it.name })
        assertEquals(2, home.viewPager.data.size)
        // A banner page opens its link.
        val pages = home.viewPager.viewPager.getChildAt(0) as RecyclerView
        // The banner pages are children of ViewPager2's inner RecyclerView, which has none until
        // its first layout.
        settle { pages.childCount > 0 }
        tap(pages.getChildAt(0))
        // The banner click starts an activity whose intent carries the page's URL under
        // bundle_key_url.
        assertEquals("http://127.0.0.1/lyrics/new", shadowOf(activity).nextStartedActivity.getStringExtra("bundle_key_url"))
        headTap(home, home.headBinding.layoutLyricsRanking)
        val ranking = screen as LyricsRankingFragment
        settle { ranking.listAdapter.data.size == 5 }
        // The ranking puts ly03 first although the home shows ly01 first, so this checks an order
        // the server gives, not the home list's.
        assertEquals(listOf("ly03", "ly01", "ly02", "ly04", "ly05"), ranking.listAdapter.data.map { it.objectId })
        nav.popBackStack(); settle()

        val detail = openDetail(home, 0)
        // Home row 0 is ly01 (青い空), so the detail loads that id and the player is given server.url
        // plus music/ly01.mp3.
        assertEquals("ly01", detail.viewModel.lyricsId)
        assertEquals(2, detail.listAdapter.data.size)
        assertEquals("天空很蓝", detail.listAdapter.data[0].trans)
        assertEquals(server.url + "music/ly01.mp3", PlayerManager.musicPlayer!!.currentUrl())
        // Collect: kept by the server for this user.
        click(R.id.image_collect)
        settle { toast() == "收藏成功" }
        // The server keeps collects per user id as a list of lyric ids, so one collect leaves
        // exactly ["ly01"].
        assertEquals(listOf("ly01"), server.reading.lyricsCollects[AccountHelper.getUserId()])
        assertTrue(view<View>(R.id.image_collect).isSelected)
        // Add to my lyrics; a second time the server says it is there already.
        tap(detail.footer.buttonAdd)
        settle { toast() == "添加成功" }
        // The second add must not store a copy: the server answers with the already-there message
        // and the count stays at one.
        tap(detail.footer.buttonAdd)
        settle { toast() == "该歌词已在我的歌词中" }
        assertEquals(1, server.reading.userLyrics[AccountHelper.getUserId()]!!.size)
        // A line without a translation offers one.
        assertTrue(detail.footer.buttonTranslate.isShown)
        tap(detail.footer.buttonTranslate)
        settle { detail.listAdapter.data[1].trans == "（風 が 吹く）" }
        assertFalse(detail.footer.buttonTranslate.isShown)
        // Tapping a line selects it alone.
        tapRow(detail.binding.recycler, 2)
        // Adapter position 2 is data index 1 because one header row precedes the lines: 2 − 1 = 1,
        // so only the second line is selected.
        assertEquals(listOf(false, true), detail.listAdapter.data.map { it.isSelected })
    }

    @Test
    fun theSearchFiltersByTheChosenFieldAndSaysWhenNothingMatches() = with(AppRun()) {
        val home = openHome()
        headTap(home, home.headBinding.layoutSearch)
        val search = screen as LyricsSearchFragment
        // 空 appears in only one of the five names, 青い空.
        type(R.id.edit_search, "空")
        settle { search.listAdapter.data.size == 1 }
        assertEquals("青い空", search.listAdapter.data[0].name)
        // The found song's row shows and opens it.
        tapRow(search.binding.recycler, search.binding.recycler.headerCount)
        // Row position headerCount is the first result, which opens ly01.
        assertEquals("ly01", (screen as LyricsDetailFragment).viewModel.lyricsId)
        nav.popBackStack(); settle()
        // By artist: no song is named so, one artist is.
        type(R.id.edit_search, "佐々木")
        // The artist term matches no song name, so the list empties while the default field is
        // still the name.
        settle { search.listAdapter.data.isEmpty() }
        // check fires the group's change listener, which reruns the search with the same text
        // against artists and yields ly04 and ly05.
        activity.runOnUiThread { view<RadioGroup>(R.id.group_type).check(R.id.radio_artist) }
        settle { search.listAdapter.data.size == 2 }
        assertEquals(listOf("ly04", "ly05"), search.listAdapter.data.map { it.objectId })
        type(R.id.edit_search, "存在しない")
        settle { search.listAdapter.data.isEmpty() }
        // A term that matches neither field leaves the list empty.
        assertTrue(search.listAdapter.data.isEmpty())
    }

    @Test
    fun theCollectListShowsTheSongsAndMyLyricsDeleteAfterConfirming() = with(AppRun()) {
        val home = openHome()
        val user = AccountHelper.getUserId()
        // The collects are seeded directly on the server before the screen opens, so the list
        // shows exactly these two.
        server.reading.lyricsCollects[user] = mutableListOf("ly02", "ly03")
        headTap(home, home.headBinding.layoutLyricsCollect)
        val collect = screen as LyricsCollectFragment
        settle { collect.listAdapter.data.size == 2 }
        // Names follow the stored order: ly02 is 夜の駅 and ly03 is 春の歌.
        assertEquals(listOf("夜の駅", "春の歌"), collect.listAdapter.data.map { it.name })
        nav.popBackStack(); settle()

        // My lyrics: two songs added, one deleted from the edit mode.
        listOf("ly01", "ly04").forEach { id -> server.reading.userLyrics.getOrPut(user) { mutableListOf() }.add(0, mutableMapOf("objectId" to "u$id", "name" to id, "singles" to emptyList<Any>())) }
        headTap(home, home.headBinding.layoutLyricsMine)
        val mine = screen as LyricsMineFragment
        settle { mine.listAdapter.data.size == 2 }
        // textEdit switches the list into its edit mode, where each row shows its delete button.
        click(R.id.textEdit)
        tapRow(mine.binding.recycler, 0, R.id.btn_del)
        // Row 0 is uly04 because of the prepends; its delete asks first, and confirm accepts.
        confirm()
        settle { mine.listAdapter.data.size == 1 }
        // Only uly01 remains on the server, so the delete reached the stored list, not just the
        // adapter.
        assertEquals(listOf("uly01"), server.reading.userLyrics[user]!!.map { it["objectId"] })
        // The row opens the user's own lyrics.
        tapRow(mine.binding.recycler, 0)
        // The remaining row opens a detail screen.
        assertTrue(screen is LyricsDetailFragment)
    }

    @Test
    fun theMakerAsksForTextAnnotatesKanaTakesAPickedSongAndSavesToMyLyrics() = with(AppRun()) {
        val home = openHome()
        headTap(home, home.headBinding.layoutLyricsMake)
        val make = screen as LyricsMakeFragment
        click(R.id.text_step)
        // Stepping with empty text is refused with a toast, and no lines are built.
        assertEquals("请先输入日语歌词", toast())
        type(R.id.edit_lyrics, "青い空\n心の歌")
        click(R.id.text_step)
        settle { make.listAdapter.data.size == 2 }
        // Each line is split into semicolon-separated tokens, kanji apart from kana, and skana
        // gives one reading per token in the same order: 青;い;空 pairs with あお;い;そら.
        assertEquals(listOf("青;い;空", "心;の;歌"), make.listAdapter.data.map { it.ssent })
        assertEquals("あお;い;そら", make.listAdapter.data[0].skana)
        // No name yet: the maker refuses.
        click(R.id.button_submit)
        // The name is still empty, so submit refuses before any song is needed.
        assertEquals("歌名或歌词不能为空", toast())
        make.header.binding!!.editName.setText("私の歌")
        // The song comes from the picker stand-in, after the storage question.
        val song = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(16)) }
        // The result is set before the tap so the picker returns this file; the 16-byte temp file
        // gives the media a real path on disk.
        PictureSelector.pendingResult = arrayListOf(LocalMedia().apply { path = song.path; realPath = song.path; fileName = "song.mp3" })
        tap(make.header.binding!!.editSong)
        // confirm accepts the storage question that comes before the picker.
        confirm()
        settle { make.header.binding!!.editSong.text.toString() == "song.mp3" }
        click(R.id.button_submit)
        settle { toast() == "歌词制作成功，请到我的歌词中查看" }
        val saved = server.reading.userLyrics[AccountHelper.getUserId()]!!.single()
        assertEquals("私の歌", saved["name"])
        // The stored songUrl ends with the local path, so the submit sent the picked file's path
        // along with the name.
        assertTrue((saved["songUrl"] as String).endsWith(song.path))
    }

    @Test
    fun aTappedKanaOpensItsEditDialogWhichChangesTheLine() = with(AppRun()) {
        val home = openHome()
        headTap(home, home.headBinding.layoutLyricsMake)
        val make = screen as LyricsMakeFragment
        type(R.id.edit_lyrics, "青い空")
        click(R.id.text_step)
        settle { make.listAdapter.data.size == 1 }
        // Kana token views appear only after the row binds, so the search waits for one.
        settle { views(make.binding.recycler).any { it is ExampleKanaSingleView } }
        // The first kana view in tree order is the first token, 青.
        tap(views(make.binding.recycler).first { it is ExampleKanaSingleView })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is androidx.appcompat.app.AlertDialog && dialog.isShowing)
        dialog.findViewById<TextView>(R.id.edit_kana).text = "そら"
        tap(dialog.findViewById(R.id.button_confirm))
        // Only the tapped token's reading changes, from あお to そら; the other two tokens keep い and
        // そら.
        assertEquals("そら;い;そら", make.listAdapter.data[0].skana)
    }

    @Test
    fun theSettingSheetHidesTheTranslationAndTheDetailRefusesANonMember() = with(AppRun()) {
        val home = openHome()
        // Row 1 is 夜の駅, whose translation 夜晚的车站 is shown until the switch goes off.
        val detail = openDetail(home, 1)
        click(R.id.image_setting)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The switch is flipped on the UI thread; the wait that follows checks that the app-wide
        // lyricsSetting took the change and that the detail's lines then hide their translation.
        activity.runOnUiThread { sheet.findViewById<CompoundButton>(R.id.switch_translate)!!.isChecked = false }
        settle { appViewModel.lyricsSetting.value?.showTranslate == false }
        assertFalse(detail.listAdapter.data.any { it.showTranslate })
        assertFalse(shows("夜晚的车站"))
        // (switched back: the app-wide setting outlives this test's app)
        activity.runOnUiThread { sheet.findViewById<CompoundButton>(R.id.switch_translate)!!.isChecked = true }
        // The app-wide setting is left on again here.
        settle()
        sheet.dismiss()
        // Without VIP the lyrics route itself refuses (8122).
        server.accounts.setVip(AccountHelper.getUserId(), false)
        // Reloading the detail's list sends a new request for the same lyrics on the UI thread.
        activity.runOnUiThread { detail.viewModel.getListData() }
        settle { toast() == "该内容需要开通会员" }
    }
}
