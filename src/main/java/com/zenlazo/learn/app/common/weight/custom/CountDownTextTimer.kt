/*
 * Feeds a CountDownTextView the remaining time once a second and notifies that view's listener at
 * the end.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.os.CountDownTimer
import app.util2.CommonUtils.Companion.toTime

/**
 * 自定义CountDownTimer，每秒更新TextView
 */
class CountDownTextTimer(private val textView: CountDownTextView, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Drops the sub-second part before formatting: 59400 ms becomes 59000.
        val seconds = millisUntilFinished / 1000
        textView.text = (seconds * 1000).toTime()
    }

    override fun onFinish() {
        textView.text = "00:00"
        textView.listener?.onFinish()
    }

}
