/*
 * Switches the search screen between the handwriting panel and the soft keyboard each time the
 * attached view is clicked. The current visibility of hwrView picks the direction. Each branch
 * swaps the button icon, shows one input and hides the other, then sets the bottom margin of
 * layoutAction from a value that observeKeyboardHeight stores in DictSearchHwrUtil.
 */
package com.zenlazo.learn.app.dict.search

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.search.DictSearchHwrUtil.applyBottomMargin
import com.zenlazo.learn.app.dict.search.DictSearchHwrUtil.savedLayoutHeight
import com.zenlazo.learn.app.dict.search.DictSearchHwrUtil.savedLayoutWidth
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2StartListener
import com.zenlazo.learn.app.common.weight.hwr.views.hideWithSlideOut
import com.zenlazo.learn.common.utils.KeyboardUtils

internal class DictSearchHwrUtilInit1(
    private val hwrView: HandwritingView2,
    private val buttonHwr: ImageButton,
    private val editSearch: EditText,
    private val layoutAction: FrameLayout
) : (View) -> Unit {

    override fun invoke(it: View) {
        // A visible panel means the user is going back to the keyboard; otherwise the hidden panel
        // is brought in.
        if (hwrView.visibility == View.VISIBLE) {
            // 手写板切换为键盘
            buttonHwr.setImageResource(R.drawable.keyboard_24px)
            hwrView.hideWithSlideOut()
            KeyboardUtils.showKeyboard(editSearch)
            // savedLayoutHeight is the last positive keyboard height, so the action bar sits just
            // above the keyboard again.
            applyBottomMargin(layoutAction, savedLayoutHeight)
        } else {
            // 键盘切换为手写板
            buttonHwr.setImageResource(R.drawable.border_color_24px)
            KeyboardUtils.hideKeyboard(editSearch)
            // The panel slides up over 300 ms, and HandwritingView2StartListener receives the
            // animation events for hwrView.
            YoYo.with(Techniques.SlideInUp).duration(300L)
                .withListener(HandwritingView2StartListener(hwrView)).playOn(hwrView)
            // savedLayoutWidth holds the panel height from observeKeyboardHeight, which is never
            // below the keyboard height, so the bar rests on the panel.
            applyBottomMargin(layoutAction, savedLayoutWidth)
        }
    }
}
