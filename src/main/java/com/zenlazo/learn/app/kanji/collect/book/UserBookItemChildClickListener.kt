/*
 * Handles taps on child views of the user's kanji book rows. Only the right button reacts: it
 * builds a balloon popup next to it whose rename and delete entries act on that row's book. The
 * popup is stored on the fragment and tied to the fragment's view lifecycle.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignLeft
import viewext.setOnClick
import viewext.themeColor

/**
 * The row's right button opens a popup with rename and delete for that kanji book
 * (EditItemClick / DeleteItemClick).
 */
class UserBookItemChildClickListener(private val fragment: KanjiUserBookFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any other child view registered on the adapter returns here without a popup.
        if (view.id != R.id.btn_right) return
        // position indexes the adapter's data list directly, and the book is captured here for
        // both popup actions.
        val book: KanjiUserBook = fragment.listAdapter.data[position]
        val builder = Balloon.Builder(fragment.requireContext())
        builder.setLayout(R.layout.layout_popup_edit)
        builder.setIsVisibleArrow(true)
        builder.setArrowOrientation(ArrowOrientation.RIGHT)
        builder.setArrowPosition(0.5f)
        builder.setDismissWhenTouchOutside(true)
        builder.setFocusable(true)
        builder.setDismissWhenShowAgain(true)
        builder.setBackgroundColor(fragment.requireContext().themeColor(android.R.attr.windowBackground))
        builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        // With the view lifecycle owner set, Balloon dismisses the popup when the fragment's view
        // is destroyed.
        builder.setLifecycleOwner(fragment.viewLifecycleOwner)
        val balloon = builder.build()
        // This replaces any earlier reference, so the fragment only reaches the latest popup.
        fragment.editPopup = balloon
        balloon.getContentView().findViewById<View>(R.id.item_popup_edit_rename)
            .setOnClick { EditItemClick(fragment, book).invoke(it) }
        balloon.getContentView().findViewById<View>(R.id.item_popup_edit_delete)
            .setOnClick { DeleteItemClick(fragment, book).invoke(it) }
        // The popup opens on the button's left side, which is why the arrow points right and sits
        // at 0.5, the middle of its edge.
        view.showAlignLeft(balloon)
    }
}
