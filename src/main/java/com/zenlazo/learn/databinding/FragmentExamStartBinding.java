/*
 * Builds typed access to the fragment_exam_start layout with a RelativeLayout root. The two
 * inflate overloads create the tree unattached, attach it to a parent only when asked, and pass it
 * to bind. bind finds eight views by id, among them custom countdown and loading-indicator widgets
 * and a ViewPager. Only when every lookup succeeds is the binding built; otherwise the first
 * absent id is reported through a NullPointerException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.CountDownTextView;
import com.zenlazo.learn.app.common.weight.loading.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class FragmentExamStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final AppCompatImageButton buttonSheet;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AVLoadingIndicatorView progressAudio;

  @NonNull
  public final CountDownTextView textCountdown;

  @NonNull
  public final TextView textDoneAndAll;

  @NonNull
  public final TextView textSubmit;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private constructor; bind is the only caller, so every field holds a view already checked for
   * null.
   */
  private FragmentExamStartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull AppCompatImageButton buttonSheet,
      @NonNull RelativeLayout layoutTitle, @NonNull AVLoadingIndicatorView progressAudio,
      @NonNull CountDownTextView textCountdown, @NonNull TextView textDoneAndAll,
      @NonNull TextView textSubmit, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSheet = buttonSheet;
    this.layoutTitle = layoutTitle;
    this.progressAudio = progressAudio;
    this.textCountdown = textCountdown;
    this.textDoneAndAll = textDoneAndAll;
    this.textSubmit = textSubmit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller gets a detached root whose layout params are not derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_exam_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it pointing at the view that was not
      // found.
      id = R.id.buttonBack;
      AppCompatImageButton buttonBack = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSheet;
      AppCompatImageButton buttonSheet = (AppCompatImageButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonSheet == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.progressAudio;
      // AVLoadingIndicatorView and the CountDownTextView below are project widgets; a view of
      // another type under their ids throws ClassCastException rather than the missing-view error.
      AVLoadingIndicatorView progressAudio = (AVLoadingIndicatorView) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressAudio == null) {
        break missingId;
      }

      id = R.id.textCountdown;
      CountDownTextView textCountdown = (CountDownTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.textDoneAndAll;
      TextView textDoneAndAll = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDoneAndAll == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      TextView textSubmit = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is checked last, so it is reported only when the seven views before it were all
      // found.
      ViewPager viewPager = (ViewPager) AppUtils.findViewByIdRecursive(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, otherwise this cast fails even after all
      // eight views were found.
      return new FragmentExamStartBinding((RelativeLayout) rootView, buttonBack, buttonSheet,
          layoutTitle, progressAudio, textCountdown, textDoneAndAll, textSubmit, viewPager);
    }
    // Example: with buttonBack present and buttonSheet absent, id is R.id.buttonSheet and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
