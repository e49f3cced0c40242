/*
 * Maps the fragment_recite_plan_edit layout onto typed fields for its ConstraintLayout root and
 * nineteen required descendants. Callers either inflate, which builds the view tree and may attach
 * it to a parent, or call bind directly on an existing root. bind fetches each ID in turn, keeping
 * the current one in id, and on the first null breaks to a NullPointerException naming that ID.
 * When all are found, it passes them to the private constructor, and the binding then only holds
 * these references.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView;

import androidx.viewbinding.ViewBinding;

public final class FragmentRecitePlanEditBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not ColorButton, so only TextView members are available without a cast.
   */
  @NonNull
  public final TextView buttonAddWord;

  @NonNull
  public final ColorButton buttonConfirm;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Held as plain View; bind applies no cast for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageCover;

  /**
   * Must exist in the layout like every other field; its absence fails bind rather than leaving
   * the field null.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDaily;

  @NonNull
  public final TextView textDailyTitle;

  @NonNull
  public final TextView textEndDay;

  @NonNull
  public final TextView textEndDayTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlanList;

  @NonNull
  public final TextView textPlanReciteAll;

  @NonNull
  public final TextView textWordNum;

  @NonNull
  public final TextView textWordNumTitle;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final WordPlanWheelView wheelPlan;

  private FragmentRecitePlanEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAddWord, @NonNull ColorButton buttonConfirm,
      @NonNull TextView buttonReset, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider, @NonNull Guideline guideline, @NonNull ImageView imageCover,
      @NonNull ProgressBar progressBar, @NonNull TextView textDaily,
      @NonNull TextView textDailyTitle, @NonNull TextView textEndDay,
      @NonNull TextView textEndDayTitle, @NonNull TextView textName,
      @NonNull TextView textPlanList, @NonNull TextView textPlanReciteAll,
      @NonNull TextView textWordNum, @NonNull TextView textWordNumTitle,
      @NonNull MyToolbar toolbar, @NonNull WordPlanWheelView wheelPlan) {
    this.rootView = rootView;
    this.buttonAddWord = buttonAddWord;
    this.buttonConfirm = buttonConfirm;
    this.buttonReset = buttonReset;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.guideline = guideline;
    this.imageCover = imageCover;
    this.progressBar = progressBar;
    this.textDaily = textDaily;
    this.textDailyTitle = textDailyTitle;
    this.textEndDay = textEndDay;
    this.textEndDayTitle = textEndDayTitle;
    this.textName = textName;
    this.textPlanList = textPlanList;
    this.textPlanReciteAll = textPlanReciteAll;
    this.textWordNum = textWordNum;
    this.textWordNumTitle = textWordNumTitle;
    this.toolbar = toolbar;
    this.wheelPlan = wheelPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecitePlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecitePlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens by hand below, which means
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recite_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecitePlanEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // On break, execution skips the return and reaches the exception below; e.g. if progressBar is
    // missing, the seven lookups before it succeeded and id is R.id.progressBar.
    missingId: {
      id = R.id.buttonAddWord;
      TextView buttonAddWord = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonAddWord == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      ColorButton buttonConfirm = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Untyped lookup, so any view class under this ID passes as long as it is non-null.
      View divider = AppUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) AppUtils.findViewByIdRecursive(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view of another class under this ID throws ClassCastException here instead of the
      // NullPointerException below.
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textDaily;
      TextView textDaily = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDaily == null) {
        break missingId;
      }

      id = R.id.textDailyTitle;
      TextView textDailyTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDailyTitle == null) {
        break missingId;
      }

      id = R.id.textEndDay;
      TextView textEndDay = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textEndDay == null) {
        break missingId;
      }

      id = R.id.textEndDayTitle;
      TextView textEndDayTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textEndDayTitle == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPlanList;
      TextView textPlanList = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPlanList == null) {
        break missingId;
      }

      id = R.id.textPlanReciteAll;
      TextView textPlanReciteAll = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPlanReciteAll == null) {
        break missingId;
      }

      id = R.id.textWordNum;
      TextView textWordNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWordNum == null) {
        break missingId;
      }

      id = R.id.textWordNumTitle;
      TextView textWordNumTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWordNumTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wheel_plan;
      // The resource name wheel_plan differs in form from the field name wheelPlan; the error
      // message uses the resource form.
      WordPlanWheelView wheelPlan = (WordPlanWheelView) AppUtils.findViewByIdRecursive(id, rootView);
      if (wheelPlan == null) {
        break missingId;
      }

      // The argument order has to follow the constructor exactly; twelve arguments are TextView,
      // so a swap would still compile and bind the wrong views. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentRecitePlanEditBinding((ConstraintLayout) rootView, buttonAddWord,
          buttonConfirm, buttonReset, constraintLayout, divider, guideline, imageCover, progressBar,
          textDaily, textDailyTitle, textEndDay, textEndDayTitle, textName, textPlanList,
          textPlanReciteAll, textWordNum, textWordNumTitle, toolbar, wheelPlan);
    }
    // Turns the failed ID into its package:type/entry name; an ID unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
