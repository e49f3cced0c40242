/*
 * Wraps an inflated R.layout.layout_exam_result_item tree, whose root is cast to FrameLayout, in
 * an object holding typed references to a ProgressBar and five TextViews. Either inflate overload
 * passes the inflated root to bind. bind looks up, null-checks and casts each child before calling
 * the private constructor, so a returned binding has every field set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

public final class LayoutExamResultItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCorrectNum;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final TextView textNotDoNum;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textTitle;

  private LayoutExamResultItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView textCorrectNum,
      @NonNull TextView textErrorNum, @NonNull TextView textNotDoNum, @NonNull TextView textScore,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textCorrectNum = textCorrectNum;
    this.textErrorNum = textErrorNum;
    this.textNotDoNum = textNotDoNum;
    this.textScore = textScore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout_* attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so root is the layout's own root view. Attachment, if requested, goes
    // through addView, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_exam_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamResultItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Assigned before the lookup so that a break leaves id naming the missing view.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_correct_num;
      TextView textCorrectNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_correct_num, rootView);
      if (textCorrectNum == null) {
        break missingId;
      }

      id = R.id.text_error_num;
      TextView textErrorNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_error_num, rootView);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.text_not_do_num;
      TextView textNotDoNum = (TextView) AppUtils.findViewByIdRecursive(R.id.text_not_do_num, rootView);
      if (textNotDoNum == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = (TextView) AppUtils.findViewByIdRecursive(R.id.text_score, rootView);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.text_title, rootView);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is another class,
      // even when every child was found.
      return new LayoutExamResultItemBinding((FrameLayout) rootView, progressBar, textCorrectNum,
          textErrorNum, textNotDoNum, textScore, textTitle);
    }
    // For example, a tree lacking text_score breaks at the fifth lookup, after progress_bar and
    // the three count views were found, and the message ends in id/text_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
