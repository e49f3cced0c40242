/*
 * For a list position from 1 to size - 1, runs two page checks through WordUtils.loadWordPage.
 * With gap 5, the next batch that still lacks details is handed to the view model and
 * getWordListByOperate(true) is called. With gap 15, beforeAction runs first, then the batch is
 * handed over and the app navigates to the word detail loading screen. The shorter overload passes
 * an empty beforeAction.
 */
package com.zenlazo.learn.app.word.utils

import androidx.fragment.app.Fragment

import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordListResult
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * 加载单词数据
 */
fun Fragment.checkAndLoadWordDetail(
    wordViewModel: WordViewModel,
    wordlist: MutableList<Word>,
    position: Int,
    beforeAction: () -> Unit
) {
  // At position 5 the gap-5 check fires for items 20–39. At position 15 the gap-15 check fires for
  // the same items. Since the two gaps differ by 10, at most one callback runs for any position.
  if (position in 1 until wordlist.size) {
    WordUtils.loadWordPage(wordlist, position, 5) {
      LogUtil.debug("非弹窗确认数据 $position")
      wordViewModel.wordListResult = WordListResult(1, it, false)
      wordViewModel.getWordListByOperate(true)
    }
    WordUtils.loadWordPage(wordlist, position, 15) {
      LogUtil.debug("弹窗确认数据 $position")
      beforeAction()
      wordViewModel.wordListResult = WordListResult(1, it, false)
      this.navToWordDetailLoading()
    }
  }
}

/**
 * 加载单词数据
 */
fun Fragment.checkAndLoadWordDetail(
    wordViewModel: WordViewModel,
    wordlist: MutableList<Word>,
    position: Int
) {
  checkAndLoadWordDetail(
    wordViewModel,
    wordlist,
    position
  ) {}
}
