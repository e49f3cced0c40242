/*
 * Binds the item_exam_answer_sheet_ctype layout to a holder exposing a LinearLayout container and
 * a TextView label under a LinearLayout root. The inflate methods build the tree and end in bind.
 * bind looks up both children and passes them to the private constructor. Nothing else is stored.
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

import util.AppUtils;

public final class ItemExamAnswerSheetCtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutStype;

  @NonNull
  public final TextView textCtype;

  private ItemExamAnswerSheetCtypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutStype, @NonNull TextView textCtype) {
    this.rootView = rootView;
    this.layoutStype = layoutStype;
    this.textCtype = textCtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamAnswerSheetCtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerSheetCtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below runs when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_answer_sheet_ctype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerSheetCtypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The container is resolved before the label, so a layout missing both reports layout_stype.
      id = R.id.layout_stype;
      // A layout_stype view that is not a LinearLayout throws ClassCastException here instead of
      // reaching the missing-view path.
      LinearLayout layoutStype = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutStype == null) {
        break missingId;
      }

      id = R.id.text_ctype;
      TextView textCtype = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textCtype == null) {
        break missingId;
      }

      // The root must also be a LinearLayout for this cast to succeed.
      return new ItemExamAnswerSheetCtypeBinding((LinearLayout) rootView, layoutStype, textCtype);
    }
    // getResourceName converts the failed identifier held in id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
