/*
 * Handles taps on a list row's ellipsis view in the example-book list by building a balloon menu
 * for that row's book and showing it to the left of the tapped view. The balloon is stored in
 * fragment.editBalloon, and every later lookup in the menu goes through it. The edit and delete
 * entries get actions bound to the tapped book, the set-default entry is shown and the share entry
 * hidden. The delete entry is also hidden when the book is the default one (def == 1). Child views
 * with any other id are ignored.
 */
package com.zenlazo.learn.app.dict.example.book

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import listener.ItemChildClickListener
import viewext.hide
import viewext.setOnClick
import viewext.show
import com.skydoves.balloon.showAlignLeft
import viewext.themeColor

/**
 * 例句本编辑省略号列表点击事件
 */
class EditPopupClickListener(private val fragment: DictExampleUserBookFragment) :
    ItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {

            R.id.ellipsize -> {
                // The position indexes fragment.listAdapter.data, so this listener must be
                // attached to that same adapter.
                val book = fragment.listAdapter.data[position]
                // Each tap builds a fresh balloon and overwrites fragment.editBalloon; the !!
                // dereferences below depend on this assignment.
                fragment.editBalloon = createBalloon(fragment.requireContext()) {
                    y = R.layout.layout_example_book_item_ops_menu
                    c()
                    setArrowOrientation(ArrowOrientation.RIGHT)
                    g = 0.5f
                    f()
                    g()
                    e()
                    // Throws if the fragment is no longer attached to a context.
                    l = fragment.context!!.themeColor(android.R.attr.windowBackground)
                    setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    C = fragment.viewLifecycleOwner
                }

                val editView = fragment.editBalloon!!.q().findViewById<View>(R.id.edit)
                editView.setOnClick(EditItemAction(fragment, book))

                val deleteView =
                    fragment.editBalloon!!.q().findViewById<TextView>(R.id.delete)
                val setDefaultView = fragment.editBalloon!!.q().findViewById<View>(R.id.setDefault)
                setDefaultView.show()

                val shareView = fragment.editBalloon!!.q().findViewById<View>(R.id.share)
                shareView.hide()
                if(book.def == 1){
                    //默认例句时隐藏删除按钮
                    deleteView.hide()
                }
                deleteView.setOnClick(DeleteItemAction(fragment, book))
                // Pairs with the RIGHT arrow orientation set above, so the arrow points at the
                // tapped view.
                view.showAlignLeft(fragment.editBalloon!!)
            }
        }
    }
}
