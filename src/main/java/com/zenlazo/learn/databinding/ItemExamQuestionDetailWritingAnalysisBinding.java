/*
 * Binds the writing-analysis block from R.layout.item_exam_question_detail_writing_analysis, whose
 * RelativeLayout root doubles as the layoutAnalysis field. bind() looks up the divider and the two
 * analysis text views by ID, but takes the analysis layout straight from the root. Only three IDs
 * can therefore trigger the missing-view exception.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class ItemExamQuestionDetailWritingAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerAnalysis;

  /**
   * Refers to the same object that getRoot() returns. A change made through either one, such as
   * hiding it, applies to the whole item.
   */
  @NonNull
  public final RelativeLayout layoutAnalysis;

  @NonNull
  public final TextView textAnalysis;

  @NonNull
  public final TextView textAnalysisTag;

  private ItemExamQuestionDetailWritingAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerAnalysis, @NonNull RelativeLayout layoutAnalysis,
      @NonNull TextView textAnalysis, @NonNull TextView textAnalysisTag) {
    this.rootView = rootView;
    this.dividerAnalysis = dividerAnalysis;
    this.layoutAnalysis = layoutAnalysis;
    this.textAnalysis = textAnalysis;
    this.textAnalysisTag = textAnalysisTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionDetailWritingAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionDetailWritingAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_question_detail_writing_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionDetailWritingAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_analysis;
      // Stored as a plain View, so no cast is applied, and a view of any class with this ID
      // passes.
      View dividerAnalysis = AppUtils.findViewByIdRecursive(id, rootView);
      if (dividerAnalysis == null) {
        break missingId;
      }

      // The root layout itself serves as the analysis layout.
      RelativeLayout layoutAnalysis = (RelativeLayout) rootView;

      // The cast above happens before these lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException even when every child exists.
      id = R.id.text_analysis;
      TextView textAnalysis = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textAnalysis == null) {
        break missingId;
      }

      id = R.id.text_analysis_tag;
      TextView textAnalysisTag = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textAnalysisTag == null) {
        break missingId;
      }

      // rootView and layoutAnalysis are passed as the same instance. The second cast of rootView
      // cannot fail, because the first one already passed.
      return new ItemExamQuestionDetailWritingAnalysisBinding((RelativeLayout) rootView,
          dividerAnalysis, layoutAnalysis, textAnalysis, textAnalysisTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
