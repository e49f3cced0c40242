/*
 * Wraps the fragment_about layout: a RelativeLayout root with five TextViews, an ImageView, a
 * MyToolbar and a LinearLayout exposed as final fields. Both inflate overloads finish in bind,
 * which resolves the eight children in a fixed order and only then builds the wrapper, so an
 * instance never holds a null field. The fields point into the one tree they were bound from and
 * are never reassigned.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentAboutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView aboutBtnPrivacy;

  public final TextView aboutBtnUserAgreement;

  public final ImageView aboutImgLogo;

  /**
   * Held as MyToolbar, so bind's cast fails with ClassCastException if the layout puts a different
   * view class under this id.
   */
  public final MyToolbar aboutLayoutToolbar;

  public final TextView aboutTxtAppName;

  public final TextView aboutTxtBeian;

  public final TextView aboutTxtVersion;

  /**
   * Found by the splash_layout_bottom id within this layout, and bind requires it like every other
   * field.
   */
  public final LinearLayout splashLayoutBottom;

  private FragmentAboutBinding(RelativeLayout rootView,
      TextView aboutBtnPrivacy, TextView aboutBtnUserAgreement,
      ImageView aboutImgLogo, MyToolbar aboutLayoutToolbar,
      TextView aboutTxtAppName, TextView aboutTxtBeian,
      TextView aboutTxtVersion, LinearLayout splashLayoutBottom) {
    this.rootView = rootView;
    this.aboutBtnPrivacy = aboutBtnPrivacy;
    this.aboutBtnUserAgreement = aboutBtnUserAgreement;
    this.aboutImgLogo = aboutImgLogo;
    this.aboutLayoutToolbar = aboutLayoutToolbar;
    this.aboutTxtAppName = aboutTxtAppName;
    this.aboutTxtBeian = aboutTxtBeian;
    this.aboutTxtVersion = aboutTxtVersion;
    this.splashLayoutBottom = splashLayoutBottom;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs. The
    // parent argument is used only for layout params, and addView below attaches when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAboutBinding bind(View rootView) {
    // id always names the lookup in progress, so after an early break it identifies the missing
    // view. For example, with about_img_logo absent, the two button lookups pass and the third
    // stops with id set to R.id.about_img_logo.
    int id;
    missingId: {
      id = R.id.about_btn_privacy;
      TextView aboutBtnPrivacy = (TextView) AppUtils.findViewByIdRecursive(R.id.about_btn_privacy, rootView);
      if (aboutBtnPrivacy == null) {
        break missingId;
      }

      id = R.id.about_btn_user_agreement;
      TextView aboutBtnUserAgreement = (TextView) AppUtils.findViewByIdRecursive(R.id.about_btn_user_agreement, rootView);
      if (aboutBtnUserAgreement == null) {
        break missingId;
      }

      id = R.id.about_img_logo;
      ImageView aboutImgLogo = (ImageView) AppUtils.findViewByIdRecursive(R.id.about_img_logo, rootView);
      if (aboutImgLogo == null) {
        break missingId;
      }

      id = R.id.about_layout_toolbar;
      MyToolbar aboutLayoutToolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.about_layout_toolbar, rootView);
      if (aboutLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.about_txt_app_name;
      TextView aboutTxtAppName = (TextView) AppUtils.findViewByIdRecursive(R.id.about_txt_app_name, rootView);
      if (aboutTxtAppName == null) {
        break missingId;
      }

      id = R.id.about_txt_beian;
      TextView aboutTxtBeian = (TextView) AppUtils.findViewByIdRecursive(R.id.about_txt_beian, rootView);
      if (aboutTxtBeian == null) {
        break missingId;
      }

      id = R.id.about_txt_version;
      TextView aboutTxtVersion = (TextView) AppUtils.findViewByIdRecursive(R.id.about_txt_version, rootView);
      if (aboutTxtVersion == null) {
        break missingId;
      }

      id = R.id.splash_layout_bottom;
      LinearLayout splashLayoutBottom = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.splash_layout_bottom, rootView);
      if (splashLayoutBottom == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is reached only when all eight children were found.
      return new FragmentAboutBinding((RelativeLayout) rootView, aboutBtnPrivacy,
          aboutBtnUserAgreement, aboutImgLogo, aboutLayoutToolbar, aboutTxtAppName, aboutTxtBeian,
          aboutTxtVersion, splashLayoutBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
