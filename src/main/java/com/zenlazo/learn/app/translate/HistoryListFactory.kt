/*
 * Creates the history list under a fixed key, passing 100, the same cap TranslateSaveAction
 * enforces.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.solify.SolifyArrayList

object HistoryListFactory : () -> SolifyArrayList<Translate> {
    override fun invoke(): SolifyArrayList<Translate> {
        return SolifyArrayList("key_translate_history", 100)
    }
}
