/*
 * Binds the item_dict_word_detail_exchange layout to a holder exposing its KanaTextView content
 * and its ColorButton title. inflate creates the view tree and then delegates to bind, which finds
 * both children under the root and passes them to the private constructor. No state is kept beyond
 * these references.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import util.AppUtils;

public final class ItemDictWordDetailExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KanaTextView textContent;

  @NonNull
  public final ColorButton textTitle;

  private ItemDictWordDetailExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull KanaTextView textContent, @NonNull ColorButton textTitle) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate step, so the same root
    // reaches bind in both cases. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dict_word_detail_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailExchangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The content view is looked up before the title, so a layout missing both reports
      // text_content.
      id = R.id.text_content;
      KanaTextView textContent = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      ColorButton textTitle = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ItemDictWordDetailExchangeBinding((LinearLayout) rootView, textContent, textTitle);
    }
    // getResourceName turns the numeric id of the first missing child into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
