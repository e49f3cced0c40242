/*
 * Binds the fragment_email_update layout, whose root is a ConstraintLayout, to typed references
 * for thirteen children. These are a login button, a countdown button, a password checkbox, three
 * edit fields, four guidelines, a clear image, a title and a toolbar. The inflate overloads
 * inflate the layout and call bind. bind resolves each child in the order declared and builds the
 * binding only when every one is present.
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

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentEmailUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnLogin;

  @NonNull
  public final CountDownButton btnSendSms;

  @NonNull
  public final AppCompatCheckBox checkPwd;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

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
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEmailUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnLogin, @NonNull CountDownButton btnSendSms,
      @NonNull AppCompatCheckBox checkPwd, @NonNull AppCompatEditText editEmail,
      @NonNull AppCompatEditText editPassword, @NonNull AppCompatEditText editVerifyCode,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView imageClear, @NonNull TextView textTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendSms = btnSendSms;
    this.checkPwd = checkPwd;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editVerifyCode = editVerifyCode;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageClear = imageClear;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. It is added to parent only on the following lines
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailUpdateBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, and a null result breaks to the throw with that id.
    // Lookups run in the order below, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.btn_login;
      ColorButton btnLogin = AppUtils.findViewByIdRecursive(id, rootView);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_send_sms;
      CountDownButton btnSendSms = AppUtils.findViewByIdRecursive(id, rootView);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.check_pwd;
      AppCompatCheckBox checkPwd = AppUtils.findViewByIdRecursive(id, rootView);
      if (checkPwd == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = AppUtils.findViewByIdRecursive(id, rootView);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = AppUtils.findViewByIdRecursive(id, rootView);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_verify_code;
      AppCompatEditText editVerifyCode = AppUtils.findViewByIdRecursive(id, rootView);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Guidelines are looked up like any other view. If all views up to editVerifyCode are found
      // but R.id.guideline2 is not, the exception names guideline2 and guideline3 onward are never
      // looked up.
      Guideline guideline2 = AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = AppUtils.findViewByIdRecursive(id, rootView);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new FragmentEmailUpdateBinding((ConstraintLayout) rootView, btnLogin, btnSendSms,
          checkPwd, editEmail, editPassword, editVerifyCode, guideline2, guideline3, guideline4,
          guideline5, imageClear, textTitle, toolbar);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
