/*
 * Hides the soft keyboard while the user drags across the result list. It returns false, so the
 * list still receives and handles the touch itself.
 */
package com.zenlazo.learn.app.kanji.search

import android.view.MotionEvent
import android.view.View
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentDictSearchBinding

class KanjiSearchTouchListener(val binding: FragmentDictSearchBinding) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        v?.performClick()
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (KeyboardUtils.isKeyboardVisible()) {
                KeyboardUtils.hideKeyboard(binding.editSearch)
            }
        }
        return false
    }

}
