/*
 * Plays a short red shake on a wrong choice button and lets ErrorShakeEndListener restore it.
 */
package com.zenlazo.learn.app.kana.review.view.choice.utils

import android.widget.ImageView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton

object KanaChoiceAnimUtils {
    /**
     * 播放错误动画
     */
    fun playErrorShake(view: ImageView, button: ColorButton) {
        // Kept so the listener can put it back after the 300 ms shake; if it is null, the button
        // ends with no background.
        val background = button.background
        button.background = button.context.getDrawable(R.drawable.shape_corners_16dp_red)

        YoYo
            .with(Techniques.Shake)
            .duration(300)
            .withListener(ErrorShakeEndListener(view, button, background) {})
            .playOn(button)
    }
}
