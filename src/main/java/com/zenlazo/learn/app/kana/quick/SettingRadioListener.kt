/*
 * Turns a checked radio id into a small integer code and acts on it according to selector. For 0,
 * and for any value other than 0 or 1, the code is written to preferences through the binding's
 * sp() and the sheet is then asked to apply or save. For 1, it updates the lyrics search view
 * model instead and reruns the search. owner and target are untyped, so their real types must
 * match the selector, or the casts throw ClassCastException on the first change rather than at
 * construction.
 */
package com.zenlazo.learn.app.kana.quick

import android.widget.RadioGroup
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.app.segment.SegmentSettingSheet
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import com.zenlazo.learn.databinding.SheetKanaCardSettingBinding
import com.zenlazo.learn.databinding.SheetSegmentSettingBinding
import viewext.textString

// Handles radio group changes; selector picks the screen the group belongs to.
class SettingRadioListener(
    val owner: Any,
    val selector: Int,
    val target: Any
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val theCheckedId = checkedId
        when (selector) {
            0 -> {
                with(KanaQuickSettingSheet.Companion) {
                    val theOwner = owner as SheetKanaCardSettingBinding
                    val theTarget = target as KanaQuickSettingSheet
                    // Mapping example: radioRomaji stores 1 and radioAnag stores 2. Any other id
                    // stores 0, including the -1 a RadioGroup reports when it is cleared.
                    theOwner.sp().putInt(
                        "key_kana_quick_show_type",
                        when (theCheckedId) {
                            R.id.radioRomaji -> 1
                            R.id.radioAnag -> 2
                            else -> 0
                        }
                    )
                    // Runs only after the value is written. The switch listener's kana branch
                    // passes true here instead of false.
                    theTarget.applySettings(false)
                }
            }

            1 -> {
                val theOwner = owner as LyricsSearchFragment
                val theTarget = target as FragmentLyricsSearchBinding
                // radioSong maps to 1, radioArtist to 2 and radioContent to 3. Anything else,
                // including a cleared group, maps to 0.
                val searchType = when (checkedId) {
                    R.id.radioSong -> 1
                    R.id.radioArtist -> 2
                    R.id.radioContent -> 3
                    else -> 0
                }
                // Re-checking the type already in use does nothing, so selecting the same button
                // twice does not start a second search.
                if (theOwner.viewModel.searchType != searchType) {
                    LogUtil.log("radio start search")
                    theOwner.viewModel.searchType = searchType
                    theOwner.viewModel.lastKeyword = ""
                    // Takes the text currently in the box, trimmed, so leading and trailing spaces
                    // never reach the search.
                    theOwner.viewModel.keyword = theTarget.editSearch.textString().trim().toString()
                    theOwner.viewModel.search(true)
                }
            }

            else -> {
                run {
                    val theOwner = owner as SheetSegmentSettingBinding
                    val theTarget = target as SegmentSettingSheet
                    // radio_kata maps to 1, radio_romaji to 2, and anything else to 0, before the
                    // value is stored under key_dict_kanji_mark_type.
                    val accent = when (checkedId) {
                        R.id.radio_kata -> 1
                        R.id.radio_romaji -> 2
                        else -> 0
                    }
                    theOwner.sp().putInt(
                        "key_dict_kanji_mark_type",
                        accent
                    )
                    theTarget.saveSettings()
                }
            }
        }
    }
}
