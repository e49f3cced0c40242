/*
 * Binds the item_grammar_list layout, whose ConstraintLayout root holds one ImageView and six
 * TextViews that the binding exposes as final fields. Callers either inflate a new tree through
 * the inflate overloads or pass an existing root to bind. bind resolves each child in turn and
 * fails fast with a NullPointerException naming the first missing id, so a returned binding never
 * has a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * A view binding class for the layout `res/layout/item_grammar_list.xml`.
 */
public final class ItemGrammarListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView imageCollect;

  public final TextView textConnection;

  public final TextView textGrammar;

  public final TextView textInter;

  public final TextView textLevel;

  public final TextView textNo;

  public final TextView textTime;

  private ItemGrammarListBinding(ConstraintLayout rootView, ImageView imageCollect,
      TextView textConnection, TextView textGrammar, TextView textInter, TextView textLevel,
      TextView textNo, TextView textTime) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textConnection = textConnection;
    this.textGrammar = textGrammar;
    this.textInter = textInter;
    this.textLevel = textLevel;
    this.textNo = textNo;
    this.textTime = textTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_grammar_list.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemGrammarListBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_grammar_list.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemGrammarListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; the inflater itself never attaches,
    // and parent is dereferenced there, so it must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_grammar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `androidx.constraintlayout.widget.ConstraintLayout` for the layout `res/layout/item_grammar_list.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if a required view is missing.
   */
  public static ItemGrammarListBinding bind(View rootView) {
    // Seven nested lookups follow; before each one missingViewId is set to the id being searched,
    // so the failure path never has to work out which view was absent.
    int missingViewId = R.id.imageCollect;
    ImageView imageCollect = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageCollect, rootView);
    if (imageCollect != null) {
      missingViewId = R.id.textConnection;
      TextView textConnection =
          (TextView) AppUtils.findViewByIdRecursive(R.id.textConnection, rootView);
      if (textConnection != null) {
        missingViewId = R.id.textGrammar;
        TextView textGrammar = (TextView) AppUtils.findViewByIdRecursive(R.id.textGrammar, rootView);
        if (textGrammar != null) {
          missingViewId = R.id.textInter;
          TextView textInter = (TextView) AppUtils.findViewByIdRecursive(R.id.textInter, rootView);
          if (textInter != null) {
            missingViewId = R.id.textLevel;
            TextView textLevel = (TextView) AppUtils.findViewByIdRecursive(R.id.textLevel, rootView);
            if (textLevel != null) {
              missingViewId = R.id.textNo;
              TextView textNo = (TextView) AppUtils.findViewByIdRecursive(R.id.textNo, rootView);
              if (textNo != null) {
                missingViewId = R.id.textTime;
                TextView textTime = (TextView) AppUtils.findViewByIdRecursive(R.id.textTime, rootView);
                if (textTime != null) {
                  // The root is cast to ConstraintLayout here, so a root of another type raises
                  // ClassCastException rather than the missing-view error.
                  return new ItemGrammarListBinding((ConstraintLayout) rootView, imageCollect,
                      textConnection, textGrammar, textInter, textLevel, textNo, textTime);
                }
              }
            }
          }
        }
      }
    }
    // Example: imageCollect, textConnection and textGrammar found but textInter null stops the
    // chain with missingViewId at R.id.textInter; later views are not looked up or reported.
    String missingId = rootView.getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
