/*
 * Touch listener for the search page. On a drag it hides the keyboard if it is showing, with the
 * search field as the target.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

/**
 * SearchPage 触摸监听：发现滑动事件后，尝试隐藏键盘。
 */
class DismissKeyboardTouchListener(
    private val binding: FragmentDictSearchBinding
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        view?.performClick()
        if (event.action == MotionEvent.ACTION_MOVE && KeyboardUtils.isKeyboardVisible()) {
            KeyboardUtils.hideKeyboard(binding.editSearch)
        }
        // Returning false lets the touched view go on handling the event, including scrolling.
        return false
    }
}
