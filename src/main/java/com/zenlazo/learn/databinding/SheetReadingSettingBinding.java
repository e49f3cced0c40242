/*
 * Binds the reading-settings sheet, exposing its two switches, switchKanji and switchTranslate,
 * plus the LinearLayout root. Either inflate overload builds the tree from
 * R.layout.sheet_reading_setting and then calls bind. bind checks both switches in order and
 * throws if either is absent. It can also be used on its own with a view that is already inflated.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

public final class SheetReadingSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchMaterial switchKanji;

    @NonNull
    public final SwitchMaterial switchTranslate;

    private SheetReadingSettingBinding(@NonNull LinearLayout rootView,
                                       @NonNull SwitchMaterial switchKanji,
                                       @NonNull SwitchMaterial switchTranslate) {
        this.rootView = rootView;
        this.switchKanji = switchKanji;
        this.switchTranslate = switchTranslate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetReadingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is created detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetReadingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_reading_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetReadingSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both switches are missing the exception names switch_kanji, not
            // switch_translate.
            id = R.id.switch_kanji;
            SwitchMaterial switchKanji = AppUtils.findViewByIdRecursive(R.id.switch_kanji, rootView);
            if (switchKanji == null) {
                break missingId;
            }

            id = R.id.switch_translate;
            SwitchMaterial switchTranslate = AppUtils.findViewByIdRecursive(R.id.switch_translate, rootView);
            if (switchTranslate == null) {
                break missingId;
            }

            // Both lookups succeeded by this point; the root cast throws ClassCastException if the
            // layout's top element is not a LinearLayout.
            return new SheetReadingSettingBinding((LinearLayout) rootView, switchKanji, switchTranslate);
        }
        // Reached only through a break, when id still holds the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
