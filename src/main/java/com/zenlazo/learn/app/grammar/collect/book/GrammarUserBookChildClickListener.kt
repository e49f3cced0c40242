/*
 * Handles taps on a book row's settings button by building a Balloon popup, anchored to the left
 * of the tapped view, with edit and set-as-default actions. The popup is stored in
 * fragment.balloon so the two top-level helpers can dismiss it before they open the update dialog
 * or ask the view model to save the book as default. The book is read from fragment.listAdapter by
 * position when the tap happens, so that adapter must be the one that reported the click.
 */
package com.zenlazo.learn.app.grammar.collect.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import viewext.onSingleClick
import viewext.show
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.app.common.ext.navToGrammarUserBookUpdateDialog
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.skydoves.balloon.showAlignLeft
import viewext.themeColor

class GrammarUserBookChildClickListener(val fragment: GrammarUserBookFragment) :
    OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (v.id) {
            //右侧更多选项
            R.id.tv_setting -> {
                // Indexes fragment.listAdapter rather than the adapter argument, so both must hold
                // the same list for position to point at the tapped book.
                val userBook = fragment.listAdapter.data[position]
                val builder = Balloon.Builder(fragment.requireContext())
                builder.setLayout(R.layout.popup_user_book)  //布局
                builder.setIsVisibleArrow(true)
                builder.setArrowOrientation(ArrowOrientation.RIGHT) //箭头在右侧，相对Balloon的位置
                builder.setArrowPosition(0.5f)
                builder.setDismissWhenTouchOutside(true)
                builder.setFocusable(true)
                builder.setDismissWhenShowAgain(true)
                builder.setBackgroundColor(fragment.context!!.themeColor(
                    android.R.attr.windowBackground
                )) //背景颜色取决于当前主题颜色
                builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)  //动画
                // Binding to the view lifecycle lets the library dismiss the popup when the
                // fragment's view is destroyed.
                builder.setLifecycleOwner(fragment.viewLifecycleOwner) //生命周期
                val popView = builder.build()
                // Kept on the fragment so editUserBook and setDefaultUserBook can close it; each
                // tap replaces the previous reference.
                fragment.balloon = popView
                popView.apply {

                    //编辑
                    getContentView().findViewById<View>(R.id.tv_edit).onSingleClick {
                        editUserBook(fragment, userBook)
                    }
                    //默认，这个要特殊处理
                    val tvDef = getContentView().findViewById<TextView>(R.id.tv_default)
                    // tv_default is only shown when the book is not already the default. The click
                    // handler is attached either way.
                    if (userBook.def != 1) {
                        tvDef.show()
                    }
                    tvDef.onSingleClick {
                        setDefaultUserBook(fragment, userBook)
                    }
                }
                v.showAlignLeft(fragment.balloon!!)
            }
        }
    }

}

/** Closes the row popup and opens the rename dialog for [userBook]. */
private fun editUserBook(fragment: GrammarUserBookFragment, userBook: GrammarUserBook) {
    fragment.balloon?.dismiss()
    fragment.navToGrammarUserBookUpdateDialog(userBook)
}

/** Closes the row popup and saves [userBook] as the default book under its current name. */
private fun setDefaultUserBook(fragment: GrammarUserBookFragment, userBook: GrammarUserBook) {
    fragment.balloon?.dismiss()
    // Passes def as 1 with the book's current name and objectId, so only the default flag is
    // requested to change; the outcome comes back through saveResult.
    fragment.mViewModel.updateUserBook(1, userBook.name, userBook.objectId)
}
