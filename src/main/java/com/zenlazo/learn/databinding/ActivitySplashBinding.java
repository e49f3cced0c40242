/*
 * Binds the activity_splash layout, whose root is a FrameLayout, to public final fields for the
 * privacy-consent part and the splash part of the screen. inflate creates the tree and passes it
 * to bind. bind looks up thirteen child views by id, in a fixed order, through
 * AppUtils.findViewByIdRecursive. Each result is cast to its declared type, and the binding is
 * built only when every lookup succeeds. The first id that cannot be found ends binding with a
 * NullPointerException naming that resource. A view of an unexpected type fails its cast with
 * ClassCastException instead.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

/**
 * 启动页Activity视图
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * getRoot hands this out typed as FrameLayout, so callers can use it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorButton buttonAgree;

  @NonNull
  public final ColorButton buttonDisagree;

  /**
   * Guidelines are layout anchors with no content, but bind still requires all three of them.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ConstraintLayout layoutPrivacy;

  @NonNull
  public final ConstraintLayout layoutSplash;

  @NonNull
  public final ImageView splashImgIcon;

  @NonNull
  public final ImageView splashImgIcon2;

  @NonNull
  public final TextView splashTxtAppName;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textPrivacyTitle;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so a binding exists only after bind has found all thirteen children.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull ColorButton buttonAgree, @NonNull ColorButton buttonDisagree,
      @NonNull Guideline guideline33, @NonNull Guideline guideline34, @NonNull Guideline guideline9,
      @NonNull ConstraintLayout layoutPrivacy, @NonNull ConstraintLayout layoutSplash,
      @NonNull ImageView splashImgIcon, @NonNull ImageView splashImgIcon2,
      @NonNull TextView splashTxtAppName, @NonNull TextView textPrivacy,
      @NonNull TextView textPrivacyTitle, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonDisagree = buttonDisagree;
    this.guideline33 = guideline33;
    this.guideline34 = guideline34;
    this.guideline9 = guideline9;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSplash = layoutSplash;
    this.splashImgIcon = splashImgIcon;
    this.splashImgIcon2 = splashImgIcon2;
    this.splashTxtAppName = splashTxtAppName;
    this.textPrivacy = textPrivacy;
    this.textPrivacyTitle = textPrivacyTitle;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated view, so bind sees the
    // layout's own root. The add to parent is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if both buttons are
    // found but guideline33 is absent, id is left at R.id.guideline33 and the exception names that
    // view.
    missingId: {
      id = R.id.button_agree;
      ColorButton buttonAgree = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.button_disagree;
      ColorButton buttonDisagree = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonDisagree == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      ConstraintLayout layoutPrivacy = (ConstraintLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_splash;
      ConstraintLayout layoutSplash = (ConstraintLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.splash_img_icon;
      ImageView splashImgIcon = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (splashImgIcon == null) {
        break missingId;
      }

      id = R.id.splash_img_icon2;
      ImageView splashImgIcon2 = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (splashImgIcon2 == null) {
        break missingId;
      }

      id = R.id.splash_txt_app_name;
      TextView splashTxtAppName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (splashTxtAppName == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_privacy_title;
      TextView textPrivacyTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // fails here rather than earlier.
      return new ActivitySplashBinding((FrameLayout) rootView, buttonAgree, buttonDisagree,
          guideline33, guideline34, guideline9, layoutPrivacy, layoutSplash, splashImgIcon,
          splashImgIcon2, splashTxtAppName, textPrivacy, textPrivacyTitle, textView3);
    }
    // getResourceName turns the numeric id into its package:type/name form, which gives a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
