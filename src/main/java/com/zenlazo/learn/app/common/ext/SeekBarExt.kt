package com.zenlazo.learn.app.common.ext

import android.widget.SeekBar

/**
 * 设置一个SeekBar为只能拖动到5的倍数的步进拖动条。
 * 当设置最大值为 22 时，终点将向下调整到最接近的5的倍数（即20）。
 * 拖动到20及以上会显示为20，20以下正常拖动到5的倍数显示为5的倍数。
 */
fun SeekBar.bindStepSeekBar(progressCallback: (Int) -> Unit) {
    // 将最大值向下取整为5的倍数
    max = (max / 5) * 5

    // 设置监听器
    setOnSeekBarChangeListener(StepSeekBarListener(progressCallback))
}
