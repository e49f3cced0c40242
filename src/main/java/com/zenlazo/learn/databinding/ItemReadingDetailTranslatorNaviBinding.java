/*
 * Wraps the item_reading_detail_translator_navi layout, whose root is itself a ColorButton with no
 * child views bound, so bind only checks the root for null and casts it.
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

public final class ItemReadingDetailTranslatorNaviBinding implements ViewBinding {
  @NonNull
  private final ColorButton rootView;

  private ItemReadingDetailTranslatorNaviBinding(@NonNull ColorButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ColorButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingDetailTranslatorNaviBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingDetailTranslatorNaviBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reading_detail_translator_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingDetailTranslatorNaviBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected explicitly; a root that is
    // not a ColorButton then fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReadingDetailTranslatorNaviBinding((ColorButton) rootView);
  }
}
