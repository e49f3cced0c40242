/*
 * Gives typed access to the layout_exam_daily_level layout, a LinearLayout holding two TextViews.
 * inflate creates the view tree and passes its root to bind. bind finds both TextViews by ID below
 * the root and, if either is missing, throws an exception naming the first one absent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutExamDailyLevelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textLevelN4;

  public final TextView textLevelN5;

  private LayoutExamDailyLevelBinding(LinearLayout rootView, TextView textLevelN4,
      TextView textLevelN5) {
    this.rootView = rootView;
    this.textLevelN4 = textLevelN4;
    this.textLevelN5 = textLevelN5;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutExamDailyLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView dereferences it.
   */
  public static LayoutExamDailyLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_daily_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutExamDailyLevelBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.text_level_n4;
      TextView textLevelN4 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_level_n4, rootView);
      if (textLevelN4 == null) {
        break missingId;
      }

      // Looked up after text_level_n4, so if both are missing the message names text_level_n4.
      id = R.id.text_level_n5;
      TextView textLevelN5 = (TextView) AppUtils.findViewByIdRecursive(R.id.text_level_n5, rootView);
      if (textLevelN5 == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException, not the missing-view exception.
      return new LayoutExamDailyLevelBinding((LinearLayout) rootView, textLevelN4, textLevelN5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
