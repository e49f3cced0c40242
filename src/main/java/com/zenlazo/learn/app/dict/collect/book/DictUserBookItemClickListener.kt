/*
 * Handles taps on a user book row's more button by building a Balloon popup anchored to that
 * button. The popup offers three actions: delete the book, make it the default collection book, or
 * open its edit sheet. The popup is stored in the fragment's itemEditPopup field before it is
 * shown. Delete and set-default reach the fragment's view model only after the user confirms in a
 * dialog, while tapping the name navigates straight to the edit sheet.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.zenlazo.learn.app.common.ext.navToDictUserBookSheet
import viewext.gone
import viewext.setOnClick
import viewext.visible
import com.skydoves.balloon.showAlignLeft
import viewext.themeColor
import com.zenlazo.learn.app.common.ext.showMessage

class DictUserBookItemClickListener(private val fragment: DictUserBookFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Taps on any other child view id fall through with no effect.
        if (view.id == R.id.list_item_action_more) {
            // position indexes the fragment's adapter data, and the closures below capture this
            // book, so each popup acts on the row that opened it.
            val book = fragment.listAdapter.data[position]
            // Tying the popup to the view lifecycle owner lets Balloon dismiss it when the
            // fragment's view is destroyed. setDismissWhenShowAgain makes a second show call on an
            // already open popup close it instead.
            val balloon = Balloon.Builder(fragment.requireContext())
                .setLayout(R.layout.dict_ui_balloon_item_edit)
                .setWidth(BalloonSizeSpec.WRAP)
                .setArrowOrientation(ArrowOrientation.RIGHT)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setDismissWhenTouchOutside(true)
                .setDismissWhenShowAgain(true)
                .setBackgroundColor(fragment.context!!.themeColor(android.R.attr.windowBackground))
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setLifecycleOwner(fragment.viewLifecycleOwner)
                .build()

            fragment.itemEditPopup = balloon // 保存balloon引用

            val btnDelete: View = balloon.getContentView().findViewById(R.id.text_delete)
            btnDelete.setOnClick {
                fragment.showMessage(title = "删除",
                    message = "删除后，相关短句笔记等将一并删除，无法恢复，你确定要删除吗？",
                    positiveButtonText = "确定",
                    positiveAction = { fragment.viewModel.deleteUserBook(book) },
                    negativeButtonText = "取消",
                    negativeAction = {})
            }

            val textBookName: TextView = balloon.getContentView().findViewById(R.id.text_book_name)
            val setDefaultContainer: View = balloon.getContentView().findViewById(R.id.set_default_container)
            // The set-default row is made visible for every book, including one that is already
            // the default.
            setDefaultContainer.visible()
            val btnSetDefault: View = balloon.getContentView().findViewById(R.id.text_set_default)
            btnSetDefault.setOnClick {
                // The literal 1 passed with the book's name and objectId is the value this call
                // uses to mark the book as default, the same value checked against def below.
                fragment.showMessage(
                    title = "将 [${book.name}] 设为默认收藏本？",
                    message = "默认收藏本是我们再学词汇时收藏词汇的默认单词本，你后续随时都可以更改默认收藏本",
                    positiveButtonText = "确定",
                    positiveAction = { fragment.viewModel.updateUserBook(1, book.name, book.objectId) },
                    negativeButtonText = "取消",
                    negativeAction = {}
                )
            }

            // For the book whose def is 1, the name entry is hidden, so this popup offers no path
            // to its edit sheet.
            if (book.def == 1) {
                textBookName.gone()
            }

            textBookName.setOnClick {
                fragment.navToDictUserBookSheet(book)
            }

            // Shows the balloon stored above to the left of the tapped button, where its
            // right-pointing arrow faces the button.
            view.showAlignLeft(fragment.itemEditPopup!!)
        }

    }
}
