package com.alsania.base.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

/**
 * The theme the app is shown in: a colour theme (app_theme_<colour>, blue unless one was picked)
 * and the night mode, both kept in the theme preferences.
 */
public class ThemeHelper {
    private static final String FILE = "shared_file_theme";
    private static final String KEY_THEME = "key_app_theme";
    private static final String KEY_NIGHT_MODE = "key_night_mode";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getTheme(Context context) {
        return prefs(context).getString(KEY_THEME, "app_theme_blue");
    }

    public static void setTheme(Context context, String theme) {
        prefs(context).edit().putString(KEY_THEME, theme).apply();
    }

    public static boolean isNightMode(Context context) {
        return prefs(context).getBoolean(KEY_NIGHT_MODE, false);
    }

    public static void setNightMode(Context context, boolean nightMode) {
        prefs(context).edit().putBoolean(KEY_NIGHT_MODE, nightMode).apply();
    }

    /** The colour's name as the settings show it, e.g. 蓝色 for app_theme_blue. */
    public static String getColorName(String theme) {
        String[] keys = {"pink", "black", "red", "yellow", "green", "blue", "purple", "brown", "orange"};
        String[] names = {"粉色", "黑色", "红色", "黄色", "绿色", "蓝色", "紫色", "棕色", "橙色"};
        for (int i = 0; i < keys.length; i++) {
            if (("app_theme_" + keys[i]).equals(theme)) {
                return names[i];
            }
        }
        return "";
    }

    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
