/*
 * Binds an error-book card from R.layout.item_exam_question_error_book. The CardView root holds a
 * menu ImageView, a RelativeLayout name area, a ColorButton held as textDef, and the textName and
 * textNum TextViews. The inflate overloads build the tree and finish in bind(), which resolves the
 * five children in declaration order. It constructs the binding only when all five are found;
 * otherwise it throws a NullPointerException naming the first absent ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import util.AppUtils;

public final class ItemExamQuestionErrorBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final RelativeLayout layoutName;

  /**
   * Typed as ColorButton, so the view with ID text_def must be of that class for bind() to
   * succeed.
   */
  @NonNull
  public final ColorButton textDef;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  private ItemExamQuestionErrorBookBinding(@NonNull CardView rootView,
      @NonNull ImageView imageMenu, @NonNull RelativeLayout layoutName,
      @NonNull ColorButton textDef, @NonNull TextView textName, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.layoutName = layoutName;
    this.textDef = textDef;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent at inflation, the root's XML layout_ attributes are not turned into layout
    // params, and the returned view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_question_error_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionErrorBookBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves through this label with id set to the failing view. Adding a child
    // therefore means adding its lookup inside the block, before the return.
    missingId: {
      id = R.id.image_menu;
      ImageView imageMenu = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = (RelativeLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.text_def;
      ColorButton textDef = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textDef == null) {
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

      // Reached only when all five lookups have succeeded. The CardView cast is the last check,
      // and it fails with ClassCastException rather than the missing-view message.
      return new ItemExamQuestionErrorBookBinding((CardView) rootView, imageMenu, layoutName,
          textDef, textName, textNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
