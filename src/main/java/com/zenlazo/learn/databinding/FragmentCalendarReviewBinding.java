/*
 * Binds the fragment_calendar_review layout: a LinearLayout root holding a MyToolbar, a month
 * TextView and a CalendarView. inflate builds the layout and hands its root to bind. bind finds
 * all three views before it constructs the holder, or throws naming the first ID it could not
 * find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarView;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentCalendarReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolbar calendarLayoutToolbar;

  @NonNull
  public final TextView calendarTxtMonth;

  @NonNull
  public final CalendarView calendarViewCalendar;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private FragmentCalendarReviewBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar calendarLayoutToolbar, @NonNull TextView calendarTxtMonth,
      @NonNull CalendarView calendarViewCalendar) {
    this.rootView = rootView;
    this.calendarLayoutToolbar = calendarLayoutToolbar;
    this.calendarTxtMonth = calendarTxtMonth;
    this.calendarViewCalendar = calendarViewCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the returned view the layout's
    // own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_calendar_review, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run toolbar, month text, then calendar. For example, a layout lacking only the
   * calendar view passes two checks and throws on calendar_view_calendar. The root must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentCalendarReviewBinding bind(@NonNull View rootView) {
    // Declared before the label so the throw can report whichever ID was tried last.
    int id;
    missingId: {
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

      id = R.id.calendar_view_calendar;
      CalendarView calendarViewCalendar = (CalendarView) AppUtils.findViewByIdRecursive(id, rootView);
      if (calendarViewCalendar == null) {
        break missingId;
      }

      return new FragmentCalendarReviewBinding((LinearLayout) rootView, calendarLayoutToolbar,
          calendarTxtMonth, calendarViewCalendar);
    }
    // Resolves the failed ID to a resource name through the root's Resources, such as
    // package:id/calendar_view_calendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
