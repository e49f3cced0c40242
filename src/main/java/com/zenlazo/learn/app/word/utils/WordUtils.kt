/*
 * Helpers for word lists: looking up the previous word's dictionary entry, finding whole pages of
 * words that still lack dictionary data, and parsing a compact text format into Word entities.
 */
package com.zenlazo.learn.app.word.utils

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.Word

object WordUtils {

  // 取 index 前一个单词的词典数据，不存在时不做处理
  fun checkLastWordData(
    list: MutableList<Word>?,
    index: Int,
    action: (DWord) -> Unit
  ) {
    val nullAction: () -> Unit = {}
    // The action runs only when the list is non-empty, index - 1 is a valid index and that word's
    // dWord is not null; in every other case the method returns silently. For example, index 0
    // gives i = -1 and does nothing.
    val i = index - 1
    if (list.isNullOrEmpty()) {
      nullAction()
      return
    }
    if (i !in list.indices) {
      nullAction()
      return
    }
    val dWord = list[i].dWord
    if (dWord == null) {
      nullAction()
      return
    }
    action(dWord)
  }

  // 每 20 个单词一页，到达页内偏移 gap 时检查下一页是否有缺少详情的单词
  fun loadWordPage(
    wordList: MutableList<Word>,
    cpos: Int,
    gap: Int,
    action: (List<Word>) -> Unit
  ) {
    // Fires only when cpos - gap is a multiple of 20. The page number then points at the page
    // after the one holding cpos. For example, gap 5 at cpos 25 gives page (20 - 5 + 25) / 20 = 2,
    // which is items 40–59.
    if ((cpos - gap) % 20 == 0) {
      val page = (20 - gap + cpos) / 20
      // The target page must start inside the list, and a short last page is cut off at the list
      // size.
      if (wordList.size > page * 20) {
        val subbatch = wordList.slice((page * 20) until if (wordList.size > (page + 1) * 20)
          (page + 1) * 20 else wordList.size)

        var noDetailCount = 0
        subbatch.forEach {
          if (it.dWord == null) {
            noDetailCount++
          }
        }

        // A page whose words all have a dWord is skipped, so pages that are already loaded are not
        // requested again.
        if (noDetailCount > 0) {
          action(subbatch)
        }
      }
    }
  }

  // 单词以 ; 分隔，字段以空格分隔
  fun parseWordList(planId: String, data: String?): ArrayList<BaseEntity> {
    val books = arrayListOf<BaseEntity>()
    if (data.isNullOrEmpty()) return books

    // Each entry needs at least eleven space-separated fields. The first field is stored as text,
    // and the numeric fields are parsed in the order shown.
    val data = data.split(";")
    data.forEach {
      val bookData = it.split(" ")
      books.add(
        Word(
          bookData[1].toInt(),
          bookData[0],
          bookData[2],
          bookData[3].toLong(),
          bookData[4].toLong(),
          bookData[5].toInt(),
          bookData[6].toInt(),
          bookData[7].toInt(),
          bookData[8].toInt(),
          bookData[9].toInt(),
          bookData[10].toInt(),
          true,
          planId
        ).apply {
          // objectId joins the plan id and field 0, so plan "p1" with field "abc" gives "p1abc".
          objectId = planId + bookData[0]
        }
      )
    }
    return books
  }
}
