/*
 * Wraps the item_kana_example layout, whose root is itself a KanaExampleView, with no child
 * lookups. bind checks the root for null and casts it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.kana.detail.KanaExampleView;

import androidx.viewbinding.ViewBinding;

public final class ItemKanaExampleBinding implements ViewBinding {
  /**
   * Typed as KanaExampleView, so getRoot gives callers that class without a cast.
   */
  @NonNull
  private final KanaExampleView rootView;

  private ItemKanaExampleBinding(@NonNull KanaExampleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaExampleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here, and the root is added only if attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kana_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaExampleBinding bind(@NonNull View rootView) {
    // Guards against null at runtime despite the NonNull annotation and names the parameter in the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a KanaExampleView.
    return new ItemKanaExampleBinding((KanaExampleView) rootView);
  }
}
