/*
 * Gives typed access to the 25 required widgets of the fragment_login layout, eleven of them
 * Guideline views, under a ConstraintLayout root. Either inflate overload inflates the layout
 * detached, adds it to a parent only if asked, then calls bind. bind looks up every id in a fixed
 * order and stops at the first null with a NullPointerException naming that id. Otherwise it
 * passes all results to the private constructor. The fields are final and set once, so a binding
 * always refers to the single tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.CountDownButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnLogin;

  @NonNull
  public final CountDownButton btnSendSms;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editVerifyCode;

  /**
   * Each Guideline is required like every other child: if any guideline id is missing from the
   * layout, bind throws, even though a Guideline is only a positioning helper and is not drawn.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageQq;

  @NonNull
  public final ImageView imageWechat;

  @NonNull
  public final ImageView imageWeibo;

  @NonNull
  public final TextView textPasswordLogin;

  @NonNull
  public final AppCompatTextView textPrivacy;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as the androidx Toolbar; the cast in bind needs the view under R.id.toolbar to be that
   * class or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, with parameters in the same order as bind's lookups; it stores references without
   * checking them and relies on bind to have rejected nulls.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnLogin, @NonNull CountDownButton btnSendSms,
      @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull AppCompatEditText editPhone,
      @NonNull AppCompatEditText editVerifyCode, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16, @NonNull Guideline guideline17,
      @NonNull Guideline guideline2, @NonNull Guideline guideline20, @NonNull Guideline guideline21,
      @NonNull Guideline guideline22, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline7, @NonNull ImageView imageEmail, @NonNull ImageView imageQq,
      @NonNull ImageView imageWechat, @NonNull ImageView imageWeibo,
      @NonNull TextView textPasswordLogin, @NonNull AppCompatTextView textPrivacy,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendSms = btnSendSms;
    this.checkboxPrivacy = checkboxPrivacy;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline2 = guideline2;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline7 = guideline7;
    this.imageEmail = imageEmail;
    this.imageQq = imageQq;
    this.imageWechat = imageWechat;
    this.imageWeibo = imageWeibo;
    this.textPasswordLogin = textPasswordLogin;
    this.textPrivacy = textPrivacy;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params
    // and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // Control leaves this labeled block in one of two ways. The return at its end runs when every
    // lookup succeeds; break missingId runs on the first null, skips the return and falls to the
    // throw after the block. Because id is reassigned before each lookup, after a break it holds
    // exactly the failed id. For example, with guideline20 missing, every lookup through
    // guideline2 succeeds and id ends as R.id.guideline20.
    missingId: {
      id = R.id.btn_login;
      ColorButton btnLogin = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sendSms;
      // The null check does not cover the type: a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      CountDownButton btnSendSms = (CountDownButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_verifyCode;
      AppCompatEditText editVerifyCode = (AppCompatEditText) AppUtils.findViewByIdRecursive(id, rootView);
      if (editVerifyCode == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.image_email;
      ImageView imageEmail = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.image_qq;
      ImageView imageQq = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageQq == null) {
        break missingId;
      }

      id = R.id.image_wechat;
      ImageView imageWechat = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageWechat == null) {
        break missingId;
      }

      id = R.id.image_weibo;
      ImageView imageWeibo = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageWeibo == null) {
        break missingId;
      }

      id = R.id.text_passwordLogin;
      TextView textPasswordLogin = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPasswordLogin == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      AppCompatTextView textPrivacy = (AppCompatTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The argument order must match the constructor's
      // parameter order, because neighbouring parameters of one type, such as the Guidelines,
      // would compile even if swapped and end up in the wrong fields.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, btnSendSms,
          checkboxPrivacy, editPhone, editVerifyCode, guideline14, guideline15, guideline16,
          guideline17, guideline2, guideline20, guideline21, guideline22, guideline3, guideline4,
          guideline7, imageEmail, imageQq, imageWechat, imageWeibo, textPasswordLogin, textPrivacy,
          textView, textView2, toolbar);
    }
    // getResourceName yields the package:type/entry name of the id that failed, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return promise, so the error appears at bind time instead of
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
