/*
 * Hides the soft keyboard when the search list is dragged, with the binding's search field as the
 * keyboard target.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

/**
 * SearchPage RecyclerView触摸监听：发现滑动事件后，隐藏键盘。
 */
class ClearFocusTouchListener(
    private val binding: FragmentDictSearchBinding
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        view?.performClick()
        if (event.action == MotionEvent.ACTION_MOVE && KeyboardUtils.isKeyboardVisible()) {
            KeyboardUtils.hideKeyboard(binding.editSearch)
        }
        // False leaves the touch unconsumed, so the list still scrolls and clicks still work.
        return false
    }
}
