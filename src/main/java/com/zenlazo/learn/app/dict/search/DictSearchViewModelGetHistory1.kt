/*
 * Builds the history list for either the verb search or the general search. Each uses its own
 * storage key and is built with 50, the same limit that AddHistory1 keeps.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

/**
 * 获取历史纪录
 */
internal class DictSearchViewModelGetHistory1(
    private val isVerb: Boolean
) : () -> SolifyArrayList<DWordSearch> {

    override fun invoke(): SolifyArrayList<DWordSearch> {
        val key = if (isVerb) {
            "key_dict_verb_search_history"
        } else {
            "key_dict_search_history"
        }
        return SolifyArrayList<DWordSearch>(key, 50)
    }
}
