/*
 * Binds the fragment_recite_plan_create layout, a ConstraintLayout root with eighteen required
 * descendants, to public final fields typed to each view's class. inflate creates the tree and
 * calls bind, which walks the IDs one by one, keeping the current one in id. A null result jumps
 * out of the labeled block to a NullPointerException carrying that ID's resource name. Otherwise
 * all eighteen views and the root go through the private constructor in one fixed argument order.
 * The binding keeps no state beyond these references.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.picker.WordPlanWheelView;

import androidx.viewbinding.ViewBinding;

public final class FragmentRecitePlanCreateBinding implements ViewBinding {
  /**
   * The layout's root as cast in bind; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonConfirm;

  @NonNull
  public final TextView buttonPreview;

  @NonNull
  public final AppCompatCheckBox checkboxReciteShuffled;

  /**
   * A nested ConstraintLayout found by its own ID, distinct from rootView even though both share a
   * type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as plain View, so bind needs no cast for it and any view class under this ID is
   * accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Guideline is a ConstraintLayout helper view, yet bind still requires it to be present and
   * non-null.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LinearLayout layoutReciteShuffled;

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
  public final TextView textReciteShuffled;

  @NonNull
  public final TextView textWordNum;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final WordPlanWheelView wheelPlan;

  /**
   * Private, so bind is the only way to build a binding; it is reached only after every argument
   * has passed its null check.
   */
  private FragmentRecitePlanCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonConfirm, @NonNull TextView buttonPreview,
      @NonNull AppCompatCheckBox checkboxReciteShuffled,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull ImageView imageCover,
      @NonNull LinearLayout layoutReciteShuffled, @NonNull TextView textDaily,
      @NonNull TextView textDailyTitle, @NonNull TextView textEndDay,
      @NonNull TextView textEndDayTitle, @NonNull TextView textName,
      @NonNull TextView textReciteShuffled, @NonNull TextView textWordNum,
      @NonNull MyToolbar toolbar, @NonNull WordPlanWheelView wheelPlan) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonPreview = buttonPreview;
    this.checkboxReciteShuffled = checkboxReciteShuffled;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.divider = divider;
    this.guideline = guideline;
    this.imageCover = imageCover;
    this.layoutReciteShuffled = layoutReciteShuffled;
    this.textDaily = textDaily;
    this.textDailyTitle = textDailyTitle;
    this.textEndDay = textEndDay;
    this.textEndDayTitle = textEndDayTitle;
    this.textName = textName;
    this.textReciteShuffled = textReciteShuffled;
    this.textWordNum = textWordNum;
    this.toolbar = toolbar;
    this.wheelPlan = wheelPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static FragmentRecitePlanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecitePlanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes the root's layout params.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_recite_plan_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecitePlanCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each check below either moves on to the next ID or breaks out; the first missing view in
    // this order is the one reported, even if later ones are absent too.
    missingId: {
      id = R.id.buttonConfirm;
      ColorButton buttonConfirm = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonPreview;
      TextView buttonPreview = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonPreview == null) {
        break missingId;
      }

      // The resource name uses underscores while the field uses camelCase; the message at the end
      // shows the resource form, e.g. id/checkbox_recite_shuffled.
      id = R.id.checkbox_recite_shuffled;
      AppCompatCheckBox checkboxReciteShuffled =
          (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (checkboxReciteShuffled == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 =
          (ConstraintLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so a wrong view class under this ID cannot raise ClassCastException the way
      // the typed lookups can.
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

      id = R.id.layout_recite_shuffled;
      LinearLayout layoutReciteShuffled =
          (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutReciteShuffled == null) {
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

      id = R.id.textReciteShuffled;
      TextView textReciteShuffled = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textReciteShuffled == null) {
        break missingId;
      }

      id = R.id.textWordNum;
      TextView textWordNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textWordNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wheel_plan;
      // A view of another class under this ID makes the cast throw ClassCastException instead of
      // the reported NullPointerException.
      WordPlanWheelView wheelPlan = (WordPlanWheelView) AppUtils.findViewByIdRecursive(id, rootView);
      if (wheelPlan == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; ten of them are TextView, so
      // swapping two would compile and silently wire fields to the wrong views.
      return new FragmentRecitePlanCreateBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonPreview, checkboxReciteShuffled, constraintLayout, constraintLayout3, divider,
          guideline, imageCover, layoutReciteShuffled, textDaily, textDailyTitle, textEndDay,
          textEndDayTitle, textName, textReciteShuffled, textWordNum, toolbar, wheelPlan);
    }
    // Reached only through a break, with id still set to the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
