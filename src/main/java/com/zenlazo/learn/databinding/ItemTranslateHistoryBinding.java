/*
 * Inflates or wraps the item_translate_history layout, a LinearLayout root with two TextViews.
 * inflate builds the tree and delegates to bind, which finds text_dst and then text_src. A missing
 * child stops binding with a NullPointerException naming the first ID not found. Both child fields
 * are final and set once in the private constructor.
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

import util.AppUtils;

import com.zenlazo.learn.R;

public final class ItemTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDst;

  @NonNull
  public final TextView textSrc;

  private ItemTranslateHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView textDst,
      @NonNull TextView textSrc) {
    this.rootView = rootView;
    this.textDst = textDst;
    this.textSrc = textSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below runs only when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslateHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    missingId: {
      // text_dst is looked up before text_src, so when both are missing the error names text_dst.
      id = R.id.text_dst;
      TextView textDst = (TextView) AppUtils.findViewByIdRecursive(R.id.text_dst, rootView);
      if (textDst == null) {
        break missingId;
      }

      id = R.id.text_src;
      TextView textSrc = (TextView) AppUtils.findViewByIdRecursive(R.id.text_src, rootView);
      if (textSrc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ItemTranslateHistoryBinding((LinearLayout) rootView, textDst, textSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
