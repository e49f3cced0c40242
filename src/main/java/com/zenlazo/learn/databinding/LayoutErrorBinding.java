/*
 * Gives typed access to the error-state layout, a LinearLayout root with a TextView and an
 * ImageView. Both inflate paths end in bind. bind searches for the two children by ID and takes
 * the root itself as llError. It constructs the binding only when both children are found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView errorText;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than looking it
   * up.
   */
  public final LinearLayout llError;

  public final ImageView loadingErrorimg;

  private LayoutErrorBinding(LinearLayout rootView, TextView errorText, LinearLayout llError,
      ImageView loadingErrorimg) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.llError = llError;
    this.loadingErrorimg = loadingErrorimg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutErrorBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.errorText;
      // Searched first, so if both children are absent the exception names errorText; the cast of
      // the root below has not run yet at this point.
      TextView errorText = (TextView) AppUtils.findViewByIdRecursive(R.id.errorText, rootView);
      if (errorText == null) {
        break missingId;
      }

      // Cast after the errorText lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once errorText has been found.
      LinearLayout llError = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView loadingErrorimg = (ImageView) AppUtils.findViewByIdRecursive(R.id.loading_errorimg, rootView);
      if (loadingErrorimg == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and llError hold
      // one object.
      return new LayoutErrorBinding((LinearLayout) rootView, errorText, llError, loadingErrorimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
