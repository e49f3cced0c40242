package com.zenlazo.learn.app.kanji.note

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.ext.launchRequest

/**
 * Implements () -> Unit so it can be passed as a plain callback.
 */
internal class DeleteNoteAction(
    private val fragment: KanjiNoteListFragment,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        // The same id is sent under both keys.
        val postParams = hashMapOf(
            "id" to id,
            "kanjiId" to id
        )
        postParams["userId"] = AccountHelper.getUserId()
        // Success and failure both go to noteDeleteResult, where the list removes the row or
        // shows the error.
        model.launchRequest({
            deleteKanjiNote(postParams)
        }, {
            // 成功就删除UI列表中对应item
            appViewModel.noteDeleteResult.value = WordOpResult(id, "")
        }, {
            // 显示失败信息
            appViewModel.noteDeleteResult.value = WordOpResult(false, id, "", it.errorMsg)
        })
    }

}
