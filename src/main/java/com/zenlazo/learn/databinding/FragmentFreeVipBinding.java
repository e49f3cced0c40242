/*
 * Gives typed references to the required views of the fragment_free_vip layout: the ad, invite and
 * rate buttons and cards, their images and texts, a banner container, a toolbar and two untyped
 * views. Either inflate overload builds the layout and passes its root to bind, or a caller runs
 * bind on a view it inflated itself. bind resolves each id in declaration order and stops at the
 * first that gives null, and on full success the private constructor stores every result in a
 * final field. The binding holds no other state, and getRoot returns the root that bind was given.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import util.AppUtils;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot is narrowed to ConstraintLayout because bind casts the root to that class before
 * building the binding.
 */
public final class FragmentFreeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once by the constructor from a lookup bind has already
   * checked, so it is never null in a constructed binding.
   */
  @NonNull
  public final ColorButton buttonAd;

  @NonNull
  public final ColorButton buttonInviteFriend;

  @NonNull
  public final ColorButton buttonRate;

  @NonNull
  public final CardView cardAd;

  @NonNull
  public final CardView cardInvite;

  @NonNull
  public final CardView cardRate;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imageInvite;

  @NonNull
  public final ImageView imageRate;

  @NonNull
  public final ImageView imageUserIcon;

  /**
   * Bound as a FrameLayout, so the layout must keep a FrameLayout or a subclass under this id, or
   * bind raises ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final TextView textInviteTips;

  @NonNull
  public final TextView textRateAd;

  @NonNull
  public final TextView textRateInvite;

  @NonNull
  public final TextView textRateTips;

  @NonNull
  public final TextView textRateTitle;

  @NonNull
  public final TextView textRewardTips;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textVipState;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Typed as plain View, so any view class under this id is accepted. Only its absence makes bind
   * fail.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View viewLogin;

  /**
   * Reached only from bind after all lookups succeeded, so it trusts its arguments and only
   * assigns them.
   */
  private FragmentFreeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonAd, @NonNull ColorButton buttonInviteFriend,
      @NonNull ColorButton buttonRate, @NonNull CardView cardAd, @NonNull CardView cardInvite,
      @NonNull CardView cardRate, @NonNull ImageView imageAd, @NonNull ImageView imageInvite,
      @NonNull ImageView imageRate, @NonNull ImageView imageUserIcon,
      @NonNull FrameLayout layoutBanner, @NonNull TextView textInviteTips,
      @NonNull TextView textRateAd, @NonNull TextView textRateInvite, @NonNull TextView textRateTips,
      @NonNull TextView textRateTitle, @NonNull TextView textRewardTips, @NonNull TextView textTips,
      @NonNull TextView textUserName, @NonNull TextView textVipState, @NonNull MyToolbar toolbar,
      @NonNull View view4, @NonNull View viewLogin) {
    this.rootView = rootView;
    this.buttonAd = buttonAd;
    this.buttonInviteFriend = buttonInviteFriend;
    this.buttonRate = buttonRate;
    this.cardAd = cardAd;
    this.cardInvite = cardInvite;
    this.cardRate = cardRate;
    this.imageAd = imageAd;
    this.imageInvite = imageInvite;
    this.imageRate = imageRate;
    this.imageUserIcon = imageUserIcon;
    this.layoutBanner = layoutBanner;
    this.textInviteTips = textInviteTips;
    this.textRateAd = textRateAd;
    this.textRateInvite = textRateInvite;
    this.textRateTips = textRateTips;
    this.textRateTitle = textRateTitle;
    this.textRewardTips = textRewardTips;
    this.textTips = textTips;
    this.textUserName = textUserName;
    this.textVipState = textVipState;
    this.toolbar = toolbar;
    this.view4 = view4;
    this.viewLogin = viewLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so removing or attaching it moves every bound child
    // with it.
    return rootView;
  }

  @NonNull
  public static FragmentFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach. The layout root then
    // gets no LayoutParams from inflation, so its layout_ attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. With true it would
    // return the parent, which bind would then wrongly search and cast.
    View root = inflater.inflate(R.layout.fragment_free_vip, parent, false);
    // Adding by hand keeps the parent-derived LayoutParams from the inflate call. A true flag
    // needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing a required id fails the same way
    // whichever entry point was used.
    return bind(root);
  }

  @NonNull
  public static FragmentFreeVipBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and goes to the exception code. Only a
    // null lookup result does that.
    missingId: {
      // Setting id before each lookup means that after a break it holds the id that failed, which
      // the code after the block reports.
      id = R.id.button_ad;
      // A view with this id but of a class other than ColorButton fails at this cast with
      // ClassCastException, not with the missing-view message.
      ColorButton buttonAd = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonAd == null) {
        break missingId;
      }

      id = R.id.button_invite_friend;
      ColorButton buttonInviteFriend = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonInviteFriend == null) {
        break missingId;
      }

      id = R.id.button_rate;
      ColorButton buttonRate = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.card_ad;
      CardView cardAd = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.card_invite;
      CardView cardInvite = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cardInvite == null) {
        break missingId;
      }

      id = R.id.card_rate;
      CardView cardRate = (CardView) AppUtils.findViewByIdRecursive(id, rootView);
      if (cardRate == null) {
        break missingId;
      }

      id = R.id.image_ad;
      ImageView imageAd = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.image_invite;
      ImageView imageInvite = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageInvite == null) {
        break missingId;
      }

      id = R.id.image_rate;
      ImageView imageRate = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageRate == null) {
        break missingId;
      }

      id = R.id.image_user_icon;
      ImageView imageUserIcon = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageUserIcon == null) {
        break missingId;
      }

      // Checks run in the order of the assignments, so when several ids are missing only the first
      // one in this order is named.
      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.text_invite_tips;
      TextView textInviteTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textInviteTips == null) {
        break missingId;
      }

      id = R.id.text_rate_ad;
      TextView textRateAd = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRateAd == null) {
        break missingId;
      }

      id = R.id.text_rate_invite;
      TextView textRateInvite = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRateInvite == null) {
        break missingId;
      }

      id = R.id.text_rate_tips;
      TextView textRateTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRateTips == null) {
        break missingId;
      }

      id = R.id.text_rate_title;
      TextView textRateTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRateTitle == null) {
        break missingId;
      }

      id = R.id.text_reward_tips;
      TextView textRewardTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRewardTips == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_vip_state;
      TextView textVipState = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textVipState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view4;
      // No cast is needed here, which is why only absence, never view class, can make this step
      // fail.
      View view4 = AppUtils.findViewByIdRecursive(id, rootView);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_login;
      View viewLogin = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewLogin == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every child lookup has passed.
      return new FragmentFreeVipBinding((ConstraintLayout) rootView, buttonAd, buttonInviteFriend,
          buttonRate, cardAd, cardInvite, cardRate, imageAd, imageInvite, imageRate, imageUserIcon,
          layoutBanner, textInviteTips, textRateAd, textRateInvite, textRateTips, textRateTitle,
          textRewardTips, textTips, textUserName, textVipState, toolbar, view4, viewLogin);
    }
    // Example: if card_invite is missing but button_ad through card_ad were found, id is
    // R.id.card_invite at the break, and the message ends with the package:id/card_invite name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
