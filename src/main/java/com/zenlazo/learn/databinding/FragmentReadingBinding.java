/*
 * Binds the four views of the fragment_reading layout to typed fields on a holder rooted at a
 * LinearLayout. Each inflate overload inflates the layout, optionally attaches the root to a
 * parent, and hands the root to bind. bind finds the recycler, the swipe refresh layout, the
 * history text and the toolbar, in that order. It builds the holder only when all four are present
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentReadingBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed to bind, narrowed by a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textReadingHistory;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private so that only bind creates instances, and only once every view has been found.
   */
  private FragmentReadingBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textReadingHistory, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textReadingHistory = textReadingHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the root is attached in the next step when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, so the return inside runs only after
    // all four views are found.
    missingId: {
      // id is updated before each lookup, so a missing swipe_refresh leaves id on
      // R.id.swipe_refresh, and the two later lookups never run.
      id = R.id.recycler;
      SwipeRecyclerView recycler = AppUtils.findViewByIdRecursive(R.id.recycler, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = AppUtils.findViewByIdRecursive(R.id.swipe_refresh, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_reading_history;
      TextView textReadingHistory = AppUtils.findViewByIdRecursive(R.id.text_reading_history, rootView);
      if (textReadingHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentReadingBinding((LinearLayout) rootView, recycler, swipeRefresh,
          textReadingHistory, toolbar);
    }
    // The resource name gives the message a readable id, such as one ending in
    // id/text_reading_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
