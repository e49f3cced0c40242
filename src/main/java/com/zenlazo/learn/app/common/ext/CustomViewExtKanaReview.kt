/*
 * Sets up a NonSwipePager for a kana review session and steps through it. setupKanaReviewPager
 * first drops earlier page listeners, then installs a KanaReviewPagerAdapter built from the
 * reviews, the full kana list and the five answer callbacks, adds the page-selection listener and
 * returns the adapter. goToNextKanaReview then moves one page on per call.
 */
package com.zenlazo.learn.app.common.ext

import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.KanaReviewPagerAdapter
import app.util2.CommonUtils

// Moved out of CustomViewExt.kt: it needs its feature's classes.
/**
 * 设置假名复习页面的ViewPager
 *
 * @param kanaReviewList 复习的假名列表
 * @param kanaList 全部假名，用来生成干扰选项
 * @param pagerSelectedAction 页面选择动作的回调
 */
fun NonSwipePager.setupKanaReviewPager(
    kanaReviewList: List<KanaReview>,
    kanaList: List<Kana>,
    clozeAction: (Any?) -> Unit,
    trueFalseAction: (Any?) -> Unit,
    optionSelectionAction: (Any?) -> Unit,
    inputAction: (Any?) -> Unit,
    sortingAction: (Any?) -> Unit,
    pagerSelectedAction: (Any?) -> Unit,
): KanaReviewPagerAdapter {
    // 清除已有的页面切换监听
    clearOnPageChangeListeners()
    // 设置ViewPager的预缓存页数
    offscreenPageLimit = 1
    // 增加viewpage切换速度
    CommonUtils.setPagerScroller(context, this)

    // 创建KanaReviewCallbacks对象，用于管理所有回调
    val callbacks = KanaReviewCallbacks(
        firstCallback = clozeAction,
        secondCallback = trueFalseAction,
        thirdCallback = optionSelectionAction,
        fourthCallback = inputAction,
        fifthCallback = sortingAction
    )

    // 创建KanaReviewPagerAdapter实例，并将callbacks对象传递给构造函数
    val kanaReviewPagerAdapter = KanaReviewPagerAdapter(kanaReviewList, kanaList, callbacks)
    // 设置适配器
    adapter = kanaReviewPagerAdapter
    // 设置页面选择监听器
    addOnPageChangeListener(NonSwipePagerSelectListener(pagerSelectedAction))

    return kanaReviewPagerAdapter
}

/**
 * 跳转到下一个假名复习题目，没有下一个题目时执行回调
 */
fun NonSwipePager.goToNextKanaReview(
    kanaReviewList: List<KanaReview>,
    callback: () -> Unit
) {
    // For example, with 3 reviews, pages 0 and 1 move on, and page 2 runs callback instead. With
    // an empty list, callback runs at once, since 0 is not below -1.
    if (currentItem < (kanaReviewList.size - 1)) {
        currentItem += 1
    } else {
        callback()
    }
}
