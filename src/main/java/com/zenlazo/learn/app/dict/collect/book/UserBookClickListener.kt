/*
 * Decides what tapping a book does, in one of three modes read from DictUserBookFragment. With a
 * planId, a book that has words is added to that plan through recitePlanViewModel after the user
 * confirms. In plan-creation mode, a book with at least 20 words that is not already learning
 * becomes a Wordbook and is passed to plan creation; in every other case a toast says why it can't
 * be used. Otherwise, the book opens in its detail screen.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToPlanCreateFromUserbook
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import navigation.navigateAction

class UserBookClickListener(private val fragment: DictUserBookFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This reads the book from the fragment's listAdapter, not from the adapter argument, so
        // both must hold the same list for position to match.
        val dUserBook = fragment.listAdapter.data[position]

        if (fragment.planId.isNotEmpty()) {
            if (dUserBook.wordNum > 0) {
                fragment.showMessage(
                    "添加后无法删除，确定添加【${dUserBook.name}】的单词至当前学习计划吗？",
                    positiveAction = showConfirmDialog(fragment, dUserBook),
                    negativeButtonText = "取消"
                )

            } else {
                fragment.showFragmentToast("该收藏本没有单词，不能添加")
            }
        } else {
            if (fragment.isCreatePlan) {
                if (dUserBook.wordNum > 0) {
                    if (dUserBook.learning) {
                        fragment.showFragmentToast("该收藏本已添加")
                    } else {
                        // With 19 words the user gets the toast; with 20 the book goes on to plan
                        // creation.
                        if (dUserBook.wordNum >= 20) {
                            val wordbook = Wordbook(
                                name = dUserBook.name,
                                wordNum = dUserBook.wordNum,
                                cover = "/image/cover_collect_default.png"
                            )
                            // objectId is set apart from the constructor arguments, which carries
                            // the collection book's id into the Wordbook.
                            wordbook.objectId = dUserBook.objectId
                            fragment.navToPlanCreateFromUserbook(wordbook)
                        }else{
                            fragment.showFragmentToast("该收藏本单词数量少于20，不能用于创建新计划")
                        }
                    }

                }else{
                    fragment.showFragmentToast("该收藏本没有单词，不能用于创建新计划")
                }
            } else {
                val nav = fragment.findNavController()
                val bundle = Bundle()
                // The whole DUserBook goes as a Serializable under bundle_key_book.
                bundle.putSerializable("bundle_key_book", dUserBook)
                nav.navigateAction(R.id.action_book_to_detail, bundle)
            }

        }

    }

    /** The positive action: adds the book's words to the plan the screen was opened for. */
    private fun showConfirmDialog(fragment: DictUserBookFragment, book: DUserBook): () -> Unit = {
        fragment.recitePlanViewModel.createPlan(book.objectId, fragment.planId)
    }
}
