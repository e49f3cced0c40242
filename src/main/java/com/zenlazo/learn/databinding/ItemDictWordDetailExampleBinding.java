/*
 * Binds the item_dict_word_detail_example layout to a holder with typed references to its sentence
 * view, its text view and its divider. Both inflate methods end in bind, and callers holding an
 * already inflated view can call bind directly. bind looks each child up once, and the private
 * constructor stores the results, so the public fields point into the single view tree that
 * produced them.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView;

import util.AppUtils;

public final class ItemDictWordDetailExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KoreanSentenceView exampleSent;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final View viewDivider;

  private ItemDictWordDetailExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull KoreanSentenceView exampleSent, @NonNull TextView textInter,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.exampleSent = exampleSent;
    this.textInter = textInter;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, so bind sees the same root either way. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_dict_word_detail_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailExampleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.example_sent;
      KoreanSentenceView exampleSent = (KoreanSentenceView) AppUtils.findViewByIdRecursive(id, rootView);
      if (exampleSent == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = AppUtils.findViewByIdRecursive(id, rootView);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails this cast with a
      // ClassCastException, even when all three children were found.
      return new ItemDictWordDetailExampleBinding((RelativeLayout) rootView, exampleSent,
          textInter, viewDivider);
    }
    // id still holds the last value assigned before the failed lookup. For example, if
    // example_sent is found but text_inter is not, the message names text_inter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
