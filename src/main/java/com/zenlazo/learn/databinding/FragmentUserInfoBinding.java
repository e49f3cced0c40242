/*
 * Binds the user info screen's layout to typed fields. inflate builds the tree from
 * R.layout.fragment_user_info and passes its root to bind. bind walks twenty-five required ids
 * through AppUtils.findViewByIdRecursive, casts each result, and hands them with the LinearLayout
 * root to the private constructor. The binding holds only final references and is read through its
 * public fields and getRoot. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming that id, so a returned binding never has a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Nothing mutates the binding after construction. The references it holds share the lifetime of
 * the view tree that was passed to bind.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * Declared LinearLayout, so the final cast in bind requires the layout root to be a
   * LinearLayout; any other root type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView userInfoImgUserIcon;

  public final RelativeLayout userInfoLayoutEmail;

  /**
   * Typed TextView even though its neighbours with the same layout prefix are RelativeLayout. Code
   * that assigns it to a RelativeLayout variable will not compile.
   */
  public final TextView userInfoLayoutLogoff;

  public final RelativeLayout userInfoLayoutLogout;

  public final RelativeLayout userInfoLayoutNickname;

  public final RelativeLayout userInfoLayoutPhone;

  public final RelativeLayout userInfoLayoutQq;

  /**
   * Custom MyToolbar class. The cast in bind requires the layout to declare this class or a
   * subclass under that id.
   */
  public final MyToolbar userInfoLayoutToolbar;

  public final RelativeLayout userInfoLayoutUserIcon;

  public final RelativeLayout userInfoLayoutUserId;

  public final RelativeLayout userInfoLayoutVip;

  public final RelativeLayout userInfoLayoutWeibo;

  public final RelativeLayout userInfoLayoutWeixin;

  public final TextView userInfoTxtCopy;

  public final TextView userInfoTxtEmail;

  public final TextView userInfoTxtEmailTitle;

  public final TextView userInfoTxtEmailVerify;

  public final TextView userInfoTxtNickname;

  public final TextView userInfoTxtPhone;

  public final TextView userInfoTxtPhoneVerify;

  public final TextView userInfoTxtQq;

  public final TextView userInfoTxtUserId;

  public final TextView userInfoTxtVip;

  public final TextView userInfoTxtWeibo;

  public final TextView userInfoTxtWeixin;

  /**
   * Private so that only bind creates instances, after checking each argument for null. The
   * constructor performs no validation itself.
   */
  private FragmentUserInfoBinding(LinearLayout rootView, ImageView userInfoImgUserIcon,
      RelativeLayout userInfoLayoutEmail, TextView userInfoLayoutLogoff,
      RelativeLayout userInfoLayoutLogout, RelativeLayout userInfoLayoutNickname,
      RelativeLayout userInfoLayoutPhone, RelativeLayout userInfoLayoutQq,
      MyToolbar userInfoLayoutToolbar, RelativeLayout userInfoLayoutUserIcon,
      RelativeLayout userInfoLayoutUserId, RelativeLayout userInfoLayoutVip,
      RelativeLayout userInfoLayoutWeibo, RelativeLayout userInfoLayoutWeixin,
      TextView userInfoTxtCopy, TextView userInfoTxtEmail, TextView userInfoTxtEmailTitle,
      TextView userInfoTxtEmailVerify, TextView userInfoTxtNickname, TextView userInfoTxtPhone,
      TextView userInfoTxtPhoneVerify, TextView userInfoTxtQq, TextView userInfoTxtUserId,
      TextView userInfoTxtVip, TextView userInfoTxtWeibo, TextView userInfoTxtWeixin) {
    this.rootView = rootView;
    this.userInfoImgUserIcon = userInfoImgUserIcon;
    this.userInfoLayoutEmail = userInfoLayoutEmail;
    this.userInfoLayoutLogoff = userInfoLayoutLogoff;
    this.userInfoLayoutLogout = userInfoLayoutLogout;
    this.userInfoLayoutNickname = userInfoLayoutNickname;
    this.userInfoLayoutPhone = userInfoLayoutPhone;
    this.userInfoLayoutQq = userInfoLayoutQq;
    this.userInfoLayoutToolbar = userInfoLayoutToolbar;
    this.userInfoLayoutUserIcon = userInfoLayoutUserIcon;
    this.userInfoLayoutUserId = userInfoLayoutUserId;
    this.userInfoLayoutVip = userInfoLayoutVip;
    this.userInfoLayoutWeibo = userInfoLayoutWeibo;
    this.userInfoLayoutWeixin = userInfoLayoutWeixin;
    this.userInfoTxtCopy = userInfoTxtCopy;
    this.userInfoTxtEmail = userInfoTxtEmail;
    this.userInfoTxtEmailTitle = userInfoTxtEmailTitle;
    this.userInfoTxtEmailVerify = userInfoTxtEmailVerify;
    this.userInfoTxtNickname = userInfoTxtNickname;
    this.userInfoTxtPhone = userInfoTxtPhone;
    this.userInfoTxtPhoneVerify = userInfoTxtPhoneVerify;
    this.userInfoTxtQq = userInfoTxtQq;
    this.userInfoTxtUserId = userInfoTxtUserId;
    this.userInfoTxtVip = userInfoTxtVip;
    this.userInfoTxtWeibo = userInfoTxtWeibo;
    this.userInfoTxtWeixin = userInfoTxtWeixin;
  }

  /**
   * Covariant override that returns LinearLayout instead of View, so callers can reach
   * layout-specific methods without casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere. The caller must place getRoot in a hierarchy.
   */
  public static FragmentUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, never the
    // parent. A non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failure in bind can leave the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere, searching downward from rootView. Every id is required, and
   * the first absent one aborts the whole bind.
   */
  public static FragmentUserInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block keeps one typed local per lookup. A break jumps to the throw with id still
    // set to the id that just failed.
    missingId: {
      // Each id is assigned before its lookup so the exception names the right view. Reordering
      // this would report the previously checked id instead.
      id = R.id.user_info_img_user_icon;
      // The cast precedes the null check. A null passes the cast, while a wrong class under this
      // id fails here with ClassCastException rather than the missing-view error.
      ImageView userInfoImgUserIcon = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoImgUserIcon == null) {
        break missingId;
      }

      id = R.id.user_info_layout_email;
      RelativeLayout userInfoLayoutEmail = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutEmail == null) {
        break missingId;
      }

      id = R.id.user_info_layout_logoff;
      TextView userInfoLayoutLogoff = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutLogoff == null) {
        break missingId;
      }

      id = R.id.user_info_layout_logout;
      RelativeLayout userInfoLayoutLogout = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutLogout == null) {
        break missingId;
      }

      id = R.id.user_info_layout_nickname;
      RelativeLayout userInfoLayoutNickname = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutNickname == null) {
        break missingId;
      }

      id = R.id.user_info_layout_phone;
      RelativeLayout userInfoLayoutPhone = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutPhone == null) {
        break missingId;
      }

      id = R.id.user_info_layout_qq;
      RelativeLayout userInfoLayoutQq = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutQq == null) {
        break missingId;
      }

      // The MyToolbar lookup follows the same pattern as the framework widgets. Only the cast
      // target differs.
      id = R.id.user_info_layout_toolbar;
      MyToolbar userInfoLayoutToolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.user_info_layout_user_icon;
      RelativeLayout userInfoLayoutUserIcon = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutUserIcon == null) {
        break missingId;
      }

      id = R.id.user_info_layout_user_id;
      RelativeLayout userInfoLayoutUserId = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutUserId == null) {
        break missingId;
      }

      id = R.id.user_info_layout_vip;
      RelativeLayout userInfoLayoutVip = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutVip == null) {
        break missingId;
      }

      id = R.id.user_info_layout_weibo;
      RelativeLayout userInfoLayoutWeibo = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutWeibo == null) {
        break missingId;
      }

      id = R.id.user_info_layout_weixin;
      RelativeLayout userInfoLayoutWeixin = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoLayoutWeixin == null) {
        break missingId;
      }

      id = R.id.user_info_txt_copy;
      TextView userInfoTxtCopy = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtCopy == null) {
        break missingId;
      }

      id = R.id.user_info_txt_email;
      TextView userInfoTxtEmail = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtEmail == null) {
        break missingId;
      }

      id = R.id.user_info_txt_email_title;
      TextView userInfoTxtEmailTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtEmailTitle == null) {
        break missingId;
      }

      id = R.id.user_info_txt_email_verify;
      TextView userInfoTxtEmailVerify = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtEmailVerify == null) {
        break missingId;
      }

      id = R.id.user_info_txt_nickname;
      TextView userInfoTxtNickname = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtNickname == null) {
        break missingId;
      }

      id = R.id.user_info_txt_phone;
      TextView userInfoTxtPhone = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtPhone == null) {
        break missingId;
      }

      id = R.id.user_info_txt_phone_verify;
      TextView userInfoTxtPhoneVerify = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtPhoneVerify == null) {
        break missingId;
      }

      id = R.id.user_info_txt_qq;
      TextView userInfoTxtQq = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtQq == null) {
        break missingId;
      }

      id = R.id.user_info_txt_user_id;
      TextView userInfoTxtUserId = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtUserId == null) {
        break missingId;
      }

      id = R.id.user_info_txt_vip;
      TextView userInfoTxtVip = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtVip == null) {
        break missingId;
      }

      id = R.id.user_info_txt_weibo;
      TextView userInfoTxtWeibo = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtWeibo == null) {
        break missingId;
      }

      // Final lookup. Passing this check means all twenty-five child views exist.
      id = R.id.user_info_txt_weixin;
      TextView userInfoTxtWeixin = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (userInfoTxtWeixin == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentUserInfoBinding((LinearLayout) rootView, userInfoImgUserIcon,
          userInfoLayoutEmail, userInfoLayoutLogoff, userInfoLayoutLogout, userInfoLayoutNickname,
          userInfoLayoutPhone, userInfoLayoutQq, userInfoLayoutToolbar, userInfoLayoutUserIcon,
          userInfoLayoutUserId, userInfoLayoutVip, userInfoLayoutWeibo, userInfoLayoutWeixin,
          userInfoTxtCopy, userInfoTxtEmail, userInfoTxtEmailTitle, userInfoTxtEmailVerify,
          userInfoTxtNickname, userInfoTxtPhone, userInfoTxtPhoneVerify, userInfoTxtQq,
          userInfoTxtUserId, userInfoTxtVip, userInfoTxtWeibo, userInfoTxtWeixin);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees callers never hold a partly bound object. For example, if only
    // user_info_txt_weixin is missing, the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
