package com.zenlazo.learn.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.event.LyricsSaveEvent
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.BookWordRef
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWordSound
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetSingle
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.kana.card.CardSettings
import com.zenlazo.learn.app.kana.quick.KanaQuickSettings
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.lyrics.setting.LyricsSettings
import com.zenlazo.learn.app.word.plan.edit.RecitePlanChangeEvent
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import config.ListDisplayConfig
import config.ReadingDisplayConfig
import review.ReviewScopeEvent
import settings.DictDisplaySettings
import settings.ListeningSettings

/**
 * The one app-wide ViewModel: settings that every screen reads, and events that one screen sends
 * to the others (collect, note, user book changes and the like).
 */
val appViewModel: AppViewModel by lazy { AppViewModel() }

class AppViewModel : BaseViewModel() {

    // ---- settings and state: a new observer gets the current value ----
    val userInfo = MutableLiveData<UserInfo>()
    val dictSettings = MutableLiveData<DictDisplaySettings>()
    val listeningSettings = MutableLiveData<ListeningSettings>()
    val lyricsSetting = MutableLiveData<LyricsSettings>()
    val readingConfig = MutableLiveData<ReadingDisplayConfig>()
    val wordListConfig = MutableLiveData<ListDisplayConfig>()
    val kanaQuickSetting = MutableLiveData<KanaQuickSettings>()
    val cardSettingsUpdate = MutableLiveData<CardSettings>()
    val grammarBook = MutableLiveData<GrammarBook>()
    val kanjiBook = MutableLiveData<KanjiBook>()
    val themeKey = MutableLiveData<String>()
    val backgroundStyle = MutableLiveData<String>()
    val phonicsChartMode = MutableLiveData<Boolean>()
    val collectToDefault = MutableLiveData<Boolean>()
    val collectShowChangeBook = MutableLiveData<Boolean>()
    val curKanjiNoteItem = MutableLiveData<KanjiSearch>()

    // ---- events: an observer gets only what is sent after it starts observing ----
    // collect state of a word, example, grammar, kanji or exam question
    val collectEvent = AppEvent<CollectUiState2>()
    val lyricsCollectEvent = AppEvent<BookWordRef>()
    // a question taken out of an error book
    val bookWordRefEvent = AppEvent<BookWordRef>()
    // a note saved (word, grammar, kanji, exam question); errors carry isSuccess false
    val wordOpResult = AppEvent<WordOpResult>()
    val noteDeleteResult = AppEvent<WordOpResult>()
    // user books saved (added or renamed) and deleted
    val updateBook = AppEvent<DUserBook>()
    val deleteBook = AppEvent<DUserBook>()
    val exampleUserBookUpdated = AppEvent<DExampleUserBook>()
    val exampleUserBookDeleted = AppEvent<DExampleUserBook>()
    val grammarUserBookUpdateEvent = AppEvent<GrammarUserBook>()
    val grammarUserBookDeleteEvent = AppEvent<GrammarUserBook>()
    val kanjiUserBookChanged = AppEvent<KanjiUserBook>()
    val kanjiUserBookDeleted = AppEvent<KanjiUserBook>()
    val userBookSaved = AppEvent<ExamQuestionUserBook>()
    val userBookDeleteEvent = AppEvent<ExamQuestionUserBook>()
    val wordCollectChanged = AppEvent<Boolean>()
    val wordSound = AppEvent<DWordSound>()
    val recitePlanChangeEvent = AppEvent<RecitePlanChangeEvent>()
    val lyricsUpdateEvent = AppEvent<LyricsSaveEvent>()
    val previewImageUrl = AppEvent<String>()
    val answerEvent = AppEvent<ExamAnswerSheetSingle>()
    val showSoftInputEvent = AppEvent<String>()
    val reviewScopeUpdate = AppEvent<ReviewScopeEvent>()
    val syncEvent = AppEvent<Boolean>()
    val networkStateChange = AppEvent<Boolean>()
    val payResult = AppEvent<Boolean>()
    val wordListRefresh = AppEvent<Boolean>()
    val wordDetailLoaded = AppEvent<Int>()
    val tabIndex = AppEvent<Int>()
    val tabEvent = AppEvent<Int>()
    val bannerEvent = AppEvent<Int>()
    val functionComplete = AppEvent<Int>()
}

/**
 * LiveData for events: observe delivers only the values set after the observer was added, so a
 * screen opened later does not act on an old event.
 */
class AppEvent<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }
}
