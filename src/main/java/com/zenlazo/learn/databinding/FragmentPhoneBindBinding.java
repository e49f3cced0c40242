/*
 * Builds a typed holder for the views of the fragment_phone_bind layout, so callers reach each
 * child through a final field. Both inflate methods create the layout and pass its root to bind.
 * bind looks up thirteen children by id under that root and hands them, with the root, to the
 * private constructor. A failed lookup makes bind throw instead of returning, so a binding exists
 * only when every listed view was found. Its fields are final and set once.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhoneBindBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout only after all lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnConfirm;

  @NonNull
  public final CountDownButton btnSendSms;

  @NonNull
  public final AppCompatCheckBox checkPwd;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editVerifyCode;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentPhoneBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnConfirm, @NonNull CountDownButton btnSendSms,
      @NonNull AppCompatCheckBox checkPwd, @NonNull AppCompatEditText editPassword,
      @NonNull AppCompatEditText editPhone, @NonNull AppCompatEditText editVerifyCode,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView imageClear, @NonNull TextView textView2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSendSms = btnSendSms;
    this.checkPwd = checkPwd;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageClear = imageClear;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent only lets LayoutInflater build
    // layout params of the parent's type, and attaching is done below. That keeps the return value
    // the layout's root, which with true would be parent itself.
    View root = inflater.inflate(R.layout.fragment_phone_bind, parent, false);
    // A true attachToParent needs a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if bind throws, the root may already sit in parent.
    return bind(root);
  }

  /**
   * Checks views in the order below and reports only the first one missing. If check_pwd and
   * toolbar were both absent, the message names check_pwd, because the break there skips every
   * later lookup.
   */
  @NonNull
  public static FragmentPhoneBindBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null.
    int id;
    // A break leaves this block for the error path below; the only other exit is the return at its
    // end.
    missingId: {
      id = R.id.btn_confirm;
      // A null result means no view with that id. A view with the id but of another class makes
      // the cast throw ClassCastException instead.
      ColorButton btnConfirm = (ColorButton) AppUtils.findViewByIdRecursive(R.id.btn_confirm, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sendSms;
      CountDownButton btnSendSms = (CountDownButton) AppUtils.findViewByIdRecursive(R.id.btn_sendSms, rootView);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.check_pwd;
      AppCompatCheckBox checkPwd = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(R.id.check_pwd, rootView);
      if (checkPwd == null) {
        break missingId;
      }

      id = R.id.editPassword;
      AppCompatEditText editPassword = (AppCompatEditText) AppUtils.findViewByIdRecursive(R.id.editPassword, rootView);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPhone;
      AppCompatEditText editPhone = (AppCompatEditText) AppUtils.findViewByIdRecursive(R.id.editPhone, rootView);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editVerifyCode;
      AppCompatEditText editVerifyCode = (AppCompatEditText) AppUtils.findViewByIdRecursive(R.id.editVerifyCode, rootView);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline2, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline3, rootView);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline4, rootView);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline5, rootView);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_clear, rootView);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(R.id.textView2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPhoneBindBinding((ConstraintLayout) rootView, btnConfirm, btnSendSms,
          checkPwd, editPassword, editPhone, editVerifyCode, guideline2, guideline3, guideline4,
          guideline5, imageClear, textView2, toolbar);
    }
    // This is reached only through a break. The name has the package:type/entry form, for example
    // "com.zenlazo.learn:id/btn_confirm". getResourceName throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined to the resource name, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
