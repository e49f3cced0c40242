/*
 * Wraps the item_kanji_segment_list_pos layout, whose only view is its ColorButton root, so bind
 * has nothing to look up and just checks and casts that root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ItemKanjiSegmentListPosBinding implements ViewBinding {
  @NonNull
  private final ColorButton rootView;

  private ItemKanjiSegmentListPosBinding(@NonNull ColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kanji_segment_list_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiSegmentListPosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ColorButton.
    return new ItemKanjiSegmentListPosBinding((ColorButton) rootView);
  }
}
