/*
 * Handles child clicks on user book rows: tapping a row's edit button builds a Balloon popup
 * anchored to that button, with rename and delete entries bound to the tapped book. The popup is
 * stored in the fragment's editPopup before it is shown, so the fragment always holds the latest
 * instance. Dismiss-on-show-again and the view lifecycle owner keep it to a single popup tied to
 * the fragment's view.
 */
package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import viewext.hide
import viewext.setOnClick
import com.skydoves.balloon.showAlignLeft
import viewext.themeColor

class ItemEditPopupListener(
    private val fragment: ExamQuestionUserBookFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.item_btn_edit -> {
                // position indexes the adapter's data directly, so it must match the clicked row.
                val book: ExamQuestionUserBook = fragment.listAdapter.data[position]
                val builder = Balloon.Builder(fragment.requireContext())
                builder.setLayout(R.layout.layout_popup_edit)
                builder.setIsVisibleArrow(true)
                builder.setArrowOrientation(ArrowOrientation.RIGHT)
                builder.setArrowPosition(0.5f)
                builder.setDismissWhenTouchOutside(true)
                builder.setFocusable(true)
                builder.setDismissWhenShowAgain(true)
                // context!! throws if the fragment has been detached when the click arrives.
                builder.setBackgroundColor(fragment.context!!.themeColor(android.R.attr.windowBackground))
                builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                builder.setLifecycleOwner(fragment.viewLifecycleOwner)

                val balloon = builder.build()
                fragment.editPopup = balloon
                val textEdit: View = balloon.getContentView().findViewById(R.id.item_popup_edit_rename)
                textEdit.setOnClick(EditItemListener(fragment, book))
                val textDelete: TextView = balloon.getContentView().findViewById(R.id.item_popup_edit_delete)
                // Books with def equal to 1 get no visible delete entry; the listener below is
                // still attached but cannot be reached while the entry is hidden.
                if (book.def == 1) {
                    textDelete.hide()
                }
                textDelete.setOnClick(DeleteItemListener(fragment, book))
                view.showAlignLeft(fragment.editPopup!!)
            }
        }
    }

}
