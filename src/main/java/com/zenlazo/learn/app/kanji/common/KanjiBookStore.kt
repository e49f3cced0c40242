/*
 * Keeps the kanji book the current account is studying as one tab-separated string in a
 * shared-preferences file, keyed by user id. saveBook writes seven fields in the order objectId,
 * name, points, num, userNum, cover, current, and loadBook reads them back by that index. saveBook
 * also publishes the saved book to appViewModel.kanjiBook.
 */
package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

object KanjiBookStore {

    /**
     * 本地存储当前学习的汉字本
     */
    fun loadBook(): KanjiBook {
        val accountId = AccountHelper.getUserId()
        val str = sp("shared_file_config_other_2").getString("key_kanji_book_study_2${accountId}", "")
        if (!str.isNullOrEmpty()) {
            val data = str.split("\t")
            // A record without exactly seven fields gives the same blank book as a missing one; a
            // non-numeric field at index 2, 3, 4 or 6 makes toInt throw.
            if (data.size != 7) return KanjiBook("", 0, 0, 0, "", 0)
            val book = KanjiBook(data[1], data[2].toInt(), data[3].toInt(), data[4].toInt(), data[5], data[6].toInt())
            book.objectId = data[0]
            return book
        }
        return KanjiBook("", 0, 0, 0, "", 0)
    }

    fun saveBook(kanjiBook: KanjiBook) {
        // A book without an objectId or name is neither stored nor published.
        if (kanjiBook.objectId.isEmpty() || kanjiBook.name.isEmpty()) {
            return
        }

        val accountId = AccountHelper.getUserId()
        if (kanjiBook.cover.isNullOrEmpty()) {
            kanjiBook.cover = "/image/cover_common_kanji.png"
        }
        sp("shared_file_config_other_2").putString(
            "key_kanji_book_study_2${accountId}", kanjiBook.objectId + "\t" + kanjiBook.name + "\t" +
                kanjiBook.points + "\t" + kanjiBook.num + "\t" + kanjiBook.userNum + "\t" + kanjiBook.cover + "\t" + kanjiBook.current
        )

        appViewModel.kanjiBook.setValue(kanjiBook)
    }

}
