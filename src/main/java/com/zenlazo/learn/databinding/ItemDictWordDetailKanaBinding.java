/*
 * Wraps the item_dict_word_detail_kana layout, whose root is itself a KanaColorButton, so the
 * holder exposes no child fields and getRoot is the only way to reach the view. inflate builds the
 * view and passes it to bind, which checks for null and casts the root.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;

public final class ItemDictWordDetailKanaBinding implements ViewBinding {
  @NonNull
  private final KanaColorButton rootView;

  private ItemDictWordDetailKanaBinding(@NonNull KanaColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KanaColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_word_detail_kana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailKanaBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a null root a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than KanaColorButton fails here with ClassCastException.
    return new ItemDictWordDetailKanaBinding((KanaColorButton) rootView);
  }
}
