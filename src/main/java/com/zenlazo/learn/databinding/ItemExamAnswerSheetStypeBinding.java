/*
 * Gives callers typed access to the FlowLayout and title TextView of one answer-sheet item. Both
 * inflate overloads build the tree from R.layout.item_exam_answer_sheet_stype and hand its root to
 * bind(). bind() finds every required child or throws a NullPointerException naming the first one
 * missing. bind() can also wrap a view inflated elsewhere, provided its root is a LinearLayout.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.nex3z.flowlayout.FlowLayout;

import util.AppUtils;

public final class ItemExamAnswerSheetStypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout layoutSingle;

  @NonNull
  public final TextView textStype;

  private ItemExamAnswerSheetStypeBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout layoutSingle, @NonNull TextView textStype) {
    this.rootView = rootView;
    this.layoutSingle = layoutSingle;
    this.textStype = textStype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAnswerSheetStypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerSheetStypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_answer_sheet_stype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerSheetStypeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's ID, which is
    // the ID the exception below reports.
    missingId: {
      id = R.id.layout_single;
      FlowLayout layoutSingle = (FlowLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutSingle == null) {
        break missingId;
      }

      id = R.id.text_stype;
      TextView textStype = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textStype == null) {
        break missingId;
      }

      return new ItemExamAnswerSheetStypeBinding((LinearLayout) rootView, layoutSingle, textStype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
