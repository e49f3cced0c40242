/*
 * Wraps the fragment_web layout: a RelativeLayout root plus its close image, progress bar, toolbar
 * and web view. Both inflate overloads create the view tree and pass its root to bind. bind looks
 * up each child in a fixed order and builds the object only when all four are found, so every
 * public field is non-null once construction returns.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView webImgClose;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final MyToolbar webToolbar;

  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView webImgClose,
      @NonNull ProgressBar webProgress, @NonNull MyToolbar webToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webImgClose = webImgClose;
    this.webProgress = webProgress;
    this.webToolbar = webToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below does the
    // attaching, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that came back null.
    missingId: {
      id = R.id.web_img_close;
      ImageView webImgClose = AppUtils.findViewByIdRecursive(R.id.web_img_close, rootView);
      if (webImgClose == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = AppUtils.findViewByIdRecursive(R.id.web_progress, rootView);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      MyToolbar webToolbar = AppUtils.findViewByIdRecursive(R.id.web_toolbar, rootView);
      if (webToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = AppUtils.findViewByIdRecursive(R.id.web_view, rootView);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child was
      // found.
      return new FragmentWebBinding((RelativeLayout) rootView, webImgClose, webProgress, webToolbar,
          webView);
    }
    // For example, a missing web_progress yields a resource name of the form
    // package:id/web_progress in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
