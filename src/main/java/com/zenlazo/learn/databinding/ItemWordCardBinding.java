/*
 * Wraps the inflated item_word_card layout, whose root must be a FrameLayout, and holds its single
 * required card child. Both inflate overloads end in bind, which resolves the card by ID and then
 * either builds the binding or throws naming the missing ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.word.card.CardItemView;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class ItemWordCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardItemView card;

  private ItemWordCardBinding(@NonNull FrameLayout rootView, @NonNull CardItemView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters; attaching is a
    // separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      CardItemView card = AppUtils.findViewByIdRecursive(R.id.card, rootView);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }
      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout.
      return new ItemWordCardBinding((FrameLayout) rootView, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
