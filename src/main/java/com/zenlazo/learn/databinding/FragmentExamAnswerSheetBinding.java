/*
 * Binds the fragment_exam_answer_sheet layout to typed references for an answer sheet container,
 * four text views and an androidx Toolbar. The text views are correct, done, error and not done.
 * inflate builds the view tree and calls bind, which looks up the six children in a fixed order.
 * It then either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentExamAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAnswerSheet;

  @NonNull
  public final TextView textCorrect;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textNotDo;

  @NonNull
  public final Toolbar toolbar;

  private FragmentExamAnswerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAnswerSheet, @NonNull TextView textCorrect,
      @NonNull TextView textDone, @NonNull TextView textError, @NonNull TextView textNotDo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutAnswerSheet = layoutAnswerSheet;
    this.textCorrect = textCorrect;
    this.textDone = textDone;
    this.textError = textError;
    this.textNotDo = textNotDo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exam_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamAnswerSheetBinding bind(@NonNull View rootView) {
    // id names the lookup in progress and survives the break. For example, if text_correct and
    // text_done are found but text_error is not, the message names R.id.text_error and the last
    // two are never looked up.
    int id;
    missingId: {
      id = R.id.layout_answer_sheet;
      LinearLayout layoutAnswerSheet = AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAnswerSheet == null) {
        break missingId;
      }

      id = R.id.text_correct;
      TextView textCorrect = AppUtils.findViewByIdRecursive(id, rootView);
      if (textCorrect == null) {
        break missingId;
      }

      id = R.id.text_done;
      TextView textDone = AppUtils.findViewByIdRecursive(id, rootView);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = AppUtils.findViewByIdRecursive(id, rootView);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_not_do;
      TextView textNotDo = AppUtils.findViewByIdRecursive(id, rootView);
      if (textNotDo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // All six views are present; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new FragmentExamAnswerSheetBinding((LinearLayout) rootView, layoutAnswerSheet,
          textCorrect, textDone, textError, textNotDo, toolbar);
    }
    // Converts the failing id into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
