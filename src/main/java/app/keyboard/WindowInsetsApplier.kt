/*
 * After every layout change of the view it observes, whether or not its bounds changed, asks the
 * window's decor view to dispatch insets again, so insets listeners rerun.
 */
package app.keyboard

import android.view.View
import android.view.Window

class WindowInsetsApplier(val window: Window) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        window.decorView.requestApplyInsets()
    }
}
