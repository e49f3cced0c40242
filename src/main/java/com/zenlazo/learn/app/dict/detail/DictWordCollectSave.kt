/*
 * Copies count and def from the receiver word onto the given word and onto its stored row, if one
 * exists.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord

suspend fun DWord?.dictWordCollectSave(dWord: DWord, viewModel: DictWordDetailViewModel): Boolean {
    // A null receiver leaves both copies untouched but still returns true.
    if(this == null)
        return true
    dWord.count = count
    dWord.def = def
    val dao = viewModel.dictDao
    dao.getByObjectId(dWord.objectId)?.let {
        it.count = count
        it.def = def
        dao.update(it)
    }
    return true
}
