/*
 * Binds the item_kana_chart_play layout, which has no child views to look up. The root
 * RelativeLayout fills both rootView and the grid item field. bind only checks the root for null
 * and casts it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class ItemKanaChartPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAdapterGridItem;

  /**
   * Both parameters are the same RelativeLayout when called from bind.
   */
  private ItemKanaChartPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdapterGridItem) {
    this.rootView = rootView;
    this.rlAdapterGridItem = rlAdapterGridItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaChartPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaChartPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_kana_chart_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaChartPlayBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null argument at runtime, so this check throws a
    // NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout rlAdapterGridItem = (RelativeLayout) rootView;

    return new ItemKanaChartPlayBinding((RelativeLayout) rootView, rlAdapterGridItem);
  }
}
