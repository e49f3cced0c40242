/*
 * Opens the kanji detail sheet, putting the search object as a Serializable under the
 * "bundle_key_search" key.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import navigation.nav
import navigation.navigateAction

fun Fragment.navToKanjiDetailSheet(kanjiSearch: KanjiSearch) {
    nav().navigateAction(R.id.action_to_kanji_detail_sheet, Bundle().apply {
        putSerializable("bundle_key_search", kanjiSearch)
    })
}
