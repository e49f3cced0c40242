package com.zenlazo.learn.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zenlazo.learn.common.base.appContext

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses [view] and opens the keyboard for it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the view that has the focus in [activity], if any. */
    fun hideKeyboard(activity: Activity?) {
        activity?.currentFocus?.let { hideKeyboard(it) }
    }

    /** Whether an input field is connected to the keyboard, i.e. the keyboard is up. */
    fun isKeyboardVisible(): Boolean = imm(appContext).isAcceptingText
}
