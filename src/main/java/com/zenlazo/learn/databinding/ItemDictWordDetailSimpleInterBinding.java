/*
 * Binds the item_dict_word_detail_simple_inter layout to a holder exposing two TextViews, a
 * meaning line and a part-of-speech label, under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind finds both children and passes them to the private constructor.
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

public final class ItemDictWordDetailSimpleInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textPos;

  /**
   * Both parameters are TextViews, so their order must match the call in bind. Swapped arguments
   * would compile but bind each field to the other view.
   */
  private ItemDictWordDetailSimpleInterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textInter, @NonNull TextView textPos) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailSimpleInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailSimpleInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. parent.addView runs below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dict_word_detail_simple_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailSimpleInterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // text_inter is checked first, so if both children are absent the message names text_inter.
      id = R.id.text_inter;
      TextView textInter = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_pos;
      TextView textPos = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textPos == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemDictWordDetailSimpleInterBinding((LinearLayout) rootView, textInter, textPos);
    }
    // id still holds the identifier whose lookup returned null, and getResourceName turns it into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
