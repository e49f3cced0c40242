/*
 * Scrolls the background settings container to a saved vertical offset when posted from initView.
 */
package com.zenlazo.learn.app.mine.background

class ScrollRestoreRunnable(
    private val fragment: BackgroundSettingFragment,
    private val scrollY: Int
) : Runnable {
    override fun run() {
        fragment.binding.backgroundScrollContainer.scrollTo(0, scrollY)
    }
}
