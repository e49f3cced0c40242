package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.word.card.WordCardAdapter
import com.zhpan.bannerview.BannerViewPager
import kotlin.jvm.internal.Ref

// Moved out of CustomViewExt.kt: it needs its feature's classes and comes into the build with them.
fun BannerViewPager<*>.setupBannerViewPager(
    indicatorAdapter: WordCardAdapter,
    pageSelectedAction: (Any?) -> Unit,
    gestureSwipeLeftAction: (Any?) -> Unit,
    gestureSwipeRightAction: (Any?) -> Unit,
) {
    // A new index holder is created for every setup call and shared with the direction listener.
    val temIndex = Ref.IntRef()
    setAdapter(indicatorAdapter)
    //设置外部不可滑动
    val childAt = viewPager.getChildAt(0)
    (childAt as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
    registerOnPageChangeCallback(PageDirectionListener(
        temIndex,
        gestureSwipeRightAction,
        gestureSwipeLeftAction,
        pageSelectedAction
    ))
    // Runs last, after the adapter and the page listener are assigned.
    create()
}
