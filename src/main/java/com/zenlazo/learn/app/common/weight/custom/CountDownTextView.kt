/*
 * Shows a countdown started in whole minutes; a CountDownTextTimer writes the text each second and
 * calls listener when it reaches zero.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlazo.learn.common.ext.util.LogUtil
import app.util2.CommonUtils.Companion.toTime

class CountDownTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    private var timer: CountDownTextTimer? = null
    var remainingSeconds: Long = 0
        set(value) {
            field = value
        }

    var listener : OnFinishListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because the timer is cancelled on detach, onFinish and the listener never fire for a
        // detached view.
        timer?.cancel()
        LogUtil.debug("结束倒计时")
    }

    /**
     * 启动倒计时（分钟）
     */
    fun startCountDown(minutes: Int) {
        if(minutes <=0 ) return
        LogUtil.debug("开始倒计时${minutes}分钟")
        // For example, 3 minutes gives 180 seconds and a 180000 ms timer; the text is set here so
        // the full time shows before the first tick.
        remainingSeconds = (minutes * 60).toLong()
        text = (remainingSeconds * 1000).toTime()
        timer?.cancel() // Cancel previous timer if exists
        timer = CountDownTextTimer(this, remainingSeconds * 1000).apply {
            start()
        }
    }

    interface OnFinishListener{
        fun onFinish()
    }


}
