/*
 * Binds the fragment_invite_friend layout, whose root is a LinearLayout, to thirteen typed view
 * fields. Both inflate overloads inflate the layout and hand the root to bind. bind resolves each
 * field's ID in turn and constructs the binding only when none is missing. The first absent ID,
 * recorded in id just before its lookup, becomes the message of a NullPointerException, so at most
 * one missing view is reported per call even if several are absent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;
import util.AppUtils;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentInviteFriendBinding implements ViewBinding {
  /**
   * The inflated root, typed as LinearLayout; bind casts the view passed to it to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonSubmit;

  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final ImageView imageFriendShare;

  @NonNull
  public final ImageView imageQqShare;

  @NonNull
  public final ImageView imageQzoneShare;

  @NonNull
  public final ImageView imageSinaShare;

  @NonNull
  public final ImageView imageWxShare;

  @NonNull
  public final LinearLayout layoutInviteCode;

  /**
   * Declared as CardView, so the view under redeemCodeBtnSubmit in the layout must be a CardView
   * or one of its subclasses, or the cast in bind fails.
   */
  @NonNull
  public final CardView redeemCodeBtnSubmit;

  /**
   * Typed as ColorButton; the cast in bind requires the view under this ID to be a ColorButton as
   * well.
   */
  @NonNull
  public final ColorButton textInviteCode;

  @NonNull
  public final TextView textInviteInputTips;

  @NonNull
  public final TextView textInviteTips;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonSubmit, @NonNull EditText editInviteCode,
      @NonNull ImageView imageFriendShare, @NonNull ImageView imageQqShare,
      @NonNull ImageView imageQzoneShare, @NonNull ImageView imageSinaShare,
      @NonNull ImageView imageWxShare, @NonNull LinearLayout layoutInviteCode,
      @NonNull CardView redeemCodeBtnSubmit, @NonNull ColorButton textInviteCode,
      @NonNull TextView textInviteInputTips, @NonNull TextView textInviteTips,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editInviteCode = editInviteCode;
    this.imageFriendShare = imageFriendShare;
    this.imageQqShare = imageQqShare;
    this.imageQzoneShare = imageQzoneShare;
    this.imageSinaShare = imageSinaShare;
    this.imageWxShare = imageWxShare;
    this.layoutInviteCode = layoutInviteCode;
    this.redeemCodeBtnSubmit = redeemCodeBtnSubmit;
    this.textInviteCode = textInviteCode;
    this.textInviteInputTips = textInviteInputTips;
    this.textInviteTips = textInviteTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attachment is done with addView below, and only
    // when attachToParent is true, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each assigns id first. A null result breaks straight to
    // the error path with id naming that view. For example, if buttonSubmit and editInviteCode
    // resolve but imageFriendShare does not, the exception names imageFriendShare and the ten
    // later views are never looked up.
    missingId: {
      id = R.id.buttonSubmit;
      ColorButton buttonSubmit = (ColorButton) AppUtils.findViewByIdRecursive(R.id.buttonSubmit, rootView);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editInviteCode;
      // A view under this ID whose class differs from the declared one throws ClassCastException
      // here instead of breaking to the missing-view error.
      EditText editInviteCode = (EditText) AppUtils.findViewByIdRecursive(R.id.editInviteCode, rootView);
      if (editInviteCode == null) {
        break missingId;
      }

      id = R.id.imageFriendShare;
      ImageView imageFriendShare = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageFriendShare, rootView);
      if (imageFriendShare == null) {
        break missingId;
      }

      id = R.id.imageQqShare;
      ImageView imageQqShare = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageQqShare, rootView);
      if (imageQqShare == null) {
        break missingId;
      }

      id = R.id.imageQzoneShare;
      ImageView imageQzoneShare = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageQzoneShare, rootView);
      if (imageQzoneShare == null) {
        break missingId;
      }

      id = R.id.imageSinaShare;
      ImageView imageSinaShare = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageSinaShare, rootView);
      if (imageSinaShare == null) {
        break missingId;
      }

      id = R.id.imageWxShare;
      ImageView imageWxShare = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageWxShare, rootView);
      if (imageWxShare == null) {
        break missingId;
      }

      id = R.id.layoutInviteCode;
      LinearLayout layoutInviteCode = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layoutInviteCode, rootView);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.redeemCodeBtnSubmit;
      CardView redeemCodeBtnSubmit = (CardView) AppUtils.findViewByIdRecursive(R.id.redeemCodeBtnSubmit, rootView);
      if (redeemCodeBtnSubmit == null) {
        break missingId;
      }

      id = R.id.textInviteCode;
      ColorButton textInviteCode = (ColorButton) AppUtils.findViewByIdRecursive(R.id.textInviteCode, rootView);
      if (textInviteCode == null) {
        break missingId;
      }

      id = R.id.textInviteInputTips;
      TextView textInviteInputTips = (TextView) AppUtils.findViewByIdRecursive(R.id.textInviteInputTips, rootView);
      if (textInviteInputTips == null) {
        break missingId;
      }

      id = R.id.textInviteTips;
      TextView textInviteTips = (TextView) AppUtils.findViewByIdRecursive(R.id.textInviteTips, rootView);
      if (textInviteTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new FragmentInviteFriendBinding((LinearLayout) rootView, buttonSubmit, editInviteCode,
          imageFriendShare, imageQqShare, imageQzoneShare, imageSinaShare, imageWxShare,
          layoutInviteCode, redeemCodeBtnSubmit, textInviteCode, textInviteInputTips, textInviteTips,
          toolbar);
    }
    // id is always set at this point, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, for example "Missing required
    // view with ID: com.zenlazo.learn:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
