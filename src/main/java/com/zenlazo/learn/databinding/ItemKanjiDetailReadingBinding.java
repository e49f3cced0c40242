/*
 * Wraps the item_kanji_detail_reading layout, whose root is itself a KanaView with no child views
 * to look up, so bind only checks and casts the root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaView;

public final class ItemKanjiDetailReadingBinding implements ViewBinding {
  @NonNull
  private final KanaView rootView;

  private ItemKanjiDetailReadingBinding(@NonNull KanaView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kanji_detail_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiDetailReadingBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than KanaView throws ClassCastException here.
    return new ItemKanjiDetailReadingBinding((KanaView) rootView);
  }
}
