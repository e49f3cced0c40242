package com.zenlazo.learn.app.common.weight.hwr.views

import com.zenlazo.learn.app.common.weight.custom.SwitchView2

/**
 * The left tab gives the view's own mode back, the right tab katakana.
 */
class SwitchTabListener(private val view: HandwritingView) : SwitchView2.OnTabClickListener {
    override fun onLeftTabClick() = view.setLeftMode(true)

    override fun onRightTabClick() = view.setLeftMode(false)
}
