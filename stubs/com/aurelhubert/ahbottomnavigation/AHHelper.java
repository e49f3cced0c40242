// Stand-in for AHBottomNavigation's AHHelper (com.aurelhubert:ahbottomnavigation, not on Maven Central):
// a drawable tinted with one colour.
package com.aurelhubert.ahbottomnavigation;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class AHHelper {

    /** forceTint paints the drawable itself; otherwise a tinted copy is returned. */
    public static Drawable getTintDrawable(Drawable drawable, int color, boolean forceTint) {
        if (forceTint) {
            drawable.clearColorFilter();
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
