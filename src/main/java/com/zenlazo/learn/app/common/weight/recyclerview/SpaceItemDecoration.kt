package com.zenlazo.learn.app.common.weight.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space pixels between items. In a grid the space goes between columns and between rows.
 * In a list isVertical puts it between rows (below every item but the last), otherwise at the
 * items' left and right. includeEdge also leaves it along the outer edges.
 */
class SpaceItemDecoration(
    private val space: Int,
    private val includeEdge: Boolean = false,
    private val isVertical: Boolean = true,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val spanCount = manager.spanCount
            val column = position % spanCount
            if (includeEdge) {
                outRect.left = space - column * space / spanCount
                outRect.right = (column + 1) * space / spanCount
                if (position < spanCount) outRect.top = space
                outRect.bottom = space
            } else {
                outRect.left = column * space / spanCount
                outRect.right = space - (column + 1) * space / spanCount
                if (position >= spanCount) outRect.top = space
            }
        } else if (isVertical) {
            if (includeEdge) {
                if (position == 0) outRect.top = space
                outRect.bottom = space
                outRect.left = space
                outRect.right = space
            } else if (position < count - 1) {
                outRect.bottom = space
            }
        } else {
            outRect.left = space
            outRect.right = space
            if (includeEdge) {
                if (position == 0) outRect.top = space
                outRect.bottom = space
            }
        }
    }
}
