/*
 * Gives typed, ready-made references to every required view of the fragment_fast_login layout, so
 * screen code reads fields instead of searching the view tree itself. Control enters through
 * either inflate overload, which builds the layout and passes its root to bind, or through bind
 * directly on a view inflated elsewhere. bind looks up each required id under that root in a fixed
 * order, and only when every lookup succeeds does the private constructor store the results in
 * final fields. After construction nothing changes, and getRoot hands back the same root view that
 * bind received.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so the object can go wherever the library expects a binding, with getRoot
 * narrowed to ConstraintLayout because bind casts the root to that class.
 */
public final class FragmentFastLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers cannot swap the root a binding
   * refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set exactly once by the constructor, and bind never
   * passes it a null, so callers can use these fields without null checks.
   */
  @NonNull
  public final LinearLayout buttonPhoneLogin;

  @NonNull
  public final CardView buttonQqLogin;

  @NonNull
  public final CardView buttonWechatLogin;

  @NonNull
  public final LinearLayout buttonWeiboLogin;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  /**
   * The Guideline fields are bound like the other views, so removing one of these ids from the
   * layout makes bind fail even if no screen code reads the field.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView splashImgIcon;

  @NonNull
  public final TextView splashTxtAppName;

  @NonNull
  public final TextView textLastLoginType;

  @NonNull
  public final AppCompatTextView textPrivacy;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so the only way in is bind, which has already rejected missing views. That is why the
   * constructor does no checks of its own.
   */
  private FragmentFastLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonPhoneLogin, @NonNull CardView buttonQqLogin,
      @NonNull CardView buttonWechatLogin, @NonNull LinearLayout buttonWeiboLogin,
      @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull Guideline guideline33,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37, @NonNull Guideline guideline39,
      @NonNull Guideline guideline9, @NonNull ImageView splashImgIcon,
      @NonNull TextView splashTxtAppName, @NonNull TextView textLastLoginType,
      @NonNull AppCompatTextView textPrivacy, @NonNull TextView textView3,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonPhoneLogin = buttonPhoneLogin;
    this.buttonQqLogin = buttonQqLogin;
    this.buttonWechatLogin = buttonWechatLogin;
    this.buttonWeiboLogin = buttonWeiboLogin;
    this.checkboxPrivacy = checkboxPrivacy;
    this.guideline33 = guideline33;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline39 = guideline39;
    this.guideline9 = guideline9;
    this.splashImgIcon = splashImgIcon;
    this.splashTxtAppName = splashTxtAppName;
    this.textLastLoginType = textLastLoginType;
    this.textPrivacy = textPrivacy;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received, not a copy or a parent, so attaching or removing
    // it moves the whole bound hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. With a null parent, LayoutInflater creates no
    // LayoutParams for the layout root, so its layout_ attributes have no effect until a container
    // assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_fast_login, parent, false);
    // Attaching by hand keeps the parent's LayoutParams from the inflate call. attachToParent true
    // requires a non-null parent, because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastLoginBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return below and falls through to the exception
    // code. That path is taken only when a lookup gives null.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the id that
      // failed, and the code after the block can name it.
      id = R.id.button_phone_login;
      // The cast runs before the null check, so a view that exists with this id but is not a
      // LinearLayout raises ClassCastException instead of the missing-view message.
      LinearLayout buttonPhoneLogin = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonPhoneLogin == null) {
        break missingId;
      }

      id = R.id.button_qq_login;
      CardView buttonQqLogin = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonQqLogin == null) {
        break missingId;
      }

      id = R.id.button_wechat_login;
      CardView buttonWechatLogin = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonWechatLogin == null) {
        break missingId;
      }

      id = R.id.button_weibo_login;
      LinearLayout buttonWeiboLogin = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonWeiboLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy =
          (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.splash_img_icon;
      ImageView splashImgIcon = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (splashImgIcon == null) {
        break missingId;
      }

      id = R.id.splash_txt_app_name;
      TextView splashTxtAppName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (splashTxtAppName == null) {
        break missingId;
      }

      id = R.id.text_last_login_type;
      TextView textLastLoginType = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textLastLoginType == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      AppCompatTextView textPrivacy =
          (AppCompatTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root is reported only after all the
      // child lookups have passed.
      return new FragmentFastLoginBinding((ConstraintLayout) rootView, buttonPhoneLogin,
          buttonQqLogin, buttonWechatLogin, buttonWeiboLogin, checkboxPrivacy, guideline33,
          guideline36, guideline37, guideline39, guideline9, splashImgIcon, splashTxtAppName,
          textLastLoginType, textPrivacy, textView3, toolbar);
    }
    // Example: if button_qq_login is absent, the break leaves id equal to R.id.button_qq_login,
    // getResourceName returns the full package:id/button_qq_login name, and the message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
