/*
 * Reads and writes the chosen theme key through sp() under KEY_APP_THEME, passing every value
 * through ThemeCatalog.normalizeKey.
 */
package app.theme

import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp

object ThemeStore {

    private const val KEY_APP_THEME = "key_app_theme"

    fun getThemeKey(): String {
        val rawKey = sp().getString(KEY_APP_THEME, null)
        val normalizedKey = ThemeCatalog.normalizeKey(rawKey)
        // A missing, legacy or unknown stored value differs from its normalized form and is
        // written back, so later reads match directly.
        if (rawKey != normalizedKey) {
            sp().putString(KEY_APP_THEME, normalizedKey)
        }
        return normalizedKey
    }

    fun getTheme(): ThemeCatalog.ThemeItem {
        return ThemeCatalog.findTheme(getThemeKey())
    }

    fun setThemeKey(theme: String) {
        sp().putString(KEY_APP_THEME, ThemeCatalog.normalizeKey(theme))
    }
}
