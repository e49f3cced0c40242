package com.zenlazo.learn.app.word.common

/**
 * Words handed to a study screen: operate is the screen code (0 recite, 1 card, 2 quick, 3-13
 * review areas, 17 error list, 18 calendar), isSuccess whether the loading dialog opens that
 * screen once the words' details are loaded (false: the details are only loaded).
 */
class WordListResult(val operate: Int, words: List<Word>, val isSuccess: Boolean) {
    val words: MutableList<Word> = words.toMutableList()
}
