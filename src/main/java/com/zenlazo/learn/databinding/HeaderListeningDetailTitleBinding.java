/*
 * Binds the header_listening_detail_title layout, a LinearLayout root with two required TextViews
 * for a title and its translation. inflate passes the root to bind, which looks up text_title and
 * then text_title_translate. bind builds the binding only if both are found and otherwise throws a
 * NullPointerException naming the first id that is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class HeaderListeningDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleTranslate;

  private HeaderListeningDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle, @NonNull TextView textTitleTranslate) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textTitleTranslate = textTitleTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListeningDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListeningDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the inflater returns the layout's own root,
    // which bind expects. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.header_listening_detail_title, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListeningDetailTitleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // text_title is looked up first. If both views are missing, only text_title appears in the
    // exception.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_translate;
      TextView textTitleTranslate = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textTitleTranslate == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderListeningDetailTitleBinding((LinearLayout) rootView, textTitle,
          textTitleTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
