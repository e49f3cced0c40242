/*
 * Gives typed access to the empty-state layout: a LinearLayout root holding a TextView and an
 * ImageView. Inflation always passes through bind. bind takes the root itself as llEmpty and looks
 * up the two children by ID. It builds the binding only when both are found, and otherwise throws
 * a NullPointerException naming the first child that is missing.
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

public final class LayoutEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root, not from an ID lookup.
   */
  public final LinearLayout llEmpty;

  public final TextView loadingEmptyTips;

  public final ImageView loadingEmptyimg;

  private LayoutEmptyBinding(LinearLayout rootView, LinearLayout llEmpty,
      TextView loadingEmptyTips, ImageView loadingEmptyimg) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.loadingEmptyTips = loadingEmptyTips;
    this.loadingEmptyimg = loadingEmptyimg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; its cast for llEmpty comes first, so a root of another class
   * fails with ClassCastException before any lookup runs.
   */
  public static LayoutEmptyBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // No id is set here because the root cannot be missing. id stays unassigned until the first
      // lookup, which Java's definite-assignment rules allow because the throw reads id only after
      // a break, and every break follows an assignment.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.loading_empty_tips;
      TextView loadingEmptyTips = (TextView) AppUtils.findViewByIdRecursive(R.id.loading_empty_tips, rootView);
      if (loadingEmptyTips == null) {
        break missingId;
      }

      // Checked second, so when both children are missing the message names loading_empty_tips,
      // not this view.
      id = R.id.loading_emptyimg;
      ImageView loadingEmptyimg = (ImageView) AppUtils.findViewByIdRecursive(R.id.loading_emptyimg, rootView);
      if (loadingEmptyimg == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, llEmpty, loadingEmptyTips,
          loadingEmptyimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
