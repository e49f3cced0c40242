package com.zenlazo.learn.app.dict.detail

// Stores the note on the locally cached word, if it is present.
suspend fun updateWordNoteSave(
    model: DictWordDetailViewModel,
    wordId: String,
    note: String
): Boolean {
    val word = model.dictDao.getByObjectId(wordId)
    if (word != null) {
        word.note = note
        model.dictDao.update(word)
    }
    // Always true, whether or not a cached word was found and updated.
    return true
}
