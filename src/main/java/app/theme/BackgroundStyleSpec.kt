/*
 * Holds one keyed, named gradient background: its color stops, gradient orientation and overlay
 * alpha.
 */
package app.theme

import android.graphics.drawable.GradientDrawable

data class BackgroundStyleSpec(
    val key: String,
    val displayName: String,
    val colors: IntArray,
    val orientation: GradientDrawable.Orientation,
    val overlayAlpha: Float
)
