/*
 * Binds the dialog_theme_picker layout, whose root is a LinearLayout, to typed fields: eight
 * colour entries held as LinearLayouts, a cancel AppCompatButton and the RelativeLayout
 * buttonPanel around it. inflate builds the tree and hands it to bind. bind looks up all ten
 * children by id through AppUtils.findViewByIdRecursive in a fixed order. Each lookup that returns
 * null ends binding with a NullPointerException naming its id, so a binding exists only when the
 * layout holds every entry. Adding a colour to the layout therefore needs a matching field, a
 * constructor argument and a lookup here before code can reach it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

/**
 * 主题切换对话框
 */
public final class DialogThemePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so the layout must use that class or a subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final LinearLayout themePickerBlue;

  @NonNull
  public final LinearLayout themePickerBrown;

  @NonNull
  public final AppCompatButton themePickerCancel;

  @NonNull
  public final LinearLayout themePickerGreen;

  @NonNull
  public final LinearLayout themePickerOrange;

  @NonNull
  public final LinearLayout themePickerPink;

  @NonNull
  public final LinearLayout themePickerPink2;

  @NonNull
  public final LinearLayout themePickerPurple;

  @NonNull
  public final LinearLayout themePickerRed;

  @NonNull
  public final LinearLayout themePickerYellow;

  /**
   * Private, so instances come only from bind, after all ten children have been found.
   */
  private DialogThemePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonPanel, @NonNull LinearLayout themePickerBlue,
      @NonNull LinearLayout themePickerBrown, @NonNull AppCompatButton themePickerCancel,
      @NonNull LinearLayout themePickerGreen, @NonNull LinearLayout themePickerOrange,
      @NonNull LinearLayout themePickerPink, @NonNull LinearLayout themePickerPink2,
      @NonNull LinearLayout themePickerPurple, @NonNull LinearLayout themePickerRed,
      @NonNull LinearLayout themePickerYellow) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.themePickerBlue = themePickerBlue;
    this.themePickerBrown = themePickerBrown;
    this.themePickerCancel = themePickerCancel;
    this.themePickerGreen = themePickerGreen;
    this.themePickerOrange = themePickerOrange;
    this.themePickerPink = themePickerPink;
    this.themePickerPink2 = themePickerPink2;
    this.themePickerPurple = themePickerPurple;
    this.themePickerRed = themePickerRed;
    this.themePickerYellow = themePickerYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root stays the inflated view passed to bind. A caller asking for
    // attachToParent must therefore supply a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.dialog_theme_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so the error after a break names the first absent view. For
    // example, if theme_picker_green is missing, the lookups for orange through yellow never run.
    missingId: {
      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.theme_picker_blue;
      LinearLayout themePickerBlue = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerBlue == null) {
        break missingId;
      }

      id = R.id.theme_picker_brown;
      LinearLayout themePickerBrown = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerBrown == null) {
        break missingId;
      }

      // The cancel entry is cast to AppCompatButton while the colour entries are cast to
      // LinearLayout. A layout change to either type must match these casts or bind throws
      // ClassCastException.
      id = R.id.theme_picker_cancel;
      AppCompatButton themePickerCancel = (AppCompatButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerCancel == null) {
        break missingId;
      }

      id = R.id.theme_picker_green;
      LinearLayout themePickerGreen = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerGreen == null) {
        break missingId;
      }

      id = R.id.theme_picker_orange;
      LinearLayout themePickerOrange = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerOrange == null) {
        break missingId;
      }

      id = R.id.theme_picker_pink;
      LinearLayout themePickerPink = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerPink == null) {
        break missingId;
      }

      id = R.id.theme_picker_pink2;
      LinearLayout themePickerPink2 = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerPink2 == null) {
        break missingId;
      }

      id = R.id.theme_picker_purple;
      LinearLayout themePickerPurple = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerPurple == null) {
        break missingId;
      }

      id = R.id.theme_picker_red;
      LinearLayout themePickerRed = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerRed == null) {
        break missingId;
      }

      id = R.id.theme_picker_yellow;
      LinearLayout themePickerYellow = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (themePickerYellow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded.
      return new DialogThemePickerBinding((LinearLayout) rootView, buttonPanel, themePickerBlue,
          themePickerBrown, themePickerCancel, themePickerGreen, themePickerOrange, themePickerPink,
          themePickerPink2, themePickerPurple, themePickerRed, themePickerYellow);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
