/*
 * Binds a question-list row from R.layout.item_exam_question_book_question_list: an ImageView and
 * two TextViews under a RelativeLayout root. inflate() produces the tree, and bind() resolves
 * image_collect, text_source and text_title in that order. bind() either returns a binding holding
 * all three or throws a NullPointerException that names the first absent ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class ItemExamQuestionBookQuestionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTitle;

  private ItemExamQuestionBookQuestionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textSource, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionBookQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionBookQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout params for that parent type,
    // even though the view is not attached yet.
    View root = inflater.inflate(R.layout.item_exam_question_book_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionBookQuestionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so the constructor never receives a
      // null child.
      return new ItemExamQuestionBookQuestionListBinding((RelativeLayout) rootView, imageCollect,
          textSource, textTitle);
    }
    // For example, a row without text_source reports a name of the form package:id/text_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
