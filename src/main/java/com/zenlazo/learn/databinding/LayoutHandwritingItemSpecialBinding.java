/*
 * Wraps R.layout.layout_handwriting_item_special, whose whole tree is a single TextView, so the
 * binding holds only that root and does no child lookups. inflate() creates the view unattached,
 * adds it to the parent only when asked, and passes it to bind().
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

public final class LayoutHandwritingItemSpecialBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutHandwritingItemSpecialBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHandwritingItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHandwritingItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_handwriting_item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHandwritingItemSpecialBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time. A root that is not a
    // TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHandwritingItemSpecialBinding((TextView) rootView);
  }
}
