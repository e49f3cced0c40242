/*
 * Hands one page of twenty words from dataNewWordList to the view model as its wordListResult and
 * asks it to show them; a page past the list's end is only logged.
 */
package app.utils

import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordListResult
import com.zenlazo.learn.common.ext.util.LogUtil

// Moved out of AppUtils: it needs the word feature's WordViewModel.
fun AppUtils.Companion.loadWordPage(
    viewModel: WordViewModel, type: Int,
    dataNewWordList: ArrayList<Word>, currentPage: Int
) {
    LogUtil.log("word list current page = $currentPage")
    val startIndex = currentPage * 20  // 起始索引
    if (startIndex < dataNewWordList.size) { // 确保起始索引在列表范围内
        val endIndex = startIndex + 20 // 结束索引（不包含）
        // The last page may be short: with 45 words, page 2 starts at 40, endIndex is 60, and the
        // slice is 40 until 45.
        val realEnd = if (dataNewWordList.size > endIndex) {
            endIndex
        } else {
            dataNewWordList.size
        }
        viewModel.wordListResult =
            WordListResult(
                type, dataNewWordList.slice(
                    startIndex until realEnd
                ), false
            )
        viewModel.getWordListByOperate(
            false
        )
    } else {
        LogUtil.log("没有更多确加载")
    }
}
