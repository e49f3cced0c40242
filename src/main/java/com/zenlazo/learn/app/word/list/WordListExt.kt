/*
 * Decides whether tapping a word opens its card straight away or first goes through the detail
 * loading dialog. The list is treated as pages of 20, and only positions 15–19 of each page check
 * ahead. If any word in the next page still has a null dWord, that page is stored on the view
 * model and the loading dialog opens instead of the card.
 */
package com.zenlazo.learn.app.word.list

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordListResult
import com.zenlazo.learn.common.ext.util.LogUtil

// 加载详情
fun Fragment.goWordDetail(
    wordViewModel: WordViewModel,
    wordList: List<Word>,
    position: Int,
    type: Int
) {
    val go = {
        navToWordListCard(type, position)
    }
    //判断是不是需要加载
    var need = false
    // Kotlin's remainder keeps the dividend's sign. So position 17 gives 2 and position 35 gives
    // 0, and both check ahead, but position 3 gives -12 and never does.
    val v = (position - 5 * 3) % 20
    need = v in 0 until 5
    if (need) {
        //判断下一页是否加载了
        val currentPage = position / 20;
        // Example: position 17 is on page 0, and a list of 20 or fewer words has no page 1 to
        // load.
        if ((currentPage + 1) * 20 >= wordList.size) {
            LogUtil.log("${position} 没有下一页 无需加载")
            go()
            return
        }
        // Clamps the end of the next page to the list size, so with 33 words page 1 is 20 until
        // 33.
        val end = if (wordList.size > (currentPage + 2) * 20) {
            (currentPage + 2) * 20
        } else {
            wordList.size
        }
        val loadRange = (currentPage + 1) * 20 until end
        val subList = wordList.slice(loadRange)
        for (w in subList) {
            // One missing dWord is enough to send the whole next-page slice for loading,
            // already-loaded words included.
            if (w.dWord == null) {
                //1. 有空的 可以加载
                LogUtil.log("$position 加载第${loadRange.start} - $end")
                //准备加载消息 需要加载的单词
                wordViewModel.wordListResult = WordListResult(type, subList, false)
                // On this path the card is not opened here.
                navToWordDetailLoading()
                return
            }
        }
        //2. 没空的 直接前往
        LogUtil.log("${position} 下一页已经加载 无需加载")
        go()
    } else {
        LogUtil.log("${position} 无需加载")
        go()
    }
}
