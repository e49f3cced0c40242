package com.zenlazo.learn.app

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.theme.BackgroundThemes
import app.theme.ThemeStore
import com.zenlazo.learn.R

/**
 * Hosts the navigation graph (R.id.nav_content_fcv); its start destination is the main screen.
 * Runs the chosen theme (recreated when another is chosen) on the chosen background style.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val themeKey = ThemeStore.getThemeKey()
        setTheme(ThemeStore.getTheme().themeResId)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The store, not the last posted key, tells whether this screen's theme is out of date.
        appViewModel.themeKey.observe(this) { if (ThemeStore.getThemeKey() != themeKey) recreate() }
        appViewModel.backgroundStyle.observe(this) { applyBackgroundStyle() }
        applyBackgroundStyle()
    }

    // The window shows the chosen style in light mode; dark mode keeps the theme's dark window background.
    private fun applyBackgroundStyle() {
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) return
        window.setBackgroundDrawable(BackgroundThemes.createDrawable(BackgroundThemes.findPreset(BackgroundThemes.resolveBackgroundStyle())))
    }
}
