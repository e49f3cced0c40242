/*
 * Opens the grammar detail sheet, passing the search object as a Serializable under
 * "bundle_key_search", which the receiver must read back.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import navigation.nav
import navigation.navigateAction

fun Fragment.navToGrammarDetailSheet(grammarSearch: GrammarSearch) {
    nav().navigateAction(R.id.action_to_grammar_detail_sheet, Bundle().apply {
        putSerializable("bundle_key_search", grammarSearch)
    })
}
