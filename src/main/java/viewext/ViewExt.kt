package viewext

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() = visible()

fun View.hide() = gone()

private var lastClickTime = 0L

/**
 * Click listener that drops a second click within [interval] ms of the last one handled.
 */
fun View.onSingleClick(interval: Long = 500L, action: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}

fun View.setOnClick(action: (View) -> Unit) = onSingleClick(action = action)
