/*
 * Inflates or wraps the item_segment_kana_word layout, a LinearLayout root with an
 * ExampleKanaSingleView and a TextView. inflate builds the tree and delegates to bind, which finds
 * kanaWord and then text_pos. If either is missing, bind throws a NullPointerException naming the
 * first ID not found. Both child fields are final and set once in the private constructor.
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
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaSingleView;

public final class ItemSegmentKanaWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExampleKanaSingleView kanaWord;

  @NonNull
  public final TextView textPos;

  private ItemSegmentKanaWordBinding(@NonNull LinearLayout rootView,
      @NonNull ExampleKanaSingleView kanaWord, @NonNull TextView textPos) {
    this.rootView = rootView;
    this.kanaWord = kanaWord;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentKanaWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentKanaWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_segment_kana_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentKanaWordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // A break skips the return with id holding the failed lookup, so if kanaWord is missing,
    // text_pos is never looked up.
    missingId: {
      id = R.id.kanaWord;
      // The view with this ID must be an ExampleKanaSingleView or a subclass; another type throws
      // ClassCastException here, not the missing-view error.
      ExampleKanaSingleView kanaWord = (ExampleKanaSingleView) AppUtils.findViewByIdRecursive(R.id.kanaWord, rootView);
      if (kanaWord == null) {
        break missingId;
      }

      id = R.id.text_pos;
      TextView textPos = (TextView) AppUtils.findViewByIdRecursive(R.id.text_pos, rootView);
      if (textPos == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSegmentKanaWordBinding((LinearLayout) rootView, kanaWord, textPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
