/*
 * Gives typed access to the views of the fragment_kana_plan_edit layout, so callers read fields
 * instead of looking views up by id. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up fifteen views in a fixed order and either constructs
 * the binding or throws, naming the first id it could not find. An instance holds only the final
 * view references, and getRoot returns the same root that bind received.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView;

public final class FragmentKanaPlanEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ColorButton buttonConfirm;

  public final TextView buttonReset;

  public final ConstraintLayout constraintLayout;

  public final View divider;

  public final Guideline guideline;

  public final ProgressBar progressBar;

  public final TextView textDaily;

  public final TextView textDailyTitle;

  public final TextView textEndDay;

  public final TextView textEndDayTitle;

  public final TextView textName;

  public final TextView textWordNum;

  public final TextView textWordNumTitle;

  public final MyToolbar toolbar;

  public final WordPlanWheelView wheelPlan;

  /**
   * Private, so instances come only from bind, which checks each view for null first; every public
   * field is therefore non-null.
   */
  private FragmentKanaPlanEditBinding(ConstraintLayout rootView,
      ColorButton buttonConfirm, TextView buttonReset,
      ConstraintLayout constraintLayout, View divider, Guideline guideline,
      ProgressBar progressBar, TextView textDaily, TextView textDailyTitle,
      TextView textEndDay, TextView textEndDayTitle, TextView textName,
      TextView textWordNum, TextView textWordNumTitle, MyToolbar toolbar,
      WordPlanWheelView wheelPlan) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonReset = buttonReset;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.textDaily = textDaily;
    this.textDailyTitle = textDailyTitle;
    this.textEndDay = textEndDay;
    this.textEndDayTitle = textEndDayTitle;
    this.textName = textName;
    this.textWordNum = textWordNum;
    this.textWordNumTitle = textWordNumTitle;
    this.toolbar = toolbar;
    this.wheelPlan = wheelPlan;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached for
   * the caller to place.
   */
  public static FragmentKanaPlanEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKanaPlanEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, while parent is still passed so the root gets layout
    // params that fit it. With attachToRoot true, inflate would return the parent, and bind would
    // then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_kana_plan_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field's type, so a view of another type fails with a
   * ClassCastException rather than the missing-view error below.
   */
  public static FragmentKanaPlanEditBinding bind(View rootView) {
    // Set before every lookup, so after a break it holds exactly the id whose search returned
    // null.
    int id;
    // The block leaves normally only through the return; every break skips it, so the lines after
    // the block run only when a view is missing.
    missingId:
    {
      id = R.id.button_confirm;
      ColorButton buttonConfirm = (ColorButton) AppUtils.findViewByIdRecursive(R.id.button_confirm, rootView);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_reset;
      TextView buttonReset = (TextView) AppUtils.findViewByIdRecursive(R.id.button_reset, rootView);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findViewByIdRecursive(R.id.constraint_layout, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied, so a view of any type with this id is accepted.
      View divider = AppUtils.findViewByIdRecursive(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) AppUtils.findViewByIdRecursive(R.id.guideline, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_daily;
      TextView textDaily = (TextView) AppUtils.findViewByIdRecursive(R.id.text_daily, rootView);
      if (textDaily == null) {
        break missingId;
      }

      id = R.id.text_daily_title;
      TextView textDailyTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_daily_title, rootView);
      if (textDailyTitle == null) {
        break missingId;
      }

      id = R.id.text_end_day;
      TextView textEndDay = (TextView) AppUtils.findViewByIdRecursive(R.id.text_end_day, rootView);
      if (textEndDay == null) {
        break missingId;
      }

      id = R.id.text_end_day_title;
      TextView textEndDayTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_end_day_title, rootView);
      if (textEndDayTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(R.id.text_name, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_word_num;
      TextView textWordNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_word_num, rootView);
      if (textWordNum == null) {
        break missingId;
      }

      id = R.id.text_word_num_title;
      TextView textWordNumTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_word_num_title, rootView);
      if (textWordNumTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wheel_plan;
      WordPlanWheelView wheelPlan = (WordPlanWheelView) AppUtils.findViewByIdRecursive(R.id.wheel_plan, rootView);
      if (wheelPlan == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast last, so a wrong root
      // type shows only after every child was found.
      return new FragmentKanaPlanEditBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonReset, constraintLayout, divider, guideline, progressBar, textDaily,
          textDailyTitle, textEndDay, textEndDayTitle, textName, textWordNum, textWordNumTitle,
          toolbar, wheelPlan);
    }
    // getResourceName gives the package:type/entry form, so a missing text_name yields a message
    // ending in "id/text_name". When several views are absent, the lookup order decides which one
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
