/*
 * Snaps a SeekBar to multiples of five. While the user drags, each raw progress is rounded to the
 * nearest step and written back. On release the value is snapped again and reported, so the
 * callback can run more than once for one move.
 */
package com.zenlazo.learn.app.common.ext

import android.widget.SeekBar
import kotlin.math.roundToInt

/**
 * 步进拖动条
 */
class StepSeekBarListener(
    val progressCallback: (Int) -> Unit
) : SeekBar.OnSeekBarChangeListener {

    // 步长为5，进度只能是0, 5, 10, 15...
    private val stepSize = 5
    /**
     * Setting seekBar.progress calls onProgressChanged again before returning, and this flag keeps
     * that nested call from snapping again.
     */
    private var isUpdatingProgress = false

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // 只有在用户拖动时才进行步长调整，防止程序自动更新进度时产生递归调用
            if (fromUser && !isUpdatingProgress) {
                // 直接使用XML中设置的max值，不做转换
                val actualMax = seekBar.max

                // 应用步长逻辑：将progress四舍五入到最接近的步长的倍数，且不超过actualMax
                val closestStep = (progress.toFloat() / stepSize).roundToInt() * stepSize
                // Example: 12 gives 2.4, which rounds to 2, so progress is 10. 13 gives 2.6, which
                // rounds to 3, so progress is 15. With max 22, 22 gives 4.4, so progress is 20.
                val newProgress = closestStep.coerceAtMost(actualMax)

                // 仅当计算出的步长值与当前原始进度不同时才更新，以避免不必要的重复处理
                if (newProgress != progress) {
                    isUpdatingProgress = true // 标记正在程序控制下更新进度
                    seekBar.progress = newProgress
                    isUpdatingProgress = false // 重置标记
                }
            }

        // 无论是否调整了进度，都要调用progressCallback
        progressCallback(seekBar.progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // 拖动结束后同样应用步长逻辑
        val currentProgress = seekBar.progress
        val actualMax = seekBar.max
        val closestStep = (currentProgress.toFloat() / stepSize).roundToInt() * stepSize
        val largestMultipleOfFiveLessThanMax = closestStep.coerceAtMost(actualMax)

        // If the value changes, this assignment fires onProgressChanged with fromUser false, which
        // calls the callback before the explicit call below.
        seekBar.progress = largestMultipleOfFiveLessThanMax
        // 更新进度时，再次调用progressCallback，传入调整后的进度
        progressCallback(largestMultipleOfFiveLessThanMax)
    }
}
