/*
 * Wraps the item_dict_word_detail_more_inter layout, whose whole content is a single TextView
 * root, so no children are looked up. inflate creates the view and bind checks it and casts it.
 * getRoot then returns that same TextView.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

public final class ItemDictWordDetailMoreInterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDictWordDetailMoreInterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailMoreInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailMoreInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_dict_word_detail_more_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailMoreInterBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails early with a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ItemDictWordDetailMoreInterBinding((TextView) rootView);
  }
}
