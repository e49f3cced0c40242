package com.zenlazo.learn.app.word.plan.wordbook.list

import android.view.View
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.runIfLoggedInAndVip
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.navToPlanCreate

/**
 * Handles taps on wordbook rows. A book already being learned only shows a toast. With a plan id,
 * a book is added to that plan after confirmation, unless it has points and the user is not VIP.
 * Without a plan id, plan creation opens for the tapped book.
 */
class WordbookItemClickListener(private val fragment: WordbookFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.listAdapter.data[position].learning) {
            fragment.showFragmentToast("该单词本已添加")
            return
        }

        if (fragment.planId.isNotEmpty()) {
            val wordbook = fragment.listAdapter.data[position]
            if (wordbook.points > 0 && !AccountHelper.isVip()) {
                // The action passed in is empty, so this call only performs the login and VIP
                // check and runs nothing after it passes.
                fragment.findNavController().runIfLoggedInAndVip { }
            } else {
                // Confirming adds the book to the plan, and the result arrives through the
                // fragment's planResult observer.
                fragment.showMessage(
                    message = "添加后无法删除，确定添加【${wordbook.name.replace("\n", "")}】的单词至当前学习计划吗？",
                    positiveAction = {
                        fragment.recitePlanViewModel.addWordbook(wordbook.objectId, fragment.planId)
                    },
                    negativeButtonText = "取消"
                )
            }
            return
        }

        fragment.navToPlanCreate(fragment.listAdapter.data[position])
    }
}
