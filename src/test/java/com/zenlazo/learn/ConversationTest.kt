/*
 * Drives the app through an AppRun session against its test server, covering conversation groups
 * and their sentences, emergency phrases, sentence segmentation (history, settings, playback, word
 * list) and translation (history, speech). Each test builds its own AppRun and moves through
 * screens by tapping, typing and navigating, then waits with settle before reading adapters, view
 * models, toasts or files. The private helpers find a laid-out row, open an Explore tile from the
 * tool tab, clear the cached TTS token and turn the logged-in user into a member. Member-only
 * paths are tried first as a guest or non-member, then again after member() has changed the
 * account.
 */
package com.zenlazo.learn

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.DownloadState
import app.util2.CommonUtils
import com.zenlazo.learn.app.MainFragment
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.conversation.common.main.ConversationMainFragment
import com.zenlazo.learn.app.conversation.emergency.EmergencyFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.segment.KanjiSegmentFragment
import com.zenlazo.learn.app.segment.list.KanjiSegmentListFragment
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.app.translate.TranslateTtsTokenStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Conversation groups and sentences, emergency phrases, segmentation with its word list, translation. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {

    /** The row view at adapter position [pos] of [recycler]. */
    private fun AppRun.row(recycler: RecyclerView, pos: Int): View {
        // Scrolling only asks for the row; the view holder exists after the next layout pass,
        // which is why the lookup below waits.
        recycler.scrollToPosition(pos)
        settle { recycler.findViewHolderForAdapterPosition(pos) != null }
        // The non-null assertion assumes settle returned after the holder appeared; if it gave up
        // earlier, this line throws.
        return recycler.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Explore (the tool tab), then its tile [tile]. */
    private fun AppRun.tile(tile: Int) {
        val main = screen as MainFragment
        tap(main.binding.mainBottomNav.findViewById(R.id.nav_main_tool))
        // The tool tab's page is found by its tag "f2" and is used only once its view is on
        // screen, so the tile lookup below finds laid-out children.
        settle { main.childFragmentManager.findFragmentByTag("f2")?.view?.isShown == true }
        val page = main.childFragmentManager.findFragmentByTag("f2") as ExploreFragment
        tap(page.binding.recycler.findViewById<View>(tile))
    }

    /** A TTS token that an earlier test's server gave out stays in the app's memory; this test's server never issued it. */
    private fun forgetTtsToken() {
        // Clearing the shared token makes the next playback ask the current test's server for one.
        TranslateTtsTokenStore.currentToken = null
    }

    /**
     * Order matters: the server marks the user as a member first, userInfoUpdate then pulls the
     * account again, and the wait ends only when AccountHelper reports the change locally.
     */
    private fun AppRun.member() {
        server.accounts.setVip(AccountHelper.getUserId(), true)
        AccountViewModel().userInfoUpdate()
        settle { AccountHelper.isVip() }
    }

    @Test
    fun aGroupOpensItsSentencesWhichPlayAndCopy() = with(AppRun()) {
        logIn()
        go(R.id.conversationMainFragment)
        val groups = (screen as ConversationMainFragment).binding.recycler
        // The group list holds 29 entries whether or not they are open to the user.
        assertEquals(29, groups.adapter!!.itemCount)
        tap(row(groups, 1))
        val page = screen as ConversationFragment
        // Sentences arrive asynchronously; the wait is for exactly the two that group 1 holds.
        settle { page.listAdapter.data.size == 2 }
        assertEquals(listOf("이것은 얼마예요", "화장실이 어디예요"), page.listAdapter.data.map { it.sent })
        val first = row(page.binding.recycler, 0)
        tap(first.findViewById(R.id.tv_copy))
        // Copying answers with a toast only; the clipboard itself is not read here.
        assertEquals("已复制到剪切板", toast())
        tap(first.findViewById(R.id.iv_voice))
        settle { page.voiceDownloadViewModel.pronounceResult.value is DownloadState.SuccessState }
        val clip = (page.voiceDownloadViewModel.pronounceResult.value as DownloadState.SuccessState).filePath
        // The clip path comes from the view model's success state, and the file must be longer
        // than 44 bytes.
        assertTrue(File(clip).length() > 44)
        nav.popBackStack()
        settle()
        // Index 14 still opens for a logged-in non-member, while index 15 in the next test goes to
        // billing, so this is the last free group.
        tap(row((screen as ConversationMainFragment).binding.recycler, 14))
        val later = screen as ConversationFragment
        settle { later.listAdapter.data.isNotEmpty() }
        assertEquals(listOf("카드로 계산할게요" to "我用卡结账"), later.listAdapter.data.map { it.sent to it.inter })
    }

    @Test
    fun conversationGroupsPast15NeedVipOnBothEnds() = with(AppRun()) {
        // No logIn here, so tapping even the first group sends the guest to the login screen.
        go(R.id.conversationMainFragment)
        val groups = (screen as ConversationMainFragment).binding.recycler
        tap(row(groups, 0))
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        logIn()
        go(R.id.conversationMainFragment)
        tap(row((screen as ConversationMainFragment).binding.recycler, 15))
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        // The server refuses the group to a non-member too.
        go(R.id.conversationContentFragment, Bundle().apply { putInt("bundle_key_id", 15) })
        val refused = screen as ConversationFragment
        // The wait is for any response, after which its error message is read.
        settle { refused.viewModel.conversationLiveData.value != null }
        assertEquals("该内容仅限会员使用", refused.viewModel.conversationLiveData.value!!.errMessage)
        member()
        go(R.id.conversationMainFragment)
        tap(row((screen as ConversationMainFragment).binding.recycler, 15))
        val page = screen as ConversationFragment
        // After member() the same row 15 opens its sentences instead of billing.
        settle { page.listAdapter.data.size == 2 }
        assertEquals("예약하고 싶어요", page.listAdapter.data[0].sent)
    }

    @Test
    fun emergencyPhrasesListAndPlay() = with(AppRun()) {
        // Emergency phrases are reached without logging in.
        go(R.id.emergencyFragment)
        val page = screen as EmergencyFragment
        settle { page.listAdapter.data.size == 3 }
        assertEquals("请叫警察", page.listAdapter.data[1].interpretation)
        tap(row(page.binding.recycler, 1).findViewById(R.id.tv_remarks))
        settle { page.voiceViewModel.pronounceResult.value is DownloadState.SuccessState }
        // The clip for the second phrase is stored in the voice directory under the name em02 and
        // must be longer than 44 bytes.
        assertTrue(File(AppStorageUtils.getVoiceDir(), "em02").length() > 44)
    }

    @Test
    fun segmentFromExploreWithHistoryWordListAndSettings() = with(AppRun()) {
        // Segmentation playback uses the same TTS token store, so it is cleared before this test's
        // server is asked.
        forgetTtsToken()
        tile(R.id.layout_kanji_transform)
        var page = screen as KanjiSegmentFragment
        // A guest is sent to log in.
        type(R.id.editSrc, "私は学生です")
        click(R.id.textSrcTranslate)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // Popping back to the main fragment, non-inclusively, leaves the main screen so tile() can
        // be used again.
        nav.popBackStack(R.id.mainFragment, false)
        logIn()
        tile(R.id.layout_kanji_transform)
        // The tile opens a new segment page, so the reference is taken again; its input starts
        // empty, which gives the empty-input toast below.
        page = screen as KanjiSegmentFragment
        click(R.id.textSrcTranslate)
        assertEquals("请输入想要分词标音的日语句子", toast())
        for (sentence in listOf("私は学生です", "日本語を勉強します")) {
            type(R.id.editSrc, sentence)
            click(R.id.textSrcTranslate)
            // Each sentence is waited for until the view model's segment has it as its source, so
            // the second request cannot be mistaken for the first.
            settle { page.getViewModel().segment?.src == sentence }
        }
        assertEquals("日本語 を 勉強 します", page.getViewModel().segment!!.dst)
        // History lists the newest sentence first.
        assertEquals(listOf("日本語を勉強します", "私は学生です"), page.listAdapter.data.map { it.src })
        // The history's row shows its stored result again.
        type(R.id.editSrc, "")
        // Row 1 is the older sentence, so its stored segment becomes current again.
        tap(row(page.binding.recycler, 1))
        assertEquals("私は学生です", page.getViewModel().segment!!.src)
        // Settings: the kana over kanji goes when another mark type is picked.
        click(R.id.imageSetting)
        val settings = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.zenlazo.learn.app.segment.SegmentSettingSheet
        tap(settings.binding.radioKata)
        // Picking the katakana option sets the shared kanjiMarkType to 1.
        assertEquals(1, com.zenlazo.learn.app.appViewModel.dictSettings.value!!.kanjiMarkType)
        settings.dismiss()
        // Playback is for members.
        click(R.id.textDstPlay)
        // A logged-in non-member pressing play is sent to billing instead of hearing the sentence.
        assertEquals(R.id.billingFragment, nav.currentDestination?.id)
        nav.popBackStack()
        settle()
        member()
        // After the pop and member() the page is read from the screen again before pressing play.
        page = screen as KanjiSegmentFragment
        click(R.id.textDstPlay)
        // The clip is named by md5Hex of "jp" plus the current source; the history tap made that
        // "私は学生です", so the hash is of "jp私は学生です".
        val clip = File(AppStorageUtils.getTranslateDir(), CommonUtils.md5Hex("jp私は学生です"))
        settle { clip.exists() }
        assertTrue(clip.length() > 44)
        // The word list: only the dictionary's words can be added.
        click(R.id.buttonWordList)
        val words = screen as KanjiSegmentListFragment
        // The word list for the current segment holds four entries.
        settle { words.listAdapter.data.size == 4 }
        click(R.id.buttonAdd)
        assertEquals("请先选择要添加的单词～", toast())
        // Ticking the select-all box before adding is what turns the empty-selection toast into a
        // successful add.
        click(R.id.chkAll)
        click(R.id.buttonAdd)
        settle { toast() == "添加成功" }
        // The test server records collected ids per book; any non-empty list proves the add
        // reached it.
        assertTrue(server.dict.collected.values.flatten().isNotEmpty())
    }

    @Test
    fun translateFromExploreWithHistoryAndSpeech() = with(AppRun()) {
        // The token is cleared here too, so speech asks this test's server.
        forgetTtsToken()
        logIn()
        tile(R.id.layout_translate)
        val page = screen as TranslateFragment
        click(R.id.textSrcTranslate)
        assertEquals("请输入想要翻译的内容", toast())
        type(R.id.editSrc, "没有这句话")
        click(R.id.textSrcTranslate)
        // An unknown phrase leaves the result empty and shows the no-result hint instead.
        settle { page.binding.textDstContent.hint == "暂无翻译结果" }
        for ((src, dst) in listOf("你好" to "안녕하세요", "谢谢" to "감사합니다")) {
            type(R.id.editSrc, src)
            click(R.id.textSrcTranslate)
            settle { page.binding.textDstContent.text.toString() == dst }
        }
        click(R.id.textDstPlay)
        // The file is named by md5Hex of "kor" plus the last result, here "kor감사합니다", because the
        // second pair was translated last.
        val clip = File(AppStorageUtils.getTranslateDir(), CommonUtils.md5Hex("kor감사합니다"))
        settle { clip.exists() }
        assertTrue(clip.length() > 44)
        type(R.id.editSrc, "")
        // With the input emptied, history is read newest first: 谢谢 then 你好.
        assertEquals(listOf("谢谢", "你好"), page.listAdapter.data.map { it.src.content })
        tap(row(page.binding.recycler, 1))
        // Row 1 is 你好, so its stored result 안녕하세요 is shown again.
        assertEquals("안녕하세요", view<TextView>(R.id.textDstContent).text.toString())
    }
}
