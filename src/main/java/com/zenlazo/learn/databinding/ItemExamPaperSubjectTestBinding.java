/*
 * Binds a subject row from R.layout.item_exam_paper_subject_test that pairs an AppCompatCheckBox
 * with score and title text views under a RelativeLayout root. Callers either inflate through one
 * of the two inflate methods or wrap an existing view with bind(). Either way, the three children
 * are resolved once and kept in final fields, so later reads of checkSubject or the text views
 * need no further lookups.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class ItemExamPaperSubjectTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSubject;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSubjectTitle;

  private ItemExamPaperSubjectTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkSubject, @NonNull TextView textScore,
      @NonNull TextView textSubjectTitle) {
    this.rootView = rootView;
    this.checkSubject = checkSubject;
    this.textScore = textScore;
    this.textSubjectTitle = textSubjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_paper_subject_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamPaperSubjectTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_subject;
      // The cast requires the view with this ID to be an AppCompatCheckBox or a subclass of it; an
      // object of plain CheckBox class would throw ClassCastException.
      AppCompatCheckBox checkSubject = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (checkSubject == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_subject_title;
      TextView textSubjectTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSubjectTitle == null) {
        break missingId;
      }

      return new ItemExamPaperSubjectTestBinding((RelativeLayout) rootView, checkSubject, textScore,
          textSubjectTitle);
    }
    // This point is reached only through a break, so id names the first of check_subject,
    // text_score and text_subject_title that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
