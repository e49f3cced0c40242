/*
 * Touch listener shared by search pages, where mode picks the binding type. Modes 0 and 1 cast to
 * the dictionary search binding and only hide the keyboard on a drag. Any other mode casts to the
 * lyrics search binding and also collapses the handwriting panel. The cast runs on every event, so
 * the mode must match the binding passed in. False is always returned, so the touched view still
 * handles the event.
 */
package com.zenlazo.learn.app.dict.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.hwr.views.hideWithSlideOut
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding
import com.zenlazo.learn.databinding.FragmentLyricsSearchBinding
import viewext.show

/**
 * SearchPage 触摸监听：发现滑动事件后，尝试隐藏键盘；歌词搜索页同时收起手写面板。
 */
class SearchTouchListener(
    private val binding: androidx.viewbinding.ViewBinding,
    private val mode: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                val binding = binding as FragmentDictSearchBinding
                view?.performClick()
                if (event.action == MotionEvent.ACTION_MOVE && KeyboardUtils.isKeyboardVisible()) {
                    KeyboardUtils.hideKeyboard(binding.editSearch)
                }
            }
            1 -> {
                val binding = binding as FragmentDictSearchBinding
                view?.performClick()
                if (event.action == MotionEvent.ACTION_MOVE && KeyboardUtils.isKeyboardVisible()) {
                    KeyboardUtils.hideKeyboard(binding.editSearch)
                }
            }
            else -> {
                val binding = binding as FragmentLyricsSearchBinding
                view?.performClick()
                // Here the panel reset runs on every move event, even when the keyboard is already
                // hidden.
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (KeyboardUtils.isKeyboardVisible()) {
                        KeyboardUtils.hideKeyboard(binding.editSearch)
                    }
                    val buttonHwr = binding.buttonHwr
                    val hwrView = binding.hwrView
                    val layoutAction = binding.layoutAction
                    // Slide-out is called only while the panel is visible. The action layout and
                    // the write icon are reset on every move regardless.
                    if (hwrView.visibility == View.VISIBLE) {
                        hwrView.hideWithSlideOut()
                    }
                    layoutAction.show()
                    buttonHwr.setImageResource(R.drawable.ic_search_write)
                }
            }
        }
        return false
    }
}
