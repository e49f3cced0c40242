/*
 * Binds a collection-sheet row from R.layout.item_exam_question_collect_sheet, exposing a
 * ColorButton, an AppCompatCheckBox and two TextViews under a ConstraintLayout root. The inflate
 * overloads create the tree and always finish in bind(). bind() resolves the four children in a
 * fixed order and builds the binding only when all of them are present. It can also be applied to
 * a view inflated elsewhere, provided the root is a ConstraintLayout and the children have the
 * expected classes.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import util.AppUtils;

public final class ItemExamQuestionCollectSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonDefault;

  @NonNull
  public final AppCompatCheckBox checkboxSelect;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemExamQuestionCollectSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonDefault, @NonNull AppCompatCheckBox checkboxSelect,
      @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.buttonDefault = buttonDefault;
    this.checkboxSelect = checkboxSelect;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionCollectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionCollectSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches the view; the attachToParent
    // flag is honoured by the addView call instead.
    View root = inflater.inflate(R.layout.item_exam_question_collect_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionCollectSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_default;
      // ColorButton is the app's own view class. A view with this ID of any other class fails the
      // cast before the null check.
      ColorButton buttonDefault = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonDefault == null) {
        break missingId;
      }

      id = R.id.checkbox_select;
      AppCompatCheckBox checkboxSelect = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textNum == null) {
        break missingId;
      }

      return new ItemExamQuestionCollectSheetBinding((ConstraintLayout) rootView, buttonDefault,
          checkboxSelect, textName, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
