/*
 * Shows a dialog of nine color swatches plus a cancel label, all routed to the dialog's single
 * click handler. A swatch click maps its view id to a theme key string and passes it to
 * applyTheme. applyTheme closes the dialog and, when the key changed, saves it in ThemeStore and
 * then pushes it to the shared app view model.
 */
package com.zenlazo.learn.app.common.theme

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import app.theme.ThemeStore

class ThemePickerDialog(context: Context) : Dialog(context), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_theme_picker)

        findViewById<View>(R.id.view_pink).setOnClickListener(this)
        findViewById<View>(R.id.view_pink2).setOnClickListener(this)
        findViewById<View>(R.id.view_red).setOnClickListener(this)
        findViewById<View>(R.id.view_yellow).setOnClickListener(this)
        findViewById<View>(R.id.view_green).setOnClickListener(this)
        findViewById<View>(R.id.view_blue).setOnClickListener(this)
        findViewById<View>(R.id.view_purple).setOnClickListener(this)
        findViewById<View>(R.id.view_brown).setOnClickListener(this)
        findViewById<View>(R.id.view_orange).setOnClickListener(this)
        findViewById<View>(R.id.text_cancel).setOnClickListener(this)

        // Sizes the window to 80% of screen width once the content is set, so a 1080 px wide
        // screen gives 864 px. This step is skipped when the dialog has no window.
        window?.let {
            val params = it.attributes
            params.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            it.attributes = params
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_pink -> applyTheme("app_theme_pink")
            R.id.view_pink2 -> applyTheme("app_theme_pink2")
            R.id.view_red -> applyTheme("app_theme_red")
            R.id.view_yellow -> applyTheme("app_theme_yellow")
            R.id.view_green -> applyTheme("app_theme_green")
            R.id.view_blue -> applyTheme("app_theme_blue")
            R.id.view_purple -> applyTheme("app_theme_purple")
            R.id.view_brown -> applyTheme("app_theme_brown")
            R.id.view_orange -> applyTheme("app_theme_orange")
            R.id.text_cancel -> dismiss()
        }
    }

    fun applyTheme(key: String) {
        dismiss()
        // Picking the current theme only closes the dialog, with nothing saved or published.
        // Otherwise the store is written before the view model value changes.
        if (ThemeStore.getThemeKey() != key) {
            ThemeStore.setThemeKey(key)
            appViewModel.themeKey.setValue(key)
        }
    }
}
