/*
 * Turns a text view into a code-request button. requestCode disables it and shows a sending label
 * before running the caller's callback. startCountDown keeps the button disabled while a
 * 120-second timer rewrites the label each second, then re-enables it and restores its text and
 * color when the timer finishes.
 */
package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenlazo.learn.R
import com.zenlazo.learn.common.ext.util.LogUtil

class CountDownButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    // 倒计时定时器和状态标记（内部自动管理）
    private var countDownTimer: CountDownTimer? = null
    var counting = false
        private set

    fun requestCode(startCallback: () -> Unit = CountDownButtonStart) {
        LogUtil.debug("点击获取验证码")
        isEnabled = false  // 点击后立即禁用
        text = "正在发送中"
        startCallback()
    }

    fun startCountDown(){
        counting = true
        isEnabled = false  // 直接禁用按钮
        // 取消已存在的定时器，避免重复启动
        countDownTimer?.cancel()
        // 初始化定时器：总时长 120 秒（120*1000ms），间隔 1 秒（1000ms）
        countDownTimer = object : CountDownTimer(120 * 1000, 1000) {
            // 每秒调用，更新按钮文字
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 119980 ms shows as 119.
                val seconds = millisUntilFinished / 1000
                text = "重发($seconds" + "s)"
                // 倒计时状态下设置文字颜色
                setTextColor(context.getColor(R.color.ic_gray3))
            }

            // 倒计时结束后调用
            override fun onFinish() {

                isEnabled = true   // 恢复可点击
                text = "发送验证码"
                // 恢复原始颜色
                setTextColor(context.getColor(R.color.brand_green))
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Re-enables the button and stops the timer, so onFinish does not run after the view
        // leaves the window.
        isEnabled = true   // 恢复可点击
        // 视图脱离窗口时取消定时器，防止内存泄漏
        countDownTimer?.cancel()
        LogUtil.debug("结束倒计时")
    }
}
