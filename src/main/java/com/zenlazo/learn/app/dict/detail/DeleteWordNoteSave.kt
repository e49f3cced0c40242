/*
 * Clears the note on the given word and on its stored row, if one exists, then returns true.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord

/**
 * The receiver value is never read, so any response, null included, gives the same result.
 */
suspend fun Any?.deleteWordNoteSave(dWord: DWord, viewModel: DictWordDetailViewModel): Boolean{
    dWord.note = ""
    val dao = viewModel.dictDao
    dao.getByObjectId(dWord.objectId)?.let {
        it.note = ""
        dao.update(it)
    }
    return true
}
