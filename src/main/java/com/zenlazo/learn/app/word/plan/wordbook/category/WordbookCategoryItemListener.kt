package com.zenlazo.learn.app.word.plan.wordbook.category

import android.view.View
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.navToPlanCreate
import com.zenlazo.learn.app.common.ext.navToWordbookList
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook

/**
 * A row without bookId opens the books of that category. A row standing for one book starts a
 * plan from it, or, with a plan, adds its words to that plan after confirmation (VIP books need
 * VIP).
 */
class WordbookCategoryItemListener(private val fragment: WordbookCategorySecondFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.listAdapter.data[position]
        val bookId = item.bookId
        if (bookId.isNullOrEmpty()) {
            fragment.navToWordbookList(item, fragment.planId)
            return
        }
        if (item.learning) {
            fragment.showFragmentToast("该单词本已添加")
            return
        }
        // wordNum is display text such as "1200词"; its digits are the count.
        val wordbook = Wordbook(
            item.name,
            item.wordNum.filter { it.isDigit() }.toIntOrNull() ?: 0,
            item.points,
            0,
            item.learning,
            item.cover
        ).apply { objectId = bookId }
        if (fragment.planId.isEmpty()) {
            fragment.navToPlanCreate(wordbook)
            return
        }
        if (wordbook.points > 0 && !AccountHelper.isVip()) {
            fragment.findNavController().runIfLoggedInAndVip(CheckVipCallback)
            return
        }
        fragment.showMessage(
            message = "添加后无法删除，确定添加【${wordbook.name.replace("\n", "")}】的单词至当前学习计划吗？",
            positiveAction = ConfirmDialogCallback(fragment, wordbook),
            negativeButtonText = "取消"
        )
    }
}
