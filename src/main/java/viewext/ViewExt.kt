package viewext

import android.animation.ObjectAnimator
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.widget.doAfterTextChanged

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

/**
 * Like [onSingleClick], and the view briefly shrinks and springs back when tapped.
 */
fun View.clickScaleAnim(action: (View) -> Unit) = onSingleClick { view ->
    view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction {
        view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
    }.start()
    action(view)
}

/**
 * Shakes the view sideways, e.g. to point at a box that must be ticked first.
 */
fun View.shake() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 12f, -12f, 8f, -8f, 4f, -4f, 0f)
        .setDuration(400)
        .start()
}

fun TextView.textString(): String = text.toString()

/**
 * Calls [action] with the whole text after every change.
 */
fun TextView.afterTextChanged(action: (String) -> Unit) {
    doAfterTextChanged { action(it?.toString().orEmpty()) }
}

/**
 * Shows the password in plain text when [visible], masked otherwise; the cursor stays at the end.
 */
fun EditText.setPasswordVisible(visible: Boolean) {
    transformationMethod = if (visible) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
    setSelection(text.length)
}

/**
 * The colour a theme attribute of this context stands for, e.g. `R.attr.colorAccent`.
 */
fun Context.themeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}
