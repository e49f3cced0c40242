/*
 * Binds a list layout made of a SwipeRecyclerView and a SwipeRefreshLayout. Unlike the other
 * bindings shown, its inflate adds the layout straight into a required parent and then binds that
 * parent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlazo.learn.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import util.AppUtils;

public final class LayoutListBinding implements ViewBinding {
  public final SwipeRecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  private final View rootView;

  private LayoutListBinding(View rootView, SwipeRecyclerView recycler,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Finds the recycler first and then the swipe refresh layout, and throws naming the first id not
   * found under rootView.
   */
  public static LayoutListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      SwipeRecyclerView recycler = AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = AppUtils.findViewByIdRecursive(id, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new LayoutListBinding(rootView, recycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent must be non-null: it becomes both the place the layout is added and the binding's
   * root.
   */
  public static LayoutListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing the parent with no attach flag attaches the inflated views to it, so the lookups in
    // bind search the parent's whole tree.
    inflater.inflate(R.layout.layout_list, parent);
    // Because bind gets the parent, getRoot returns that parent, not the inflated layout.
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
