/*
 * Binds the ProgressBar and TextView of R.layout.layout_fotter_loadmore after inflating that
 * layout straight into a required parent. Unlike the other bindings, the root it stores is the
 * parent passed in, not a view created by the layout. It also has no inflate overload that leaves
 * the result detached.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import util.AppUtils;

import com.zenlazo.learn.R;

public final class LayoutFotterLoadmoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvMessage;

  private LayoutFotterLoadmoreBinding(@NonNull View rootView, @NonNull ProgressBar loadingView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory: the layout's content is added directly to it, and the parent then serves
   * as the binding root.
   */
  @NonNull
  public static LayoutFotterLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with message parent
    // before any inflation, since @NonNull is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so
    // there is nothing left to add afterwards.
    inflater.inflate(R.layout.layout_fotter_loadmore, parent);
    // Binds against parent, so getRoot returns parent and the lookups start from it.
    return bind(parent);
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = (ProgressBar) AppUtils.findViewByIdRecursive(R.id.loading_view, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) AppUtils.findViewByIdRecursive(R.id.tv_message, rootView);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is not cast, because the field keeps it as a plain View.
      return new LayoutFotterLoadmoreBinding(rootView, loadingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
