/*
 * Wraps the fragment_nickname_edit layout in typed, final references to its ConstraintLayout root
 * and eight child views. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each view by ID in a fixed order and either constructs the
 * binding with every field non-null or throws naming the first missing ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentNicknameEditBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ColorButton btnSave;

  public final AppCompatEditText editNickname;

  /**
   * The three Guideline views are bound as fields just like visible views, so bind requires each
   * of guideline2, guideline3 and guideline6 to be present.
   */
  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline6;

  public final ImageView imageClear;

  public final TextView textTips;

  /**
   * MyToolbar rather than a plain Toolbar, so the view with ID toolbar must be of that custom
   * class or bind throws ClassCastException.
   */
  public final MyToolbar toolbar;

  private FragmentNicknameEditBinding(ConstraintLayout rootView,
      ColorButton btnSave, AppCompatEditText editNickname,
      Guideline guideline2, Guideline guideline3, Guideline guideline6,
      ImageView imageClear, TextView textTips, MyToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editNickname = editNickname;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline6 = guideline6;
    this.imageClear = imageClear;
    this.textTips = textTips;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNicknameEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNicknameEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind receives the layout root. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_nickname_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNicknameEditBinding bind(View rootView) {
    int id;
    // Each break jumps past the return to the failure path below, with id still holding the first
    // ID whose lookup returned null.
    missingId: {
      id = R.id.btn_save;
      ColorButton btnSave = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      // Cast to AppCompatEditText, so a plain EditText with this ID would fail with
      // ClassCastException.
      AppCompatEditText editNickname = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException for any other root class,
      // even when every lookup succeeded.
      return new FragmentNicknameEditBinding((ConstraintLayout) rootView, btnSave, editNickname,
          guideline2, guideline3, guideline6, imageClear, textTips, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing ID, for example Missing
    // required view with ID: com.zenlazo.learn:id/edit_nickname. getResourceName itself throws if
    // the ID is unknown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
