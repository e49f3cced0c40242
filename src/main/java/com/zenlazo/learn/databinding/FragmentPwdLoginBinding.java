/*
 * Binds the thirteen views of the fragment_pwd_login layout to typed fields on a holder rooted at
 * a ConstraintLayout. Callers inflate through either overload, both of which end in bind, or pass
 * an existing tree to bind. bind checks the ids in a fixed order and throws on the first that
 * cannot be found. This holder has a text_password_forgot view and only three guidelines, and it
 * has no send button or verify-code field. Code shared with the forgot-password holder must
 * therefore not assume those fields exist here.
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

import androidx.viewbinding.ViewBinding;

public final class FragmentPwdLoginBinding implements ViewBinding {
  /**
   * The same object passed to bind and exposed through getRoot; it is a ConstraintLayout because
   * bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnLogin;

  @NonNull
  public final AppCompatCheckBox checkPwd;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editPhoneEmail;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageClear;

  /**
   * A TextView under R.id.text_password_forgot. It is checked after image_clear and before
   * text_privacy in bind's sequence.
   */
  @NonNull
  public final TextView textPasswordForgot;

  @NonNull
  public final AppCompatTextView textPrivacy;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind with every argument non-null. Several parameters share a type, such as
   * the three guidelines and the two edit texts, so the order here must match the call in bind.
   */
  private FragmentPwdLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnLogin, @NonNull AppCompatCheckBox checkPwd,
      @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull AppCompatEditText editPassword,
      @NonNull AppCompatEditText editPhoneEmail, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView imageClear,
      @NonNull TextView textPasswordForgot, @NonNull AppCompatTextView textPrivacy,
      @NonNull TextView textView2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkPwd = checkPwd;
    this.checkboxPrivacy = checkboxPrivacy;
    this.editPassword = editPassword;
    this.editPhoneEmail = editPhoneEmail;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageClear = imageClear;
    this.textPasswordForgot = textPasswordForgot;
    this.textPrivacy = textPrivacy;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach; the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but attachToRoot false lets the inflater set layout params from it while
    // the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.fragment_pwd_login, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw. With thirteen
    // lookups, the constructor runs only if all thirteen succeed.
    missingId: {
      // id always holds the id being looked up, so a break leaves it pointing at the failed view.
      // For example, if checkboxPrivacy is missing, the error names that id even though btn_login
      // and checkPwd were found.
      id = R.id.btn_login;
      ColorButton btnLogin = AppUtils.findViewByIdRecursive(R.id.btn_login, rootView);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkPwd;
      AppCompatCheckBox checkPwd = AppUtils.findViewByIdRecursive(R.id.checkPwd, rootView);
      if (checkPwd == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      AppCompatCheckBox checkboxPrivacy = AppUtils.findViewByIdRecursive(R.id.checkboxPrivacy, rootView);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = AppUtils.findViewByIdRecursive(R.id.edit_password, rootView);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone_email;
      AppCompatEditText editPhoneEmail = AppUtils.findViewByIdRecursive(R.id.edit_phone_email, rootView);
      if (editPhoneEmail == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = AppUtils.findViewByIdRecursive(R.id.guideline2, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = AppUtils.findViewByIdRecursive(R.id.guideline3, rootView);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = AppUtils.findViewByIdRecursive(R.id.guideline4, rootView);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = AppUtils.findViewByIdRecursive(R.id.image_clear, rootView);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.text_password_forgot;
      TextView textPasswordForgot = AppUtils.findViewByIdRecursive(R.id.text_password_forgot, rootView);
      if (textPasswordForgot == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      AppCompatTextView textPrivacy = AppUtils.findViewByIdRecursive(R.id.text_privacy, rootView);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = AppUtils.findViewByIdRecursive(R.id.textView2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups passed.
      return new FragmentPwdLoginBinding((ConstraintLayout) rootView, btnLogin, checkPwd,
          checkboxPrivacy, editPassword, editPhoneEmail, guideline2, guideline3, guideline4,
          imageClear, textPasswordForgot, textPrivacy, textView2, toolbar);
    }
    // Gives the failed id a readable full name, ending in id/ and the entry, such as
    // id/text_password_forgot, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
