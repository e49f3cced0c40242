package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * A view binding class for the layout `res/layout/item_exam_question_note.xml`.
 */
public final class ItemExamQuestionNoteBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView imageCollect;

  public final TextView textNote;

  public final TextView textSource;

  public final TextView textTitle;

  /**
   * Private so that every instance comes from bind with all four views found.
   */
  private ItemExamQuestionNoteBinding(RelativeLayout rootView, ImageView imageCollect,
      TextView textNote, TextView textSource, TextView textTitle) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textNote = textNote;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_note.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemExamQuestionNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_note.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemExamQuestionNoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent supply layout params without attaching; the explicit addView
    // keeps the inflated root as the bound view. Passing attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_exam_question_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `android.widget.RelativeLayout` for the layout `res/layout/item_exam_question_note.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if a required view is missing.
   */
  public static ItemExamQuestionNoteBinding bind(View rootView) {
    // missingViewId is set just before each lookup, so the exception names the first view that was
    // not found. Views after it are never searched.
    int missingViewId = R.id.imageCollect;
    ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageCollect, rootView);
    if (imageCollect != null) {
      missingViewId = R.id.textNote;
      TextView textNote = (TextView) AppUtils.findViewByIdRecursive(R.id.textNote, rootView);
      if (textNote != null) {
        missingViewId = R.id.textSource;
        TextView textSource = (TextView) AppUtils.findViewByIdRecursive(R.id.textSource, rootView);
        if (textSource != null) {
          missingViewId = R.id.textTitle;
          TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.textTitle, rootView);
          if (textTitle != null) {
            // This cast throws ClassCastException if the root view is not a RelativeLayout.
            return new ItemExamQuestionNoteBinding((RelativeLayout) rootView, imageCollect, textNote,
                textSource, textTitle);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
