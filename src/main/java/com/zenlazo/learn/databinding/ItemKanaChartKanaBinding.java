/*
 * Binds the item_kana_chart_kana layout, whose RelativeLayout root also serves as the grid item
 * field. bind first casts the root, then looks up three KanaTextView children by id in order. It
 * throws a NullPointerException naming the first id that is absent, and otherwise builds the
 * instance. The inflate overloads create the layout and pass its root to bind.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemKanaChartKanaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlAdapterGridItem;

  @NonNull
  public final KanaTextView textHira;

  @NonNull
  public final KanaTextView textKata;

  @NonNull
  public final KanaTextView textRomaji;

  /**
   * Receives the root twice, once as rootView and once as rlAdapterGridItem.
   */
  private ItemKanaChartKanaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdapterGridItem, @NonNull KanaTextView textHira,
      @NonNull KanaTextView textKata, @NonNull KanaTextView textRomaji) {
    this.rootView = rootView;
    this.rlAdapterGridItem = rlAdapterGridItem;
    this.textHira = textHira;
    this.textKata = textKata;
    this.textRomaji = textRomaji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaChartKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaChartKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the explicit addView
    // when requested.
    View root = inflater.inflate(R.layout.item_kana_chart_kana, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaChartKanaBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before the missing-id check can apply.
    RelativeLayout rlAdapterGridItem = (RelativeLayout) rootView;

    // On a missing view, break out with its id to report it.
    int id;
    // Three lookups in order, text_hira, text_kata and text_romaji; the first null leaves the
    // block with its id still in id.
    missingId: {
      id = R.id.text_hira;
      KanaTextView textHira = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textHira == null) {
        break missingId;
      }

      id = R.id.text_kata;
      KanaTextView textKata = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textKata == null) {
        break missingId;
      }

      id = R.id.text_romaji;
      KanaTextView textRomaji = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textRomaji == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, which yields the same object as
      // rlAdapterGridItem.
      return new ItemKanaChartKanaBinding((RelativeLayout) rootView, rlAdapterGridItem, textHira,
          textKata, textRomaji);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
