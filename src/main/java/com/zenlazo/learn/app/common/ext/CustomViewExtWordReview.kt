/*
 * Sets up a NonSwipePager for a word review session and moves through it. setupWordReviewPager
 * clears earlier page listeners and installs a WordReviewAdapter. The adapter is given the
 * reviews, the play options and a ReviewActions object holding the five per-word callbacks. The
 * function then listens for page selection and returns the adapter. goToNextWordReview moves one
 * page on per call until the last page.
 */
package com.zenlazo.learn.app.common.ext

import callback.ReviewActions
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.WordReviewAdapter
import app.util2.CommonUtils

// Moved out of CustomViewExt.kt: it needs its feature's classes.
/**
 * 设置单词复习页面的ViewPager
 */
fun NonSwipePager.setupWordReviewPager(
    wordReviewList: List<WordReview>,
    playOption: List<WordSelect>,
    onComplete: (WordReview) -> Unit,
    onError: (WordReview, String) -> Unit,
    onWordClick: (WordReview) -> Unit,
    onPlayAudio: (WordReview) -> Unit,
    onEasyMastered: (WordReview) -> Unit,
    onPageSelected: (Int) -> Unit
): WordReviewAdapter {
    // 清除已有的页面切换监听
    clearOnPageChangeListeners()
    // 设置ViewPager的预缓存页数
    offscreenPageLimit = 1
    // 增加viewpage切换速度
    CommonUtils.setPagerScroller(context, this)

    // 创建ReviewActions对象，用于管理所有回调
    val callbacks = ReviewActions(
        onPlayAudio,
        onError,
        onComplete,
        onWordClick,
        onEasyMastered
    )

    // 创建WordReviewAdapter实例，并将callbacks对象传递给构造函数
    val wordReviewAdapter = WordReviewAdapter(wordReviewList, playOption, callbacks)
    // 设置适配器
    adapter = wordReviewAdapter
    // 设置页面选择监听器
    addOnPageChangeListener(WordPagerSelectListener(onPageSelected))

    return wordReviewAdapter
}

/**
 * 跳转到下一个单词复习题目，没有下一个题目时执行回调
 */
fun NonSwipePager.goToNextWordReview(
    wordReviewList: List<WordReview>,
    callback: () -> Unit
) {
    // With 5 reviews, pages 0 to 3 move on and page 4 runs callback. An empty list runs callback
    // at once, since size - 1 is -1.
    if (currentItem < (wordReviewList.size - 1)) {
        currentItem += 1
    } else {
        callback()
    }
}
