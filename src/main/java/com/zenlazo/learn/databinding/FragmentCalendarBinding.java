/*
 * Holds typed references to the views of the fragment_calendar layout: a LinearLayout root, an
 * ImageView, a MyToolbar, five TextViews and a CalendarView. The inflate overloads build the
 * layout and pass its root to bind. bind looks up each required ID and either builds an instance
 * or throws. Every field is final and is set only after all eight lookups succeed, so a caller
 * never gets a partly bound object.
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

import com.haibin.calendarview.CalendarView;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the root it is given to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarImgYearMonth;

  @NonNull
  public final MyToolbar calendarLayoutToolbar;

  @NonNull
  public final TextView calendarTxtMonth;

  @NonNull
  public final TextView calendarTxtPunchCard;

  @NonNull
  public final TextView calendarTxtPunchCardGet;

  @NonNull
  public final TextView calendarTxtPunchDays;

  @NonNull
  public final TextView calendarTxtPunchDuration;

  @NonNull
  public final CalendarView calendarViewCalendar;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarImgYearMonth, @NonNull MyToolbar calendarLayoutToolbar,
      @NonNull TextView calendarTxtMonth, @NonNull TextView calendarTxtPunchCard,
      @NonNull TextView calendarTxtPunchCardGet, @NonNull TextView calendarTxtPunchDays,
      @NonNull TextView calendarTxtPunchDuration, @NonNull CalendarView calendarViewCalendar) {
    this.rootView = rootView;
    this.calendarImgYearMonth = calendarImgYearMonth;
    this.calendarLayoutToolbar = calendarLayoutToolbar;
    this.calendarTxtMonth = calendarTxtMonth;
    this.calendarTxtPunchCard = calendarTxtPunchCard;
    this.calendarTxtPunchCardGet = calendarTxtPunchCardGet;
    this.calendarTxtPunchDays = calendarTxtPunchDays;
    this.calendarTxtPunchDuration = calendarTxtPunchDuration;
    this.calendarViewCalendar = calendarViewCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build layout params from the
    // parent. It still returns the new layout's own root rather than the parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // The view is attached by hand after inflation. A true flag needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight views in a fixed order, and the first lookup that returns null stops the
   * search. The root must be a LinearLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // A break skips the return and lands on the throw below. The label and the later String share
    // a name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.calendar_img_year_month;
      ImageView calendarImgYearMonth = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarImgYearMonth == null) {
        break missingId;
      }

      id = R.id.calendar_layout_toolbar;
      MyToolbar calendarLayoutToolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.calendar_txt_month;
      TextView calendarTxtMonth = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarTxtMonth == null) {
        break missingId;
      }

      id = R.id.calendar_txt_punch_card;
      TextView calendarTxtPunchCard = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarTxtPunchCard == null) {
        break missingId;
      }

      id = R.id.calendar_txt_punch_card_get;
      TextView calendarTxtPunchCardGet = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarTxtPunchCardGet == null) {
        break missingId;
      }

      id = R.id.calendar_txt_punch_days;
      TextView calendarTxtPunchDays = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarTxtPunchDays == null) {
        break missingId;
      }

      id = R.id.calendar_txt_punch_duration;
      TextView calendarTxtPunchDuration = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarTxtPunchDuration == null) {
        break missingId;
      }

      id = R.id.calendar_view_calendar;
      CalendarView calendarViewCalendar = (CalendarView) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarViewCalendar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new FragmentCalendarBinding((LinearLayout) rootView, calendarImgYearMonth,
          calendarLayoutToolbar, calendarTxtMonth, calendarTxtPunchCard, calendarTxtPunchCardGet,
          calendarTxtPunchDays, calendarTxtPunchDuration, calendarViewCalendar);
    }
    // Example: if calendar_txt_month is absent, the first two lookups succeed and the third breaks
    // out. id still equals R.id.calendar_txt_month, and getResourceName gives a name of the form
    // package:id/calendar_txt_month.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name in the message, rather than leaving a null view to
    // surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
