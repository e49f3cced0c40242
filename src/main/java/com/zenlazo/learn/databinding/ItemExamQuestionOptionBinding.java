package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * A view binding class for the layout `res/layout/item_exam_question_option.xml`.
 */
public final class ItemExamQuestionOptionBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final KanaColorButton buttonOption;

  public final ImageView imageOption;

  public final KanaTextView textNo;

  /**
   * Private so that bind is the only way in, and all three view fields are then non-null.
   */
  private ItemExamQuestionOptionBinding(RelativeLayout rootView, KanaColorButton buttonOption,
      ImageView imageOption, KanaTextView textNo) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.imageOption = imageOption;
    this.textNo = textNo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_option.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemExamQuestionOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_option.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemExamQuestionOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach. The root is added by
    // hand here, so bind always receives the inflated view and never parent.
    View root = inflater.inflate(R.layout.item_exam_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `android.widget.RelativeLayout` for the layout `res/layout/item_exam_question_option.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if a required view is missing.
   */
  public static ItemExamQuestionOptionBinding bind(View rootView) {
    // The lookup order decides which id is reported. When several views are missing, only the
    // first in this sequence appears in the message.
    int missingViewId = R.id.buttonOption;
    // Throws ClassCastException if the view with this id is not a KanaColorButton.
    KanaColorButton buttonOption =
        (KanaColorButton) AppUtils.findViewByIdRecursive(R.id.buttonOption, rootView);
    if (buttonOption != null) {
      missingViewId = R.id.imageOption;
      ImageView imageOption = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageOption, rootView);
      if (imageOption != null) {
        missingViewId = R.id.textNo;
        KanaTextView textNo = (KanaTextView) AppUtils.findViewByIdRecursive(R.id.textNo, rootView);
        if (textNo != null) {
          return new ItemExamQuestionOptionBinding((RelativeLayout) rootView, buttonOption,
              imageOption, textNo);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
