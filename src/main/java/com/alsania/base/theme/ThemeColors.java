/*
 * Reads attributes of a context's current theme, either as the resolved value in data or as the
 * resource id it points to. Every other public method is an alias of getAttrColor or getAttrResId.
 */
package com.alsania.base.theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the current theme, by attribute: as a colour, or as the colour resource it names.
 */
public class ThemeColors {

    private static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a chain of attribute references is followed to its final value;
        // if the attribute is not found, the TypedValue keeps its zero defaults and both getters
        // return 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value;
    }

    public static int getAttrColor(Context context, int attr) {
        return resolve(context, attr).data;
    }

    public static int resolveColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int getThemeColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int getColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int getAttrResId(Context context, int attr) {
        return resolve(context, attr).resourceId;
    }

    public static int resolveAttr(Context context, int attr) {
        return getAttrResId(context, attr);
    }

    public static int getAttrResourceId(Context context, int attr) {
        return getAttrResId(context, attr);
    }

    public static int getAttrColorResId(Context context, int attr) {
        return getAttrResId(context, attr);
    }
}
