/*
 * Groups the fragment, handwriting view, view model, detail view and voice player that a kana
 * detail screen shares, and turns a kanji keyword into navigation.
 */
package com.zenlazo.learn.app.kana.detail

import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import ui.base.BannerFragment

class KanaDetailHost(
    val fragment: BannerFragment<*, *>,
    /**
     * 手写
     */
    val handwriting: HandwritingView2,
    val viewModel: KanaViewModel,
    val view: KanaDetailView,
    /**
     * 音频播放器
     */
    val voicePlayer: PhonicsVoicePlayer,
) {

    /**
     * 搜索汉字
     */
    fun searchKanji(keyword: String) {
        // The keyword becomes a KanjiSearch with an empty second field, and 0 is passed along with
        // it.
        fragment.navToKanjiDetail(
            KanjiSearch(keyword, ""),
            0
        )
    }

}
