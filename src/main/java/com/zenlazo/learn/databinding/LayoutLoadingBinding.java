/*
 * Binds a loading layout whose root LinearLayout holds a ProgressBar. The inflate overloads create
 * the root and call bind, which checks that the progress bar exists before building the binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class LayoutLoadingBinding implements ViewBinding {
  public final LinearLayout llLoading;

  public final ProgressBar loadingProgress;

  private final LinearLayout rootView;

  private LayoutLoadingBinding(LinearLayout rootView, LinearLayout llLoading,
      ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.loadingProgress = loadingProgress;
  }

  public static LayoutLoadingBinding bind(View rootView) {
    // llLoading is not looked up but is the root itself cast, so it and rootView are one object. A
    // root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llLoading = (LinearLayout) rootView;

    int id = R.id.loading_progress;
    ProgressBar loadingProgress = AppUtils.findViewByIdRecursive(id, rootView);
    // Only one view is required, so there is no labeled block. A missing progress bar throws right
    // here, with its resource name in the message.
    if (loadingProgress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutLoadingBinding((LinearLayout) rootView, llLoading, loadingProgress);
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
