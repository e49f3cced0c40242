/*
 * Syncs count and def from a returned word onto the shown entry and onto its stored copy.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord

/**
 * 请求返回成功，同步 count 和 def 到当前词条及本地已保存的词条
 */
suspend fun DictWordDetailViewModel.dictWordCollectToUserbook(word: DWord?, dWord: DWord): Boolean {

    // A null word changes nothing, but the function still returns true.
    if (word == null) {
        return true
    }

    dWord.count = word.count
    dWord.def = word.def

    val dao = dictDao
    val dWord2 = dao.getByObjectId(dWord.objectId)
    // Skipped when no local row has this objectId.
    dWord2?.let {
        it.count = word.count
        it.def = word.def
        dao.update(it)
    }

    return true
}
