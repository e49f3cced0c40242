/*
 * Acts as one checked-change listener for the exam subject list and several settings sheets, where
 * type chooses how item and host are cast and what a toggle does. Type 0 updates an exam subject's
 * selected flag and recounts the paper totals. Types 1 to 7 store the checked state as a boolean
 * under a fixed key and then have the sheet apply or save its settings. Any other type folds the
 * change into a review-type value held in an IntRef. A type paired with the wrong item or host
 * throws ClassCastException on the first toggle.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.widget.CompoundButton
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.kana.card.KanaCardSettingSheet
import com.zenlazo.learn.app.kana.quick.KanaQuickSettingSheet
import com.zenlazo.learn.app.lyrics.setting.LyricsSettingSheet
import com.zenlazo.learn.app.reading.setting.ReadingSettingSheet
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.setting.WordReviewTypeSettingSheet
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.SheetDictSettingBinding
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetLyricsSettingBinding
import com.zenlazo.learn.databinding.SheetReadingSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import com.zenlazo.learn.databinding.SheetWordListSettingBinding
import kotlin.jvm.internal.Ref

/**
 * 通用 CheckBox 监听器
 */
class SubjectCheckListener(
    val item: Any,
    val type: Int,
    val host: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                item as ExamPaperSubjectTest
                host as SubjectCheckCallback
                LogUtil.log("subject test check $isChecked")
                item.selected = isChecked
                // The fragment comes from the callback's owner, not from host itself. If the
                // fragment has no paper yet, only the flag changes and the totals stay as they
                // were.
                val target = host.owner as ExamPaperSubjectTestFragment
                target.paper?.let {
                    target.updateTotals(it.items)
                }
            }
            1 -> {
                item as SheetKanaCardSettingBinding
                host as KanaCardSettingSheet

                // Each of cases 1 to 7 writes the preference first and calls the host second.
                item.sp().putBoolean("key_kana_card_show_romaji", isChecked)
                host.postSettings(false)
            }
            2 -> {
                item as SheetKanaCardSettingBinding
                host as KanaQuickSettingSheet

                item.sp().putBoolean("key_kana_quick_loop", isChecked)
                host.applySettings(false)
            }
            3 -> {
                item as SheetSegmentSettingBinding
                host as SegmentSettingSheet

                item.sp().putBoolean("key_dict_show_romaja", isChecked)
                host.saveSettings()
            }
            4 -> {
                item as SheetDictSettingBinding
                host as DictSettingSheet

                item.sp().putBoolean("key_dict_show_pos", isChecked)
                host.saveSettings()
            }
            5 -> {
                item as SheetLyricsSettingBinding
                host as LyricsSettingSheet

                item.sp().putBoolean("key_lyrics_show_source", isChecked)
                host.applySettings()
            }
            6 -> {
                item as SheetReadingSettingBinding
                host as ReadingSettingSheet

                item.sp().putBoolean("key_reading_show_kanji", isChecked)
                host.saveSettings()
            }
            7 -> {
                item as SheetWordListSettingBinding
                host as WordListSettingSheet

                item.sp().putBoolean("key_word_list_show_easy", isChecked)
                host.applySettings()
            }
            else -> {
                item as Ref.IntRef
                host as WordReviewTypeSettingSheet

                // The IntRef carries the value across toggles. The current value, 128 and the
                // checked state go to updateReviewType, and its result replaces the held value, so
                // the next toggle starts from it.
                item.element = host.updateReviewType(
                    item.element, 128, isChecked
                )
            }
        }
    }

}
