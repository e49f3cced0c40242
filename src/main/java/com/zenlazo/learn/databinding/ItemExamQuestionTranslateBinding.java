package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * A view binding class for the layout `res/layout/item_exam_question_translate.xml`.
 */
public final class ItemExamQuestionTranslateBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final KanaTextView textTitle;

  public final TextView textTranslation;

  /**
   * Private, so that a binding exists only after bind has found both views.
   */
  private ItemExamQuestionTranslateBinding(LinearLayout rootView, KanaTextView textTitle,
      TextView textTranslation) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textTranslation = textTranslation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_translate.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemExamQuestionTranslateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_translate.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemExamQuestionTranslateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the parent's layout params without attaching. Adding the
    // view below means a null parent with attachToParent true fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_exam_question_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `android.widget.LinearLayout` for the layout `res/layout/item_exam_question_translate.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if a required view is missing.
   */
  public static ItemExamQuestionTranslateBinding bind(View rootView) {
    // The cast throws ClassCastException if textTitle in this layout is a plain TextView and not a
    // KanaTextView.
    KanaTextView textTitle = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.textTitle, rootView);
    if (textTitle != null) {
      TextView textTranslation =
          (TextView) AppUtils.findViewByIdRecursive(R.id.textTranslation, rootView);
      if (textTranslation != null) {
        return new ItemExamQuestionTranslateBinding((LinearLayout) rootView, textTitle,
            textTranslation);
      }
    }
    // If textTitle was found, textTranslation is the one that failed.
    String missingId =
        rootView.getResources().getResourceName(textTitle != null ? R.id.textTranslation : R.id.textTitle);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
