package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds footer_lyrics_make: a single hint text under the maker's lines, with no child views.
 */
public final class FooterLyricsMakeBinding implements ViewBinding {
  private final TextView rootView;

  private FooterLyricsMakeBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static FooterLyricsMakeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterLyricsMakeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.footer_lyrics_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FooterLyricsMakeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FooterLyricsMakeBinding((TextView) rootView);
  }
}
