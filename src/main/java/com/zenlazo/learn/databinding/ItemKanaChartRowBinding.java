/*
 * Binds the item_kana_chart_row layout. The RelativeLayout root doubles as the grid item field,
 * and one KanaTextView title is found by id. bind throws a NullPointerException naming text_title
 * if that view is absent. The inflate overloads create the layout and hand it to bind.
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

public final class ItemKanaChartRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, reached by a cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlAdapterGridItem;

  @NonNull
  public final KanaTextView textTitle;

  private ItemKanaChartRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAdapterGridItem, @NonNull KanaTextView textTitle) {
    this.rootView = rootView;
    this.rlAdapterGridItem = rlAdapterGridItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaChartRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaChartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below if asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_kana_chart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaChartRowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The cast sits inside the block but before the lookup, so a root of the wrong type throws
      // ClassCastException before text_title is searched.
      RelativeLayout rlAdapterGridItem = (RelativeLayout) rootView;

      // The only lookup here, so text_title is the only id the error can name.
      id = R.id.text_title;
      KanaTextView textTitle = (KanaTextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      // Passes the root both as rootView and as rlAdapterGridItem.
      return new ItemKanaChartRowBinding((RelativeLayout) rootView, rlAdapterGridItem, textTitle);
    }
    // Reached only when text_title was not found; getResourceName supplies the readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
