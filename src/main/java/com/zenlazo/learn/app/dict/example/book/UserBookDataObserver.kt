/*
 * Registers two lifecycle-bound observers on the app view model, a change handler and a removal
 * handler, which stop when owner is destroyed.
 */
package com.zenlazo.learn.app.dict.example.book

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.DExampleUserBook

/**
 * Keeps an example-book list in step with the app-wide saved and deleted events.
 */
fun userBookDataObserver(
    owner: LifecycleOwner,
    listAdapter: BaseQuickAdapter<DExampleUserBook, *>,
    recyclerView: RecyclerView? = null,
) {
    // Each call adds new observers, so calling twice for one owner handles every event twice.
    appViewModel.exampleUserBookUpdated.observe(owner, UserBookChangeHandler(listAdapter, recyclerView))
    appViewModel.exampleUserBookDeleted.observe(owner, UserBookRemovalHandler(listAdapter))
}
