/*
 * Binds the views of the fragment_punch layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate methods build the view tree and then hand it to bind; a tree that
 * is already inflated can go to bind directly. bind looks up eleven views under the root in a
 * fixed order. Only when every one is found does it build a holder whose final fields never change
 * and whose getRoot returns the root itself. The first lookup that yields null stops the sequence
 * and raises a NullPointerException naming that id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.calendar.MyCalendarView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentPunchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object given to bind, narrowed to
   * LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout punchLayoutRefresh;

  @NonNull
  public final MyToolbar punchLayoutToolbar;

  @NonNull
  public final ImageView punchTxtImgFriendShare;

  @NonNull
  public final ImageView punchTxtImgQqShare;

  @NonNull
  public final ImageView punchTxtImgQzoneShare;

  @NonNull
  public final ImageView punchTxtImgSinaShare;

  @NonNull
  public final ImageView punchTxtImgWxShare;

  @NonNull
  public final TextView punchTxtMonth;

  @NonNull
  public final TextView punchTxtPunchDays;

  @NonNull
  public final TextView punchTxtPunchDuration;

  @NonNull
  public final MyCalendarView punchViewCalendar;

  /**
   * Private, so instances come only from bind after each view has passed its null check; no field
   * can hold null.
   */
  private FragmentPunchBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout punchLayoutRefresh, @NonNull MyToolbar punchLayoutToolbar,
      @NonNull ImageView punchTxtImgFriendShare, @NonNull ImageView punchTxtImgQqShare,
      @NonNull ImageView punchTxtImgQzoneShare, @NonNull ImageView punchTxtImgSinaShare,
      @NonNull ImageView punchTxtImgWxShare, @NonNull TextView punchTxtMonth,
      @NonNull TextView punchTxtPunchDays, @NonNull TextView punchTxtPunchDuration,
      @NonNull MyCalendarView punchViewCalendar) {
    this.rootView = rootView;
    this.punchLayoutRefresh = punchLayoutRefresh;
    this.punchLayoutToolbar = punchLayoutToolbar;
    this.punchTxtImgFriendShare = punchTxtImgFriendShare;
    this.punchTxtImgQqShare = punchTxtImgQqShare;
    this.punchTxtImgQzoneShare = punchTxtImgQzoneShare;
    this.punchTxtImgSinaShare = punchTxtImgSinaShare;
    this.punchTxtImgWxShare = punchTxtImgWxShare;
    this.punchTxtMonth = punchTxtMonth;
    this.punchTxtPunchDays = punchTxtPunchDays;
    this.punchTxtPunchDuration = punchTxtPunchDuration;
    this.punchViewCalendar = punchViewCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent. Attaching is left to the explicit addView below, done only on request.
    View root = inflater.inflate(R.layout.fragment_punch, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, skipping the
    // constructor. The return inside runs only when all eleven views were found.
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if the refresh layout is found but the toolbar is not, id is R.id.punch_layout_toolbar
      // when the block exits and no later lookup runs.
      id = R.id.punch_layout_refresh;
      SwipeRefreshLayout punchLayoutRefresh = AppUtils.findViewByIdRecursive(R.id.punch_layout_refresh, rootView);
      if (punchLayoutRefresh == null) {
        break missingId;
      }

      id = R.id.punch_layout_toolbar;
      MyToolbar punchLayoutToolbar = AppUtils.findViewByIdRecursive(R.id.punch_layout_toolbar, rootView);
      if (punchLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_friend_share;
      ImageView punchTxtImgFriendShare = AppUtils.findViewByIdRecursive(R.id.punch_txt_img_friend_share, rootView);
      if (punchTxtImgFriendShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_qq_share;
      ImageView punchTxtImgQqShare = AppUtils.findViewByIdRecursive(R.id.punch_txt_img_qq_share, rootView);
      if (punchTxtImgQqShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_qzone_share;
      ImageView punchTxtImgQzoneShare = AppUtils.findViewByIdRecursive(R.id.punch_txt_img_qzone_share, rootView);
      if (punchTxtImgQzoneShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_sina_share;
      ImageView punchTxtImgSinaShare = AppUtils.findViewByIdRecursive(R.id.punch_txt_img_sina_share, rootView);
      if (punchTxtImgSinaShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_img_wx_share;
      ImageView punchTxtImgWxShare = AppUtils.findViewByIdRecursive(R.id.punch_txt_img_wx_share, rootView);
      if (punchTxtImgWxShare == null) {
        break missingId;
      }

      id = R.id.punch_txt_month;
      TextView punchTxtMonth = AppUtils.findViewByIdRecursive(R.id.punch_txt_month, rootView);
      if (punchTxtMonth == null) {
        break missingId;
      }

      id = R.id.punch_txt_punch_days;
      TextView punchTxtPunchDays = AppUtils.findViewByIdRecursive(R.id.punch_txt_punch_days, rootView);
      if (punchTxtPunchDays == null) {
        break missingId;
      }

      id = R.id.punch_txt_punch_duration;
      TextView punchTxtPunchDuration = AppUtils.findViewByIdRecursive(R.id.punch_txt_punch_duration, rootView);
      if (punchTxtPunchDuration == null) {
        break missingId;
      }

      id = R.id.punch_view_calendar;
      MyCalendarView punchViewCalendar = AppUtils.findViewByIdRecursive(R.id.punch_view_calendar, rootView);
      if (punchViewCalendar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout, even
      // when every child view was found.
      return new FragmentPunchBinding((LinearLayout) rootView, punchLayoutRefresh, punchLayoutToolbar,
          punchTxtImgFriendShare, punchTxtImgQqShare, punchTxtImgQzoneShare, punchTxtImgSinaShare,
          punchTxtImgWxShare, punchTxtMonth, punchTxtPunchDays, punchTxtPunchDuration,
          punchViewCalendar);
    }
    // Turns the numeric id into its full resource name, ending in id/ and the entry, such as
    // id/punch_txt_month, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as an exception instead of being returned as null, so a caller
    // never receives a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
