/*
 * When invoked, asks the fragment's recitePlanViewModel to select this wordbook's objectId for the
 * fragment's planId.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook

internal class ConfirmDialogCallback(
    private val fragment: WordbookCategorySecondFragment,
    private val wordbook: Wordbook
) : () -> Unit {

    override fun invoke() {
        fragment.recitePlanViewModel.selectWordbook(wordbook.objectId, fragment.planId)
    }
}
