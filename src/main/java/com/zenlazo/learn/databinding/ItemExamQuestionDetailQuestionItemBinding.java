/*
 * Binds one question-detail item from R.layout.item_exam_question_detail_question_item: a
 * LinearLayout root holding eleven named children. These include the KanaTextView title, the
 * question image, the option container, the answer buttons and the analysis block. Both inflate
 * overloads end in bind(), which resolves the children one at a time. It either returns a binding
 * with every field set or throws a NullPointerException naming the first ID not found. The fields
 * are final and filled once, so callers read these views directly for the life of the item without
 * further lookups.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import util.AppUtils;

public final class ItemExamQuestionDetailQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonNoAnswer;

  @NonNull
  public final ColorButton buttonShowAnswer;

  /**
   * Kept as a plain View, so bind() accepts any view class that carries divider_analysis.
   */
  @NonNull
  public final View dividerAnalysis;

  @NonNull
  public final ImageView imageQuestion;

  @NonNull
  public final RelativeLayout layoutAnalysis;

  @NonNull
  public final LinearLayout layoutQuestionOption;

  @NonNull
  public final TextView textAnalysis;

  @NonNull
  public final TextView textAnalysisTag;

  @NonNull
  public final TextView textErrorTimes;

  @NonNull
  public final TextView textOriginNo;

  @NonNull
  public final KanaTextView textTitle;

  /**
   * The argument order matches the order in which bind() looks the children up. Swapping two
   * arguments of the same type, such as two TextViews, would compile but wire the wrong views.
   */
  private ItemExamQuestionDetailQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonNoAnswer, @NonNull ColorButton buttonShowAnswer,
      @NonNull View dividerAnalysis, @NonNull ImageView imageQuestion,
      @NonNull RelativeLayout layoutAnalysis, @NonNull LinearLayout layoutQuestionOption,
      @NonNull TextView textAnalysis, @NonNull TextView textAnalysisTag,
      @NonNull TextView textErrorTimes, @NonNull TextView textOriginNo,
      @NonNull KanaTextView textTitle) {
    this.rootView = rootView;
    this.buttonNoAnswer = buttonNoAnswer;
    this.buttonShowAnswer = buttonShowAnswer;
    this.dividerAnalysis = dividerAnalysis;
    this.imageQuestion = imageQuestion;
    this.layoutAnalysis = layoutAnalysis;
    this.layoutQuestionOption = layoutQuestionOption;
    this.textAnalysis = textAnalysis;
    this.textAnalysisTag = textAnalysisTag;
    this.textErrorTimes = textErrorTimes;
    this.textOriginNo = textOriginNo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own LinearLayout root is returned. With
    // attachToRoot true, the inflater would return the parent instead, and bind() would search and
    // cast the parent.
    View root = inflater.inflate(R.layout.item_exam_question_detail_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run from button_no_answer to text_title. If image_question and text_title
    // were both missing, the block would be left at image_question, and only that ID would be
    // reported.
    missingId: {
      id = R.id.button_no_answer;
      TextView buttonNoAnswer = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonNoAnswer == null) {
        break missingId;
      }

      id = R.id.button_show_answer;
      ColorButton buttonShowAnswer = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonShowAnswer == null) {
        break missingId;
      }

      id = R.id.divider_analysis;
      // Unlike the other lookups, this one has no cast, because the field type is View.
      View dividerAnalysis = AppUtils.findViewByIdRecursive(id, rootView);
      if (dividerAnalysis == null) {
        break missingId;
      }

      id = R.id.image_question;
      ImageView imageQuestion = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.layout_analysis;
      RelativeLayout layoutAnalysis = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutAnalysis == null) {
        break missingId;
      }

      id = R.id.layout_question_option;
      LinearLayout layoutQuestionOption = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutQuestionOption == null) {
        break missingId;
      }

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

      id = R.id.text_error_times;
      TextView textErrorTimes = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textErrorTimes == null) {
        break missingId;
      }

      id = R.id.text_origin_no;
      TextView textOriginNo = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textOriginNo == null) {
        break missingId;
      }

      id = R.id.text_title;
      // The title must be a KanaTextView. An ordinary TextView with this ID would throw
      // ClassCastException rather than the missing-view error.
      KanaTextView textTitle = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      // Built only once every lookup has returned non-null, so no field of the binding can be
      // null.
      return new ItemExamQuestionDetailQuestionItemBinding((LinearLayout) rootView, buttonNoAnswer,
          buttonShowAnswer, dividerAnalysis, imageQuestion, layoutAnalysis, layoutQuestionOption,
          textAnalysis, textAnalysisTag, textErrorTimes, textOriginNo, textTitle);
    }
    // Converts the failing int ID into its package:type/entry name, for example one ending in
    // id/text_origin_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
