/*
 * Opens the app's screens by navigation: each extension function picks an R.id destination or
 * action, packs its arguments into a new Bundle under fixed string keys, and passes both to
 * navigateAction. Most functions hand that call as a block to runIfLoggedIn or runIfLoggedInAndVip
 * on the controller from nav() or findNavController(), so navigation only happens if that gate
 * runs the block; the rest navigate directly. In most functions the gate is fixed, but a few
 * choose it at call time from a points value or a group id. No state is kept between calls. The
 * link to the destination screens is the key strings and value types, which must match what each
 * destination reads back.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DictUsageLimiter
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import java.util.ArrayList
import navigation.nav
import navigation.navigateAction
import ui.base.BannerFragment

/**
 * Navigates with no gate and no arguments, on the controller from Fragment.findNavController(),
 * which throws IllegalStateException when this fragment is not inside a NavHostFragment.
 */
fun Fragment.navToExamMain() {
    findNavController().navigateAction(R.id.action_mainFragment_to_examMainFragment)
}

/**
 * Requires login, then checks a daily quota for non-VIP accounts; the article id goes in as a
 * String under bundle_key_id, a key that other functions here fill with objects or Ints, so each
 * destination defines its own type for it.
 */
fun Fragment.navToListeningDetail(articleId: String) {
    nav().runIfLoggedIn {
        // Non-members get one free listening article per day.
        if (!AccountHelper.isVip() && !DictUsageLimiter.tryUseDailyQuota(1, "listening")) {
            // Because && short-circuits, tryUseDailyQuota is only called when isVip() is false, so
            // VIP opens never reach the limiter; when the quota call returns false, this toast
            // replaces navigation.
            showFragmentToast("非会员每天1次免费阅读，请先开通会员")
            // The empty block means nothing runs here except what runIfLoggedInAndVip itself does;
            // the return that follows exits the runIfLoggedIn block, so the navigation below is
            // skipped for this call.
            nav().runIfLoggedInAndVip { }
            return@runIfLoggedIn
        }
        // Only reached by VIP accounts, or by non-VIP accounts whose tryUseDailyQuota call
        // returned true.
        nav().navigateAction(
            R.id.action_mainFragment_to_listeningDetailFragment,
            Bundle().apply {
                putString("bundle_key_id", articleId)
            }
        )
    }
}

/**
 * The 1 under bundle_key_type is fixed, so every caller sends the same type value;
 * navToWordTypeList writes the same 1 under the same key to another destination.
 */
fun Fragment.navToListeningWordList(articleId: String) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.listeningWordListFragment,
            Bundle().apply {
                putString("bundle_key_id", articleId)
                putInt("bundle_key_type", 1)
            }
        )
    }
}

/**
 * Like the other no-argument functions below, it sends no Bundle; the only condition on navigation
 * is the runIfLoggedIn block.
 */
fun Fragment.navToReadingHistory() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_readingHistoryFragment)
    }
}

fun Fragment.navToReadingDetail(articleId: String) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.action_mainFragment_to_readingDetailFragment,
            Bundle().apply {
                putString("bundle_key_id", articleId)
            }
        )
    }
}

/**
 * Same pattern as navToReadingHistory: the id is named as an action out of mainFragment and
 * carries no arguments.
 */
fun Fragment.navToPunch() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_punchFragment)
    }
}

/**
 * Passes a plain destination id, not an action id, with no arguments.
 */
fun Fragment.navToExamPaperRandomTest() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.examPaperRandomTestFragment)
    }
}

/**
 * A null paperId still creates bundle_key_exam_paper holding null, because putString stores the
 * key either way; navToExamPaperSubjectTest puts a whole ExamPaper under the same key name, so
 * each destination expects its own type.
 */
fun Fragment.navToExamPaperHistory(paperId: String?) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.examPaperHistoryFragment,
            Bundle().apply {
                putString("bundle_key_exam_paper", paperId)
            }
        )
    }
}

fun Fragment.navToExamQuestionUserBook() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_examQuestionUserBookFragment)
    }
}

/**
 * The user book object is serialized whole into the Bundle under bundle_key_book, not passed as an
 * id.
 */
fun Fragment.navToExamQuestionUserBookCollect(userBook: ExamQuestionUserBook) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.examQuestionUserBookCollectFragment,
            Bundle().apply {
                putSerializable("bundle_key_book", userBook)
            }
        )
    }
}

/**
 * A null book leaves bundle_key_book out of the Bundle entirely instead of storing null;
 * getSerializable returns null in both cases, but containsKey tells them apart.
 */
fun Fragment.navToExamQuestionUserBookUpdateDialog(book: ExamQuestionUserBook?) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.examQuestionUserBookUpdateDialogFragment,
            Bundle().apply {
                book?.let { putSerializable("bundle_key_book", it) }
            }
        )
    }
}

/**
 * A null url is stored as a null-valued bundle_key_url, as in navToUrlPage.
 */
fun Fragment.navToExamQuestionImageViewer(url: String?) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.examQuestionImageViewerFragment,
            Bundle().apply {
                putString("bundle_key_url", url)
            }
        )
    }
}

/**
 * Has no login block, unlike navToExamQuestionCollectSheet, and stores the question under
 * bundle_key_question, while that function uses bundle_key_id.
 */
fun Fragment.navToExamQuestionSheet(examQuestion: ExamQuestion) {
    findNavController().navigateAction(
        R.id.examQuestionSheetFragment,
        Bundle().apply {
            putSerializable("bundle_key_question", examQuestion)
        }
    )
}

/**
 * The whole ExamQuestion goes under bundle_key_id, not its id string.
 */
fun Fragment.navToExamQuestionCollectSheet(question: ExamQuestion) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.examQuestionCollectSheetFragment,
            Bundle().apply {
                putSerializable("bundle_key_id", question)
            }
        )
    }
}

fun Fragment.navToExamQuestionErrorBook() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_examQuestionErrorBookFragment)
    }
}

fun Fragment.navToExamQuestionNote() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_examQuestionNoteFragment)
    }
}

/**
 * Declared on BannerFragment<*, *> instead of Fragment, so only those fragments can call it; it
 * builds the same id and note Bundle as navToNoteEdit but targets the sheet destination.
 */
fun BannerFragment<*, *>.navToNoteEditSheet(id: String?, note: String?) {
    findNavController().navigateAction(
        R.id.noteEditSheetFragment,
        Bundle().apply {
            putString("bundle_key_id", id)
            putString("bundle_key_note", note)
        }
    )
}

/**
 * A null id or note is written as a null-valued key; navToGrammarNoteEdit and navToKanjiNoteEdit
 * use the same two keys for their own destinations.
 */
fun Fragment.navToNoteEdit(id: String?, note: String?) {
    findNavController().navigateAction(
        R.id.noteEditFragment,
        Bundle().apply {
            putString("bundle_key_id", id)
            putString("bundle_key_note", note)
        }
    )
}

fun Fragment.navToExamQuestionSearch() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_examQuestionSearchFragment)
    }
}

/**
 * The search object and the caller's from code travel together; the search object is serialized
 * whole under bundle_key_search.
 */
fun Fragment.navToExamQuestionDetail(examQuestionSearch: ExamQuestionSearch, from: Int) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.examQuestionDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", examQuestionSearch)
                putInt("bundle_key_from", from)
            }
        )
    }
}

/**
 * Gets the controller from findNavController() rather than nav() to run the gate, then calls nav()
 * inside the block to navigate.
 */
fun Fragment.navToExamResult(from: Int, history: ExamPaperHistory) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.examResultFragment,
            Bundle().apply {
                putInt("bundle_key_from", from)
                putSerializable("bundle_key_history", history)
            }
        )
    }
}

fun Fragment.navToExamAnswer() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_examAnswerFragment)
    }
}

fun Fragment.navToExamAnswerSheet() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_examAnswerSheetFragment)
    }
}

fun Fragment.navToWordNote() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_wordNoteFragment)
    }
}

/**
 * The second-level category object is serialized whole under bundle_key_category.
 */
fun Fragment.navToGrammarBookList(categorySecond: GrammarBookCategorySecond) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.grammarBookListFragment,
            Bundle().apply {
                putSerializable("bundle_key_category", categorySecond)
            }
        )
    }
}

/**
 * As with the other collect sheets, the whole object goes under bundle_key_id.
 */
fun Fragment.navToGrammarCollectSheet(grammar: Grammar) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.grammarCollectSheetFragment,
            Bundle().apply {
                putSerializable("bundle_key_id", grammar)
            }
        )
    }
}

fun Fragment.navToGrammarBookGrammarList(book: GrammarBook?) {
    // The plain let after book?.points means the lambda runs even when book is null, and points is
    // then null.
    book?.points.let { points ->
        if (points == null || points > 0) {
            // Taken when points is null, as when book is null, or positive, for example 3, so the
            // VIP gate applies; with a null book the Bundle still gets bundle_key_wordbook holding
            // null.
            findNavController().runIfLoggedInAndVip {
                nav().navigateAction(
                    R.id.grammarBookGrammarListFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_wordbook", book)
                    }
                )
            }
        } else {
            // Only taken for a non-null points of 0 or below, for example 0, where login is
            // enough; both branches build the same Bundle under bundle_key_wordbook, though the
            // object is a GrammarBook.
            findNavController().runIfLoggedIn {
                nav().navigateAction(
                    R.id.grammarBookGrammarListFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_wordbook", book)
                    }
                )
            }
        }
    }
}

fun Fragment.navToGrammarUserBook() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_grammarUserBookFragment)
    }
}

/**
 * A null book leaves bundle_key_book absent from the Bundle, the same rule as the other update
 * dialogs.
 */
fun Fragment.navToGrammarUserBookUpdateDialog(book: GrammarUserBook?) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.grammarUserBookUpdateDialogFragment,
            Bundle().apply {
                book?.let { putSerializable("bundle_key_book", it) }
            }
        )
    }
}

/**
 * Navigates straight away with no login block; the book follows the same null-means-absent rule.
 */
fun Fragment.navToGrammarUserBookSheet(book: GrammarUserBook?) {
    findNavController().navigateAction(
        R.id.grammarUserBookSheetFragment,
        Bundle().apply {
            book?.let { putSerializable("bundle_key_book", it) }
        }
    )
}

fun Fragment.navToGrammarNote() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_grammarNoteFragment)
    }
}

/**
 * Same id and note keys as navToNoteEdit, aimed at the grammar destination, with no login block.
 */
fun Fragment.navToGrammarNoteEdit(id: String?, note: String?) {
    findNavController().navigateAction(
        R.id.grammarNoteEditFragment,
        Bundle().apply {
            putString("bundle_key_id", id)
            putString("bundle_key_note", note)
        }
    )
}

fun Fragment.navToGrammarStudy() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_grammarStudyFragment)
    }
}

fun Fragment.navToGrammarSearch() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_grammarSearchFragment)
    }
}

/**
 * The search object goes under bundle_key_search and the from code under bundle_key_from, the same
 * key names used by navToExamQuestionDetail and navToKanjiDetail.
 */
fun Fragment.navToGrammarDetail(grammarSearch: GrammarSearch, from: Int) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.grammarDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", grammarSearch)
                putSerializable("bundle_key_from", from)
            }
        )
    }
}

fun Fragment.navToWordCard() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_wordCardFragment)
    }
}

fun Fragment.navToWordList() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_wordListFragment)
    }
}

/**
 * The DWord is serialized whole under bundle_key_word; the id is an action out of mainFragment.
 */
fun Fragment.navToWordDetail(dWord: DWord) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.action_mainFragment_to_wordDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_word", dWord)
            }
        )
    }
}

/**
 * Opens a loading destination with no arguments, so nothing about the word is passed from here.
 */
fun Fragment.navToWordDetailLoading() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.wordDetailLoadingFragment)
    }
}

fun Fragment.navToWordQuick() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_wordQuickFragment)
    }
}

fun Fragment.navToWordRecite() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_wordReciteFragment)
    }
}

/**
 * Both parameters have defaults, so callers can leave out either one; an explicit null planId is
 * still written as a null-valued bundle_key_book_id.
 */
fun Fragment.navToWordPatchAdd(planId: String? = "", words: String = "") {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.wordPatchAddFragment,
            Bundle().apply {
                putString("bundle_key_book_id", planId)
                putString("bundle_key_words", words)
            }
        )
    }
}

/**
 * Both Ints are always written, so the card list always receives a type and a starting position
 * from this call.
 */
fun Fragment.navToWordListCard(type: Int, position: Int) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.wordCardListFragment,
            Bundle().apply {
                putInt("bundle_key_type", type)
                putInt("bundle_key_position", position)
            }
        )
    }
}

/**
 * Same points rule as the grammar and kanji list functions, but wordbook is non-null, so there is
 * no null case: points 2 goes through runIfLoggedInAndVip, points 0 through runIfLoggedIn, and
 * both send the same Bundle.
 */
fun Fragment.navToPlanCreate(wordbook: Wordbook) {
    wordbook.points.let { points ->
        if (points > 0) {
            findNavController().runIfLoggedInAndVip {
                nav().navigateAction(
                    R.id.planCreateFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_wordbook", wordbook)
                    }
                )
            }
        } else {
            findNavController().runIfLoggedIn {
                nav().navigateAction(
                    R.id.planCreateFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_wordbook", wordbook)
                    }
                )
            }
        }
    }
}

/**
 * A null wordbook is stored as null under bundle_key_wordbook; bundle_key_is_userbook is always
 * true here and in navToPlanCreateFromShare, and navToPlanCreate never sets it.
 */
fun Fragment.navToPlanCreateFromUserbook(wordbook: Wordbook?) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.userbookPlanCreateFragment,
            Bundle().apply {
                putSerializable("bundle_key_wordbook", wordbook)
                putBoolean("bundle_key_is_userbook", true)
            }
        )
    }
}

/**
 * Builds the same Bundle as navToPlanCreateFromUserbook, but the id is named as the action from
 * permissionFragment to planCreateFragment.
 */
fun Fragment.navToPlanCreateFromShare(wordbook: Wordbook?) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.action_permissionFragment_to_planCreateFragment,
            Bundle().apply {
                putSerializable("bundle_key_wordbook", wordbook)
                putBoolean("bundle_key_is_userbook", true)
            }
        )
    }
}

fun Fragment.navToPlanList() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_planListFragment)
    }
}

fun Fragment.navToPlanEdit() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_planEditFragment)
    }
}

fun Fragment.navToCalendarReview() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.calendarReviewFragment)
    }
}

/**
 * The date goes in as given, with no formatting or check.
 */
fun Fragment.navToCalendarWordList(date: String) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.calendarWordsListFragment,
            Bundle().apply {
                putString("bundle_key_date", date)
            }
        )
    }
}

/**
 * One of three ways into the wordbook categories, each using a different destination id.
 */
fun Fragment.navToWordbookCategoryFromMain() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.wordbookCategoryByMainFragment)
    }
}

/**
 * With a planId this overload opens the by-plan destination and writes bundle_key_plan_id; the
 * no-argument overload below opens the select destination with no Bundle.
 */
fun Fragment.navToWordbookCategory(planId: String) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.wordbookCategoryByPlanFragment,
            Bundle().apply {
                putString("bundle_key_plan_id", planId)
            }
        )
    }
}

fun Fragment.navToWordbookCategory() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.wordbookCategorySelectFragment)
    }
}

/**
 * No login block; a null id is written as a null-valued bundle_key_id.
 */
fun Fragment.navToWordbookSheet(id: String?) {
    findNavController().navigateAction(
        R.id.wordbookSheetFragment,
        Bundle().apply {
            putString("bundle_key_id", id)
        }
    )
}

/**
 * No gate, and the type value is fixed at 1.
 */
fun Fragment.navToWordTypeList() {
    findNavController().navigateAction(
        R.id.wordTypeListFragment,
        Bundle().apply {
            putInt("bundle_key_type", 1)
        }
    )
}

/**
 * A null categorySecond is stored as null under bundle_key_category; planId is non-null and always
 * written.
 */
fun Fragment.navToWordbookList(categorySecond: WordbookCategorySecond?, planId: String) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.wordbookListFragment,
            Bundle().apply {
                putSerializable("bundle_key_category", categorySecond)
                putSerializable("bundle_key_plan_id", planId)
            }
        )
    }
}

fun Fragment.navToInviteFriend() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_inviteFriendFragment)
    }
}

/**
 * The no-argument overload goes to bookShareFragment, while the planId overload below goes to
 * bookShareByPlanFragment.
 */
fun Fragment.navToBookShare() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.bookShareFragment)
    }
}

fun Fragment.navToBookShare(planId: String) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.bookShareByPlanFragment,
            Bundle().apply {
                putString("bundle_key_plan_id", planId)
            }
        )
    }
}

/**
 * The kana functions that follow all wrap a no-argument navigation in runIfLoggedIn, except
 * navToKanaPractice and navToKanaDetail.
 */
fun Fragment.navToKanaList() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.kanaListFragment)
    }
}

fun Fragment.navToKanaPlanEdit() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.kanaPlanEditFragment)
    }
}

fun Fragment.navToKanaQuick() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.kanaQuickFragment)
    }
}

fun Fragment.navToKanaCard() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.kanaCardFragment)
    }
}

fun Fragment.navToKanaRecite() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.kanaReciteFragment)
    }
}

/**
 * No login block, unlike the other kana screens.
 */
fun Fragment.navToKanaPractice() {
    findNavController().navigateAction(R.id.action_mainFragment_to_kanaPracticeFragment)
}

/**
 * The hira string is the only argument, under bundle_key_hira.
 */
fun Fragment.navToKanaDetail(hira: String) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.action_mainFragment_to_kanaDetailFragment,
            Bundle().apply {
                putString("bundle_key_hira", hira)
            }
        )
    }
}

fun Fragment.navToDictSearch() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.dictSearchFragment)
    }
}

/**
 * The id is named as an action out of dictSearchFragment; isVerb is always written as a Boolean
 * under bundle_key_is_verb.
 */
fun Fragment.navToDictWordDetail(wordSearch: DWordSearch, isVerb: Boolean) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.action_dictSearchFragment_to_dictWordDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", wordSearch)
                putBoolean("bundle_key_is_verb", isVerb)
            }
        )
    }
}

fun Fragment.navToDictVerbSearch() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_dictVerbSearchFragment)
    }
}

/**
 * A null book leaves bundle_key_book absent, so the same dialog receives either an existing
 * DUserBook or no book entry.
 */
fun Fragment.navToDictUserBookUpdateDialog(book: DUserBook?) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.action_mainFragment_to_dictUserBookUpdateDialogFragment,
            Bundle().apply {
                book?.let { putSerializable("bundle_key_book", it) }
            }
        )
    }
}

/**
 * Same null-means-absent Bundle as the dialog above, but with no login block.
 */
fun Fragment.navToDictUserBookSheet(book: DUserBook?) {
    findNavController().navigateAction(
        R.id.dictUserBookSheetFragment,
        Bundle().apply {
            book?.let { putSerializable("bundle_key_book", it) }
        }
    )
}

fun Fragment.navToDictExampleUserBook() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.dictExampleUserBookFragment)
    }
}

fun Fragment.navToDictExampleUserBookSheet(book: DExampleUserBook?) {
    findNavController().navigateAction(
        R.id.dictExampleUserBookSheetFragment,
        Bundle().apply {
            book?.let { putSerializable("bundle_key_book", it) }
        }
    )
}

/**
 * Opens the book's example list, editable, without a login check.
 */
fun Fragment.navToDictExampleUserBookDetail(book: DExampleUserBook) {
    findNavController().navigateAction(
        R.id.action_dictExampleUserBookFragment_to_dictExampleUserBookExampleListFragment,
        Bundle().apply {
            // Always true from this function, so any call through it opens the list with
            // bundle_key_editable set.
            putSerializable("bundle_key_book", book)
            putBoolean("bundle_key_editable", true)
        }
    )
}

/**
 * The DWord goes under bundle_key_id, with findNavController() used for the gate and nav() for
 * navigation.
 */
fun Fragment.navToDictWordCollocationSheet(dWord: DWord) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.dictWordCollocationSheetFragment,
            Bundle().apply {
                putSerializable("bundle_key_id", dWord)
            }
        )
    }
}

fun Fragment.navToDictWordCollectSheet(dWord: DWord) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.dictWordCollectSheetFragment,
            Bundle().apply {
                putSerializable("bundle_key_id", dWord)
            }
        )
    }
}

/**
 * Unlike the other collect sheets, this one passes a String id under bundle_key_id, not a
 * serialized object.
 */
fun Fragment.navToDictWordExampleCollectSheet(exampleId: String) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.dictWordExampleCollectSheetFragment,
            Bundle().apply {
                putString("bundle_key_id", exampleId)
            }
        )
    }
}

/**
 * isEnInter is always written under bundle_key_en next to the DWord.
 */
fun Fragment.navToDictWordInterSheet(dWord: DWord, isEnInter: Boolean) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.dictWordInterSheetFragment,
            Bundle().apply {
                putSerializable("bundle_key_id", dWord)
                putBoolean("bundle_key_en", isEnInter)
            }
        )
    }
}

/**
 * The id is named as an action out of mainFragment, and the search object is passed whole.
 */
fun Fragment.navToDictWordDetailSheet(wordSearch: DWordSearch) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.action_mainFragment_to_dictWordDetailSheetFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", wordSearch)
            }
        )
    }
}

/**
 * Has no login block, and both arguments are optional, so a bare call still writes both keys with
 * their default values.
 */
fun Fragment.navToDictPlanCreate(planId: String = "", isCreatePlan: Boolean = false) {
    findNavController().navigateAction(
        R.id.dictPlanCreateFragment,
        Bundle().apply {
            putString("bundle_key_plan_id", planId)
            putBoolean("bundle_key_is_create_plan", isCreatePlan)
        }
    )
}

fun Fragment.navToKanjiBook() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.kanjiBookCategoryFragment)
    }
}

/**
 * Same category Bundle shape as navToGrammarBookList, under bundle_key_category.
 */
fun Fragment.navToKanjiBookList(categorySecond: KanjiBookCategorySecond) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.kanjiBookListFragment,
            Bundle().apply {
                putSerializable("bundle_key_category", categorySecond)
            }
        )
    }
}

fun Fragment.navToKanjiBookKanjiList(book: KanjiBook?) {
    // As in navToGrammarBookGrammarList, let runs on a null book too, giving a null points.
    book?.points.let { points ->
        if (points == null || points > 0) {
            // Null or positive points, for example a null book or points 3, go through the VIP
            // gate.
            findNavController().runIfLoggedInAndVip {
                nav().navigateAction(
                    R.id.kanjiBookKanjiListFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_wordbook", book)
                    }
                )
            }
        } else {
            // A non-null points of 0 or below, for example 0, needs only login; the KanjiBook goes
            // under bundle_key_wordbook.
            findNavController().runIfLoggedIn {
                nav().navigateAction(
                    R.id.kanjiBookKanjiListFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_wordbook", book)
                    }
                )
            }
        }
    }
}

fun Fragment.navToKanjiCollectSheet(kanji: Kanji) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.kanjiCollectSheetFragment,
            Bundle().apply {
                putSerializable("bundle_key_id", kanji)
            }
        )
    }
}

/**
 * The search object and the from code use the same keys as the grammar and exam detail screens.
 */
fun Fragment.navToKanjiDetail(kanjiSearch: KanjiSearch, from: Int) {
    findNavController().runIfLoggedIn {
        nav().navigateAction(
            R.id.kanjiDetailFragment,
            Bundle().apply {
                putSerializable("bundle_key_search", kanjiSearch)
                putSerializable("bundle_key_from", from)
            }
        )
    }
}

fun Fragment.navToKanjiUserBook() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_kanjiUserBookFragment)
    }
}

/**
 * A null book leaves bundle_key_book out of the Bundle.
 */
fun Fragment.navToKanjiUserBookUpdateDialog(book: KanjiUserBook?) {
    nav().runIfLoggedIn {
        nav().navigateAction(
            R.id.kanjiUserBookUpdateDialogFragment,
            Bundle().apply {
                book?.let { putSerializable("bundle_key_book", it) }
            }
        )
    }
}

/**
 * No login block; same null-means-absent rule for bundle_key_book.
 */
fun Fragment.navToKanjiUserBookSheet(book: KanjiUserBook?) {
    findNavController().navigateAction(
        R.id.kanjiUserBookSheetFragment,
        Bundle().apply {
            book?.let { putSerializable("bundle_key_book", it) }
        }
    )
}

fun Fragment.navToKanjiNote() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_kanjiNoteFragment)
    }
}

/**
 * Same id and note keys as the other note editors, with no gate.
 */
fun Fragment.navToKanjiNoteEdit(id: String?, note: String?) {
    findNavController().navigateAction(
        R.id.kanjiNoteEditFragment,
        Bundle().apply {
            putString("bundle_key_id", id)
            putString("bundle_key_note", note)
        }
    )
}

fun Fragment.navToKanjiStudy() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_kanjiStudyFragment)
    }
}

fun Fragment.navToKanjiSearch() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_kanjiSearchFragment)
    }
}

/**
 * Navigates with no gate, while the other lyrics screens below require at least login.
 */
fun Fragment.navToLyricsHome() {
    findNavController().navigateAction(R.id.action_mainFragment_to_lyricsHomeFragment)
}

fun Fragment.navToLyricsCollect() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.lyricsCollectFragment)
    }
}

fun Fragment.navToLyricsMine() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.lyricsMineFragment)
    }
}

fun Fragment.navToLyricsSearch() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_lyricsSearchFragment)
    }
}

/**
 * Always behind runIfLoggedInAndVip whatever lyricsType is; the type goes in as an Int under
 * bundle_key_type.
 */
fun Fragment.navToLyricsDetail(lyricsId: String, lyricsType: Int) {
    findNavController().runIfLoggedInAndVip {
        nav().navigateAction(
            R.id.action_mainFragment_to_lyricsDetailFragment,
            Bundle().apply {
                putString("bundle_key_id", lyricsId)
                putInt("bundle_key_type", lyricsType)
            }
        )
    }
}

/**
 * Always behind runIfLoggedInAndVip, passing only the lyrics id.
 */
fun Fragment.navToLyricsMake(lyricsId: String) {
    findNavController().runIfLoggedInAndVip {
        nav().navigateAction(
            R.id.action_mainFragment_to_lyricsMakeFragment,
            Bundle().apply {
                putString("bundle_key_id", lyricsId)
            }
        )
    }
}

/**
 * The ExamPaper's points picks the gate: points 1 needs VIP, points 0 or below only login; both
 * branches put the paper under bundle_key_exam_paper.
 */
fun Fragment.navToExamPaperSubjectTest(paper: ExamPaper) {
    paper.points.let { points ->
        if (points > 0) {
            findNavController().runIfLoggedInAndVip {
                nav().navigateAction(
                    R.id.examPaperSubjectTestFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_exam_paper", paper)
                    }
                )
            }
        } else {
            findNavController().runIfLoggedIn {
                nav().navigateAction(
                    R.id.examPaperSubjectTestFragment,
                    Bundle().apply {
                        putSerializable("bundle_key_exam_paper", paper)
                    }
                )
            }
        }
    }
}

/**
 * The gate depends only on the group id: 14 and below, including 0 or negative values, need only
 * login, while 15 and above go through runIfLoggedInAndVip; both send the same Int under
 * bundle_key_id.
 */
fun Fragment.navToConversation(groupId: Int) {
    groupId.let { id ->
        if (id > 14) {
            findNavController().runIfLoggedInAndVip {
                nav().navigateAction(
                    R.id.conversationContentFragment,
                    Bundle().apply {
                        putInt("bundle_key_id", id)
                    }
                )
            }
        } else {
            findNavController().runIfLoggedIn {
                nav().navigateAction(
                    R.id.conversationContentFragment,
                    Bundle().apply {
                        putInt("bundle_key_id", id)
                    }
                )
            }
        }
    }
}

/**
 * No gate; a null url is stored as a null-valued bundle_key_url.
 */
fun Fragment.navToUrlPage(url: String?) {
    findNavController().navigateAction(
        R.id.urlPageFragment,
        Bundle().apply {
            putString("bundle_key_url", url)
        }
    )
}
/**
 * Extension on View using androidx.navigation's View.findNavController, which finds the
 * NavController set on this view or one of its parents and throws IllegalStateException if there
 * is none; it opens the same destination with the same key as navToUrlPage.
 */
fun View.navToUrlView(url: String?) {
    findNavController().navigateAction(
        R.id.urlPageFragment,
        Bundle().apply {
            putString("bundle_key_url", url)
        }
    )
}
/**
 * Like most main-screen entries, the id is an action out of mainFragment, runs inside
 * runIfLoggedIn and passes no arguments.
 */
fun Fragment.navToRecitePlanNameEdit() {
    nav().runIfLoggedIn {
        nav().navigateAction(R.id.action_mainFragment_to_recitePlanNameEditFragment)
    }
}
