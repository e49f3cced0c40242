/*
 * Gives typed access to layout_user_book_item_edit: a LinearLayout root with a LinearLayout share
 * container and delete, edit and share text views. inflate creates the hierarchy without letting
 * the inflater attach it, optionally adds it to the parent, and passes the root to bind. bind
 * resolves the four IDs in declaration order through AppUtils.findViewByIdRecursive. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first absent
 * ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.learn.R;

import androidx.viewbinding.ViewBinding;
import util.AppUtils;

public final class LayoutUserBookItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemShare;

  @NonNull
  public final TextView textItemDelete;

  @NonNull
  public final TextView textItemEdit;

  @NonNull
  public final TextView textItemShare;

  private LayoutUserBookItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemShare, @NonNull TextView textItemDelete,
      @NonNull TextView textItemEdit, @NonNull TextView textItemShare) {
    this.rootView = rootView;
    this.layoutItemShare = layoutItemShare;
    this.textItemDelete = textItemDelete;
    this.textItemEdit = textItemEdit;
    this.textItemShare = textItemShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserBookItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserBookItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_book_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserBookItemEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.layout_item_share;
      // The cast runs before the null check. A null passes the cast, but a view of another type
      // under layout_item_share raises ClassCastException here.
      LinearLayout layoutItemShare = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (layoutItemShare == null) {
        break missingId;
      }

      id = R.id.text_item_delete;
      TextView textItemDelete = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textItemDelete == null) {
        break missingId;
      }

      id = R.id.text_item_edit;
      TextView textItemEdit = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textItemEdit == null) {
        break missingId;
      }

      id = R.id.text_item_share;
      TextView textItemShare = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
      if (textItemShare == null) {
        break missingId;
      }

      return new LayoutUserBookItemEditBinding((LinearLayout) rootView, layoutItemShare,
          textItemDelete, textItemEdit, textItemShare);
    }
    // Turns the numeric ID into its resource name, so the exception says which layout entry is
    // absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
