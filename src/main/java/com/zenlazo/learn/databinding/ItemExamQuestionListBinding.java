package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * A view binding class for the layout `res/layout/item_exam_question_list.xml`.
 */
public final class ItemExamQuestionListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView textSource;

  public final TextView textTitle;

  /**
   * Private so that instances come only from bind, which never passes a null view.
   */
  private ItemExamQuestionListBinding(ConstraintLayout rootView, TextView textSource,
      TextView textTitle) {
    this.rootView = rootView;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_list.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemExamQuestionListBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_* attributes on the layout's root element.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_list.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemExamQuestionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but leaves attaching to the step below, so
    // the binding always wraps the inflated layout and not parent. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_exam_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `androidx.constraintlayout.widget.ConstraintLayout` for the layout `res/layout/item_exam_question_list.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if a required view is missing.
   */
  public static ItemExamQuestionListBinding bind(View rootView) {
    TextView textSource = (TextView) AppUtils.findViewByIdRecursive(R.id.textSource, rootView);
    if (textSource != null) {
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.textTitle, rootView);
      if (textTitle != null) {
        return new ItemExamQuestionListBinding((ConstraintLayout) rootView, textSource, textTitle);
      }
    }
    // Only textSource is tested here because, if it was found, the failed lookup must have been
    // textTitle.
    String missingId =
        rootView.getResources().getResourceName(textSource != null ? R.id.textTitle : R.id.textSource);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
