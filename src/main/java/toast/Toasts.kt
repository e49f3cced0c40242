package toast

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.Toast

/**
 * When on, Android 10 and later show the round toast in light mode only and the plain one in dark
 * mode (see the toast helpers in com.zenlazo.learn.app.common.ext).
 */
var isCustomToastEnabled = true

fun makePlainToast(context: Context, message: String?): Toast =
    Toast.makeText(context, message, Toast.LENGTH_SHORT)

/**
 * A short toast on a dark rounded background. From Android 11 the system draws text toasts
 * itself, so there it looks like the plain one.
 */
@Suppress("DEPRECATION")
fun makeRoundToast(context: Context, message: String?): Toast {
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    toast.view?.background = GradientDrawable().apply {
        cornerRadius = 24 * context.resources.displayMetrics.density
        setColor(0xCC333333.toInt())
    }
    return toast
}
