/*
 * Wraps the item_exam_question_user_book view tree in an object holding typed references to its
 * CardView root and five child views. Both inflate overloads lead into bind, which resolves each
 * child by id and either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find. Because bind is the only way to build an instance, every public
 * field is non-null once one exists.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * A view binding class for the layout `res/layout/item_exam_question_user_book.xml`.
 */
public final class ItemExamQuestionUserBookBinding implements ViewBinding {

  private final CardView rootView;

  public final ImageView imageMenu;

  public final RelativeLayout layoutName;

  public final ColorButton textDef;

  public final TextView textName;

  public final TextView textNum;

  /**
   * Private, so each reference reaching this constructor has already passed the null checks in
   * bind.
   */
  private ItemExamQuestionUserBookBinding(CardView rootView, ImageView imageMenu,
      RelativeLayout layoutName, ColorButton textDef, TextView textName, TextView textNum) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.layoutName = layoutName;
    this.textDef = textDef;
    this.textName = textName;
    this.textNum = textNum;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_user_book.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemExamQuestionUserBookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_exam_question_user_book.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemExamQuestionUserBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but never attached by the inflater;
    // attaching happens only in the next step, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_question_user_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `androidx.cardview.widget.CardView` for the layout `res/layout/item_exam_question_user_book.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if a required view is missing.
   */
  public static ItemExamQuestionUserBookBinding bind(View rootView) {
    // missingViewId always holds the id being looked up, so a failed lookup reports exactly that
    // id; if several are absent, only the first in this order (imageMenu, layoutName, textDef,
    // textName, textNum) is named.
    int missingViewId = R.id.imageMenu;
    ImageView imageMenu = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageMenu, rootView);
    if (imageMenu != null) {
      missingViewId = R.id.layoutName;
      RelativeLayout layoutName =
          (RelativeLayout) AppUtils.findViewByIdRecursive(R.id.layoutName, rootView);
      if (layoutName != null) {
        missingViewId = R.id.textDef;
        ColorButton textDef = (ColorButton) AppUtils.findViewByIdRecursive(R.id.textDef, rootView);
        if (textDef != null) {
          missingViewId = R.id.textName;
          TextView textName = (TextView) AppUtils.findViewByIdRecursive(R.id.textName, rootView);
          if (textName != null) {
            missingViewId = R.id.textNum;
            TextView textNum = (TextView) AppUtils.findViewByIdRecursive(R.id.textNum, rootView);
            if (textNum != null) {
              // The root is cast rather than looked up, so a root that is not a CardView fails
              // here with a ClassCastException instead of the missing-view message.
              return new ItemExamQuestionUserBookBinding((CardView) rootView, imageMenu, layoutName,
                  textDef, textName, textNum);
            }
          }
        }
      }
    }
    // Example: imageMenu and layoutName found but textDef null leaves missingViewId at
    // R.id.textDef, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
