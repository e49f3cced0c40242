/*
 * Keeps the current account's grammar book in shared preferences as one string of seven
 * tab-separated fields, stored under a key that includes the user id. save writes the fields in
 * the same order that load reads them back, then publishes the book to appViewModel.grammarBook.
 * load rebuilds the book from that string and falls back to a blank book.
 */
package com.zenlazo.learn.app.grammar.common

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

object GrammarBookStorage {

    /**
     * 读取当前账号正在学习的语法书（以制表符分隔的七个字段保存）
     */
    fun load(): GrammarBook {
        val accountId = AccountHelper.getUserId()
        val str = sp("shared_file_config_other_2").getString("key_grammar_book_study_2$accountId","")
        if (str.isNullOrEmpty()){
            // When nothing is stored for this account, load returns a blank book with an empty
            // objectId and name and zero counts.
            return GrammarBook("",0,0,0,"",0)
        }else{
            val strList = str.split("\t")
            if (strList.size != 7){
                return GrammarBook("",0,0,0,"",0)
            }
            return GrammarBook(
                name = strList[1],
                points = strList[2].toInt(),
                grammarNum = strList[3].toInt(),
                userNum = strList[4].toInt(),
                cover = strList[5],
                current = strList[6].toInt()
            ).apply {
                objectId = strList[0]
            }
        }
    }

    fun save(grammarBook: GrammarBook) {
        // Blank books, like load's fallback, are never stored or published.
        if (grammarBook.objectId.isEmpty() || grammarBook.name.isEmpty()){
            return
        }
        val accountId = AccountHelper.getUserId()
        sp("shared_file_config_other_2").putString(
            "key_grammar_book_study_2$accountId",
            "${grammarBook.objectId}\t${grammarBook.name}\t${grammarBook.points}\t${grammarBook.grammarNum}\t${grammarBook.userNum}\t${grammarBook.cover}\t${grammarBook.current}")
        appViewModel.grammarBook.setValue(grammarBook)
    }
}
