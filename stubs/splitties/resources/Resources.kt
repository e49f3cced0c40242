// Stand-in for Splitties resources (splitties.resources, not on Maven Central): drawables and theme
// colours looked up from a context or a view.
package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun Context.drawable(@DrawableRes drawableResId: Int): Drawable? = AppCompatResources.getDrawable(this, drawableResId)

fun View.drawable(@DrawableRes drawableResId: Int): Drawable? = context.drawable(drawableResId)

/** The colour the theme gives attr; throws if the theme has none. */
fun View.styledColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    require(context.theme.resolveAttribute(attr, value, true)) { "attribute not in theme: $attr" }
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}
