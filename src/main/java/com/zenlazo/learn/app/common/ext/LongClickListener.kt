package com.zenlazo.learn.app.common.ext

import android.view.View

/**
 * Set on each bottom-navigation item of the main screen: the long click is consumed, so the
 * item's title tooltip does not pop up.
 */
class LongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
