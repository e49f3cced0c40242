/*
 * Hides the keyboard on binding.editSearch when the user drags across the attached view while the
 * keyboard is open, without consuming the touch.
 */
package com.zenlazo.learn.app.exam.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class SearchViewTouchListener(private val binding: FragmentDictSearchBinding, private val mode: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                // performClick runs for every event in both mode branches, so each touch counts as
                // a click.
                view?.performClick()
                // 滑动时如果键盘正在显示 就关闭键盘
                if (event.action == MotionEvent.ACTION_MOVE && KeyboardUtils.isKeyboardVisible()) {
                    KeyboardUtils.hideKeyboard(binding.editSearch)
                }
            }
            else -> {
                view?.performClick()
                // 滑动时如果键盘正在显示 就关闭键盘
                if (event.action == MotionEvent.ACTION_MOVE && KeyboardUtils.isKeyboardVisible()) {
                    KeyboardUtils.hideKeyboard(binding.editSearch)
                }
            }
        }
        // Returning false lets the view's own scrolling and click handling still run.
        return false
    }
}
