/*
 * Orders Word objects by wordId ascending as strings, treating a null wordId as an empty string;
 * null words throw.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word

import java.util.Comparator

/*按单词Id升序排列*/
class WordIdComparator : Comparator<Word> {
    override fun compare(o1: Word?, o2: Word?): Int {
        val earn1 = o1!!
        val earn2 = o2!!
        return (earn1.wordId ?: "").compareTo(earn2.wordId ?: "")
    }
}
