package com.alsania.base.theme;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The theme the app is shown in.
 */
public class ThemeHelper {

    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
