/*
 * Holds typed references to the RelativeLayout root of item_grammar_detail_inters and its seven
 * required children: one ImageView, one LinearLayout and five TextViews. Inflation goes through
 * the three-argument inflate, which hands the new root to bind. bind looks the children up one by
 * one and stops at the first missing one, throwing a NullPointerException that names its resource.
 * A returned binding therefore always has all seven fields set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

/**
 * A view binding class for the layout `res/layout/item_grammar_detail_inters.xml`.
 */
public final class ItemGrammarDetailIntersBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView imageInter;

  public final LinearLayout layoutExamples;

  public final TextView textConnection;

  public final TextView textInter;

  public final TextView textInterNo;

  public final TextView textNotation;

  public final TextView textUsage;

  /**
   * Only bind calls this, after confirming each argument is non-null, so callers can use the
   * public fields without null checks.
   */
  private ItemGrammarDetailIntersBinding(RelativeLayout rootView, ImageView imageInter,
      LinearLayout layoutExamples, TextView textConnection, TextView textInter,
      TextView textInterNo, TextView textNotation, TextView textUsage) {
    this.rootView = rootView;
    this.imageInter = imageInter;
    this.layoutExamples = layoutExamples;
    this.textConnection = textConnection;
    this.textInter = textInter;
    this.textInterNo = textInterNo;
    this.textNotation = textNotation;
    this.textUsage = textUsage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_grammar_detail_inters.xml` from
   * {@link LayoutInflater}.
   */
  public static ItemGrammarDetailIntersBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding class for the layout `res/layout/item_grammar_detail_inters.xml` from
   * {@link LayoutInflater} eventually attaching to the `parent`.
   */
  public static ItemGrammarDetailIntersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attachment explicit; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_grammar_detail_inters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a `android.widget.RelativeLayout` for the layout `res/layout/item_grammar_detail_inters.xml` to a view binding class.
   *
   * @throws java.lang.NullPointerException if a required view is missing.
   */
  public static ItemGrammarDetailIntersBinding bind(View rootView) {
    // Lookups run in a fixed order, and missingViewId is advanced just before each lookup so that
    // it always names the view whose lookup failed.
    int missingViewId = R.id.imageInter;
    ImageView imageInter = (ImageView) AppUtils.findViewByIdRecursive(R.id.imageInter, rootView);
    if (imageInter != null) {
      missingViewId = R.id.layoutExamples;
      LinearLayout layoutExamples =
          (LinearLayout) AppUtils.findViewByIdRecursive(R.id.layoutExamples, rootView);
      if (layoutExamples != null) {
        missingViewId = R.id.textConnection;
        TextView textConnection =
            (TextView) AppUtils.findViewByIdRecursive(R.id.textConnection, rootView);
        if (textConnection != null) {
          missingViewId = R.id.textInter;
          TextView textInter = (TextView) AppUtils.findViewByIdRecursive(R.id.textInter, rootView);
          if (textInter != null) {
            missingViewId = R.id.textInterNo;
            TextView textInterNo =
                (TextView) AppUtils.findViewByIdRecursive(R.id.textInterNo, rootView);
            if (textInterNo != null) {
              missingViewId = R.id.textNotation;
              TextView textNotation =
                  (TextView) AppUtils.findViewByIdRecursive(R.id.textNotation, rootView);
              if (textNotation != null) {
                missingViewId = R.id.textUsage;
                TextView textUsage =
                    (TextView) AppUtils.findViewByIdRecursive(R.id.textUsage, rootView);
                if (textUsage != null) {
                  // Only reached when all seven lookups succeed; the root itself is cast, so a
                  // root of another type throws ClassCastException here.
                  return new ItemGrammarDetailIntersBinding((RelativeLayout) rootView, imageInter,
                      layoutExamples, textConnection, textInter, textInterNo, textNotation,
                      textUsage);
                }
              }
            }
          }
        }
      }
    }
    // Example: if the first six views are found and textUsage is null, missingViewId is
    // R.id.textUsage and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
