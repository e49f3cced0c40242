/*
 * Binds the item_kana_view layout. inflate creates the tree from that layout, and bind checks for
 * the two TextViews it needs before wrapping them together with the LinearLayout root. If either
 * view is missing, bind ends with a NullPointerException that names its id.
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

public final class ItemKanaViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kanaViewKana;

  @NonNull
  public final TextView kanaViewWord;

  private ItemKanaViewBinding(@NonNull LinearLayout rootView, @NonNull TextView kanaViewKana,
      @NonNull TextView kanaViewWord) {
    this.rootView = rootView;
    this.kanaViewKana = kanaViewKana;
    this.kanaViewWord = kanaViewWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below, so it can be
    // skipped when attachToParent is false; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_kana_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // The word view is checked only after the kana view was found, so when both are missing only
    // kana_view_kana is reported.
    missingId: {
      id = R.id.kana_view_kana;
      TextView kanaViewKana = (TextView) AppUtils.findViewByIdRecursive(R.id.kana_view_kana, rootView);
      if (kanaViewKana == null) {
        break missingId;
      }

      id = R.id.kana_view_word;
      TextView kanaViewWord = (TextView) AppUtils.findViewByIdRecursive(R.id.kana_view_word, rootView);
      if (kanaViewWord == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemKanaViewBinding((LinearLayout) rootView, kanaViewKana, kanaViewWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
