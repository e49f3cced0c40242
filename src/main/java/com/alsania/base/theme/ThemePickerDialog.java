/*
 * Shows a dialog of colour buttons and turns the one tapped into a theme name that it saves
 * through ThemeHelper. onCreate sets the layout and wires every button to this dialog's onClick.
 * onClick maps the button id to a theme name and passes it to applyTheme. applyTheme closes the
 * dialog and saves the theme and tells the optional listener only when the theme differs from the
 * stored one.
 */
package com.alsania.base.theme;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alsania.base.AppResources;

public class ThemePickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional callback; when null a new theme is still saved, but nobody is told about it.
     */
    private ThemeChangeListener listener;

    public ThemePickerDialog(Context context) {
        super(context);
    }

    /**
     * 应用主题
     */
    private void applyTheme(String theme) {
        // The dialog closes first, so choosing the theme already in use still closes it and does
        // nothing else.
        dismiss();
        String oldTheme = ThemeHelper.getTheme(getContext());
        // Only a real change writes the theme and fires the callback, so listeners never see a
        // repeat of the current theme.
        if (!oldTheme.equals(theme)) {
            ThemeHelper.setTheme(getContext(), theme);
            if (listener != null) {
                listener.onThemeChanged(theme);
            }
        }
    }

    public void setListener(ThemeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each known button id picks exactly one theme name; ids outside the list fall into the
        // else branch and apply nothing.
        String theme;
        if (id == AppResources.Id.theme_picker_pink) {
            theme = "app_theme_pink";
        } else if (id == AppResources.Id.theme_picker_black) {
            theme = "app_theme_black";
        } else if (id == AppResources.Id.theme_picker_red) {
            theme = "app_theme_red";
        } else if (id == AppResources.Id.theme_picker_yellow) {
            theme = "app_theme_yellow";
        } else if (id == AppResources.Id.theme_picker_green) {
            theme = "app_theme_green";
        } else if (id == AppResources.Id.theme_picker_blue) {
            theme = "app_theme_blue";
        } else if (id == AppResources.Id.theme_picker_purple) {
            theme = "app_theme_purple";
        } else if (id == AppResources.Id.theme_picker_brown) {
            theme = "app_theme_brown";
        } else if (id == AppResources.Id.theme_picker_orange) {
            theme = "app_theme_orange";
        } else {
            // Cancel only dismisses; any other unmatched id returns and leaves the dialog open.
            if (id == AppResources.Id.theme_picker_cancel) {
                dismiss();
            }
            return;
        }
        applyTheme(theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they would find no
        // buttons to attach listeners to.
        setContentView(AppResources.Layout.dialog_theme_picker);
        findViewById(AppResources.Id.theme_picker_pink).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_black).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_red).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_yellow).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_green).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_blue).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_purple).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_brown).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_orange).setOnClickListener(this);
        findViewById(AppResources.Id.theme_picker_cancel).setOnClickListener(this);
    }

    public interface ThemeChangeListener {
        void onThemeChanged(String newTheme);
    }
}
