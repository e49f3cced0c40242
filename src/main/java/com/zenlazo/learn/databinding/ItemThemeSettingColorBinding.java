/*
 * Inflates or wraps the item_theme_setting_color layout, a LinearLayout root with an ImageView, a
 * TextView and a plain View. inflate builds the tree and passes it to bind, which looks up
 * theme_color_check, theme_color_name and theme_color_preview in that order. The first ID not
 * found is named in a NullPointerException. Every field is final and set once, so a binding refers
 * to the same views for its whole life.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

public final class ItemThemeSettingColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView themeColorCheck;

  @NonNull
  public final TextView themeColorName;

  @NonNull
  public final View themeColorPreview;

  private ItemThemeSettingColorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView themeColorCheck, @NonNull TextView themeColorName,
      @NonNull View themeColorPreview) {
    this.rootView = rootView;
    this.themeColorCheck = themeColorCheck;
    this.themeColorName = themeColorName;
    this.themeColorPreview = themeColorPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSettingColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSettingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching waits for the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_setting_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSettingColorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // On a break, id names the lookup that failed; e.g. with only theme_color_preview missing, the
    // check and name views are discarded and theme_color_preview is reported.
    missingId: {
      id = R.id.theme_color_check;
      ImageView themeColorCheck = (ImageView) AppUtils.findViewByIdRecursive(R.id.theme_color_check, rootView);
      if (themeColorCheck == null) {
        break missingId;
      }

      id = R.id.theme_color_name;
      TextView themeColorName = (TextView) AppUtils.findViewByIdRecursive(R.id.theme_color_name, rootView);
      if (themeColorName == null) {
        break missingId;
      }

      id = R.id.theme_color_preview;
      // No cast is applied, so a view of any type with this ID satisfies the lookup; only its
      // absence causes an error.
      View themeColorPreview = AppUtils.findViewByIdRecursive(R.id.theme_color_preview, rootView);
      if (themeColorPreview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemThemeSettingColorBinding((LinearLayout) rootView, themeColorCheck,
          themeColorName, themeColorPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
