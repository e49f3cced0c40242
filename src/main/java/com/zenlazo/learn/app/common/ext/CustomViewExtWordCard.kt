/*
 * Sets up the word-card banner: it installs the CardAdapter, turns off overscroll on the inner
 * RecyclerView, registers a PageDirectionListener with the show, previous and next actions, and
 * calls create() last.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.app.word.card.CardAdapter
import com.zhpan.bannerview.BannerViewPager
import kotlin.jvm.internal.Ref

// Moved out of CustomViewExt.kt: it needs its feature's classes.
fun BannerViewPager<*>.setupBannerViewPager(
    adapter: CardAdapter,
    showAction: (Int) -> Unit,
    previousAction: (Int) -> Unit,
    nextAction: (Int) -> Unit,
) {
    // Starts at 0 and is handed only to the listener, which can keep a changing index in it.
    val temIndex = Ref.IntRef()
    setAdapter(adapter)
    //设置外部不可滑动
    val childAt = viewPager.getChildAt(0)
    (childAt as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
    registerOnPageChangeCallback(PageDirectionListener(
        temIndex,
        nextAction,
        previousAction,
        showAction
    ))
    create()
}
