/*
 * Runnable for one of two deferred UI updates: showing or hiding the feedback count on
 * MineFragment, or scrolling the theme grid's container to a saved offset. Each public constructor
 * fixes the kind along with a matching target, so run() can safely cast target for that branch.
 */
package com.zenlazo.learn.app.mine

import ui.base.BannerFragment
import com.zenlazo.learn.app.mine.theme.ThemeSettingGridFragment
import viewext.hide
import viewext.show

class DeferredFragmentAction private constructor(
    private val kind: Int,
    private val value: Int,
    private val target: BannerFragment<*, *>
) : Runnable {

    constructor(value: Int, target: MineFragment) : this(KIND_FEEDBACK_COUNT, value, target)

    constructor(target: ThemeSettingGridFragment, scrollY: Int) : this(KIND_THEME_SCROLL, scrollY, target)

    override fun run() {
        when (kind) {
            KIND_FEEDBACK_COUNT -> {
                val fragment = target as MineFragment
                val feedbackCountView = fragment.binding.mineTxtFeedbackNum
                // Any count above zero shows the view; 3 shows it, while 0 or a negative value
                // hides it.
                if (value > 0) {
                    feedbackCountView.show()
                } else {
                    feedbackCountView.hide()
                }
            }

            KIND_THEME_SCROLL -> {
                val fragment = target as ThemeSettingGridFragment
                fragment.binding.themeScrollContainer.scrollTo(0, value)
            }
        }
    }

    private companion object {
        const val KIND_FEEDBACK_COUNT = 0
        const val KIND_THEME_SCROLL = 1
    }
}
