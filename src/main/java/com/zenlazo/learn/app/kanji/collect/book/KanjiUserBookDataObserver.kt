/*
 * Keeps a list of kanji user books in step with app-wide change and delete events for owner's
 * lifecycle. A changed book found by objectId either moves to the top when it becomes the default
 * or only takes its new name. An unknown book is inserted instead. When the event's book is the
 * default, every listed book loses its default flag, so only that book keeps it.
 */
package com.zenlazo.learn.app.kanji.collect.book

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.KanjiUserBook

/**
 * @param listAdapter BaseQuickAdapter<KanjiUserBook, *>
 * @param view RecyclerView? 不为空时，收藏夹移到顶部后列表滚动到顶部
 */
fun bindUserBookDataObserver(
    owner: LifecycleOwner,
    listAdapter: BaseQuickAdapter<KanjiUserBook, *>,
    view: RecyclerView? = null
) {
    appViewModel.kanjiUserBookChanged.observe(owner) { item: KanjiUserBook ->
        var currentPosition = -1
        listAdapter.data.forEachIndexed { index, book ->
            //新的默认收藏夹，其余收藏夹取消默认
            if (item.def == 1) {
                book.def = 0
            }
            if (book.objectId == item.objectId) {
                book.def = item.def
                currentPosition = index
            }
        }
        if (currentPosition == -1) {
            //新添加
            if (item.def == 1) {//需要更新当前默认显示的收藏夹
                listAdapter.addData(0, item)
                listAdapter.notifyDataSetChanged()
            } else {//直接添加
                // A new non-default book goes right after the default entry at the top: index 1,
                // or 0 when the list is empty.
                listAdapter.addData(minOf(1, listAdapter.data.size), item)
            }
        } else {
            // A book already at index 0 needs no move, so it takes the rename branch.
            if (item.def == 1 && currentPosition > 0) {
                // Carries num over from the listed copy, because that copy is removed and the
                // event's object takes its place.
                item.num = listAdapter.data[currentPosition].num
                listAdapter.removeAt(currentPosition)
                listAdapter.addData(0, item)
                listAdapter.notifyDataSetChanged()
                //列表滚动到顶部
                view?.let { view.scrollToPosition(0) }
            }else {
                listAdapter.data[currentPosition].name = item.name
                listAdapter.notifyItemChanged(currentPosition)
            }
        }
    }
    appViewModel.kanjiUserBookDeleted.observe(owner) { item: KanjiUserBook ->
        listAdapter.data.forEachIndexed { index, any ->
            if (any.objectId == item.objectId) {
                listAdapter.removeAt(index)
                // Stops after the first match, so the loop never goes on over the shortened list.
                return@observe
            }
        }
    }
}
