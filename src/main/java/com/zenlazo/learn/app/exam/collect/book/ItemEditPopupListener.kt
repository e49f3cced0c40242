package com.zenlazo.learn.app.exam.collect.book

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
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
) : m1.a_2 {

    override fun h(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the edit button opens the popup. Clicks on any other child view are ignored.
        when (view.id) {
            R.id.item_btn_edit -> {
                // The position indexes the fragment's listAdapter data, not the adapter parameter,
                // so both must hold the same list.
                val book: ExamQuestionUserBook = fragment.listAdapter.data[position]
                val builder = Balloon.Builder(fragment.requireContext())
                builder.y = R.layout.layout_popup_edit
                builder.c()
                builder.b(ArrowOrientation.RIGHT)
                builder.g = 0.5f
                builder.f()
                builder.g()
                builder.e()
                builder.l = fragment.context!!.themeColor(android.R.attr.windowBackground)
                builder.d(BalloonAnimation.OVERSHOOT)
                builder.C = fragment.viewLifecycleOwner

                val balloon = builder.a()
                // This is stored before the show call below, which reads it back with !!.
                fragment.editPopup = balloon
                val textEdit: View = balloon.q().findViewById(R.id.item_popup_edit_rename)
                textEdit.setOnClick(itemEditClick(fragment, book))
                val textDelete: TextView = balloon.q().findViewById(R.id.item_popup_edit_delete)
                // Books with def == 1 lose the delete entry. Its listener is still attached, but
                // the view stays hidden.
                if (book.def == 1) {
                    textDelete.hide()
                }
                textDelete.setOnClick(itemDeleteClick(fragment, book))
                view.showAlignLeft(fragment.editPopup!!)
            }
        }
    }

}
