/*
 * Builds a typed holder for the fragment_phone_edit layout, keeping thirteen children in final
 * fields, among them editPhoneOld and imageClearOld beside editPhone and imageClear. Either
 * inflate method creates the layout and passes its root to bind. bind looks up each child by id
 * under that root and calls the private constructor only when all were found, throwing otherwise.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhoneEditBinding implements ViewBinding {
  /**
   * Held as the ConstraintLayout that bind casts its argument to after every lookup; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnConfirm;

  @NonNull
  public final CountDownButton btnSendSms;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editPhoneOld;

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
  public final ImageView imageClearOld;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, after each argument was checked for null.
   */
  private FragmentPhoneEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnConfirm, @NonNull CountDownButton btnSendSms,
      @NonNull AppCompatEditText editPhone, @NonNull AppCompatEditText editPhoneOld,
      @NonNull AppCompatEditText editVerifyCode, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ImageView imageClear, @NonNull ImageView imageClearOld, @NonNull TextView textView2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSendSms = btnSendSms;
    this.editPhone = editPhone;
    this.editPhoneOld = editPhoneOld;
    this.editVerifyCode = editVerifyCode;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageClear = imageClear;
    this.imageClearOld = imageClearOld;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, leaving the root without container layout params.
   */
  @NonNull
  public static FragmentPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only shapes the layout params, and
    // the addView below does the attaching, which keeps the returned view the layout's root.
    View root = inflater.inflate(R.layout.fragment_phone_edit, parent, false);
    // Needs parent non-null when true; a null parent here throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and stop at the first null. With image_clear_old missing,
   * bind stops at its eleventh lookup and reports image_clear_old, whatever follows.
   */
  @NonNull
  public static FragmentPhoneEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the labeled block, the code after it can name
    // the view that failed.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ColorButton btnConfirm = (ColorButton) AppUtils.findViewByIdRecursive(R.id.btn_confirm, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sendSms;
      CountDownButton btnSendSms = (CountDownButton) AppUtils.findViewByIdRecursive(R.id.btn_sendSms, rootView);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.editPhone;
      AppCompatEditText editPhone = (AppCompatEditText) AppUtils.findViewByIdRecursive(R.id.editPhone, rootView);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPhoneOld;
      // editPhoneOld and editPhone are separate ids, each checked on its own; either one missing
      // stops bind.
      AppCompatEditText editPhoneOld = (AppCompatEditText) AppUtils.findViewByIdRecursive(R.id.editPhoneOld, rootView);
      if (editPhoneOld == null) {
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

      id = R.id.image_clear_old;
      // A view of another class under image_clear_old throws ClassCastException at this cast
      // rather than breaking.
      ImageView imageClearOld = (ImageView) AppUtils.findViewByIdRecursive(R.id.image_clear_old, rootView);
      if (imageClearOld == null) {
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

      // Argument order must match the constructor's parameter list. Two AppCompatEditText values
      // and two ImageView values sit next to each other, so swapping either pair would still
      // compile.
      return new FragmentPhoneEditBinding((ConstraintLayout) rootView, btnConfirm, btnSendSms,
          editPhone, editPhoneOld, editVerifyCode, guideline2, guideline3, guideline4, guideline5,
          imageClear, imageClearOld, textView2, toolbar);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message ends in that full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
