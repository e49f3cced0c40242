/*
 * Holds shared setup for the handwriting panel on search pages. The panel width is computed once
 * from the screen when the object is first used. init wires a click handler onto the handwriting
 * button and a recognition listener onto the handwriting view. observe collects keyboard heights
 * so the panel and button follow the keyboard. Both calls take the same button, panel view and
 * action layout, so callers pass matching views to each.
 */
package com.zenlazo.learn.app.dict.search

import android.content.res.Configuration
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenlazo.learn.app.common.weight.custom.KanaEditText
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.common.base.appContext
import viewext.setOnClick
import app.keyboard.KeyboardHolder
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object DictSearchHwrUtil {

    var savedLayoutWidth = 0
    var savedLayoutHeight = 0

    val panelWidth: Int

    /**
     * Runs only once, on first access, so panelWidth keeps the configuration of that moment and is
     * not recomputed after rotation.
     */
    init {
        val screenSize =
            (appContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val dm: DisplayMetrics = appContext().resources.displayMetrics
        // Diagonal in inches, from pixels over dpi on each axis. For example, 1080×2340 px at 400
        // dpi gives 2.7 and 5.85 inches, a diagonal of about 6.44, which is below 7.
        val screenInches: Double = sqrt(
            (dm.widthPixels / dm.xdpi).toDouble().pow(2.0) + (dm.heightPixels / dm.ydpi).toDouble()
                .pow(2.0)
        )
        val screenRatio = 0.8
        // 大屏幕或 7 英寸及以上的设备使用较小的比例
        val ratio: Double =
            if (screenSize || screenInches >= 7) 0.65 else screenRatio

        // For example, a 1080 px wide phone gets 864 px at 0.8, and a 1600 px wide tablet gets
        // 1040 px at 0.65.
        panelWidth = (appContext().resources.displayMetrics.widthPixels * ratio).toInt()
    }

    /**
     * Only RelativeLayout params get the margin. Params of any other type are assigned back
     * unchanged, which still requests a new layout.
     */
    fun applyBottomMargin(layout: FrameLayout, margin: Int) {
        val layoutParams = layout.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.bottomMargin = margin
        }
        layout.layoutParams = layoutParams
    }

    fun init(
        buttonHwr: AppCompatImageButton,
        mHandWritingView: HandwritingView2,
        actionLayout: FrameLayout,
        editSearch: KanaEditText
    ) {
        // The click handler gets all four views. HandwritingListener writes recognised text into
        // editSearch and resets the button and action layout.
        buttonHwr.setOnClick(
            DictSearchHwrUtilInit1(
                hwrView = mHandWritingView,
                buttonHwr = buttonHwr,
                editSearch = editSearch,
                layoutAction = actionLayout
            )
        )
        mHandWritingView.hwrListener =
            HandwritingListener(
                editText = editSearch,
                hwrButton = buttonHwr,
                actionLayout = actionLayout
            )
    }

    /**
     * Each keyboard height emitted goes to observeKeyboardHeight, so the panel and button follow
     * the keyboard. Collection is tied to owner.
     */
    fun observe(keyboardX: KeyboardHolder, owner: LifecycleOwner, buttonHwr: AppCompatImageButton, handWritingView: HandwritingView2, actionLayout: FrameLayout) {
        val keyboardHeight = keyboardX.dialog.heightFlow

        keyboardHeight.onEach {
            observeKeyboardHeight(
                keyboardHeight = it,
                layoutAction = actionLayout,
                hwrView = handWritingView,
                buttonHwr = buttonHwr
            )
        }.launchIn(owner.lifecycleScope)

    }
}
