/*
 * Binds the layout_custom_progress_dialog_view layout: a loading text and a progress bar inside a
 * CardView root. inflate builds the layout, and bind looks up both children by id with
 * AppUtils.findViewByIdRecursive. It returns an instance only when both are found and otherwise
 * throws a NullPointerException with the missing resource name.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import util.AppUtils;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView loadingTips;

  public final ProgressBar progressBar;

  private LayoutCustomProgressDialogViewBinding(CardView rootView, TextView loadingTips,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTips = loadingTips;
    this.progressBar = progressBar;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutCustomProgressDialogViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches the root to parent only through the explicit addView, so passing true requires a
   * non-null parent.
   */
  public static LayoutCustomProgressDialogViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCustomProgressDialogViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If loading_tips is missing, the break leaves id as R.id.loading_tips and progress_bar is
    // never looked up.
    missingId: {
      id = R.id.loading_tips;
      TextView loadingTips = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AppUtils.findViewByIdRecursive(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a CardView; another type throws ClassCastException here.
      return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTips,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
