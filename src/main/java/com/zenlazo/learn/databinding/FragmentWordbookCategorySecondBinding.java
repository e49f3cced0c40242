/*
 * Binds the fragment_wordbook_category_second layout, a FrameLayout root holding one required
 * RecyclerView. inflate passes the root to bind, which returns the binding or, if the recycler id
 * is not found, throws a NullPointerException that names it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;

import util.AppUtils;

public final class FragmentWordbookCategorySecondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentWordbookCategorySecondBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordbookCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordbookCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root itself. Attaching is done
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wordbook_category_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordbookCategorySecondBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be reported by name.
    int id;
    // Only one view is looked up here. If it is missing, the break leaves id as R.id.recycler, and
    // the message names that id.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      // Both casts can throw ClassCastException: this one if the root is not a FrameLayout, and
      // the earlier one if the view with the recycler id is not a RecyclerView.
      return new FragmentWordbookCategorySecondBinding((FrameLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
