/*
 * Lays out the action bar and the handwriting panel whenever a keyboard height is reported. A
 * positive height is saved in the shared fields of DictSearchHwrUtil, and the toggle click handler
 * later reads them as bottom margins. Zero or less means the keyboard has closed.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.search.DictSearchHwrUtil.applyBottomMargin
import com.zenlazo.learn.app.dict.search.DictSearchHwrUtil.savedLayoutHeight
import com.zenlazo.learn.app.dict.search.DictSearchHwrUtil.savedLayoutWidth
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.common.ext.util.LogUtil
import viewext.hide
import viewext.show

internal fun observeKeyboardHeight(
    keyboardHeight: Int,
    layoutAction: FrameLayout,
    hwrView: HandwritingView2,
    buttonHwr: ImageButton
) {
    LogUtil.log("Keyboard height is: $keyboardHeight")
    if (keyboardHeight > 0) {
        // 计算手写板的高度，不低于键盘高度
        val realHeight = maxOf(DictSearchHwrUtil.panelWidth, keyboardHeight)
        savedLayoutWidth = realHeight
        // 保存键盘高度
        savedLayoutHeight = keyboardHeight
        layoutAction.show()
        // 设置操作栏的底部间距
        applyBottomMargin(layoutAction, keyboardHeight)
        // 设置手写板的高度
        val layoutParams = hwrView.layoutParams
        // Only RelativeLayout params get the new height; any other type is set back unchanged.
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.height = realHeight
        }
        hwrView.setLayoutParams(layoutParams)
        // The panel stays hidden while the keyboard is up, and the toggle shows it later.
        hwrView.hide()
        buttonHwr.setImageResource(R.drawable.keyboard_24px)
    } else {
        // When the keyboard closes because the panel has opened, the bar must stay, so it is
        // hidden only if the panel is not showing.
        if (hwrView.visibility != View.VISIBLE) {
            // 键盘收起且手写板未显示时隐藏操作栏
            buttonHwr.setImageResource(R.drawable.keyboard_24px)
            layoutAction.hide()
        }
    }
}
