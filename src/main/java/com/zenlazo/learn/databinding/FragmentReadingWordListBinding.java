/*
 * Gives typed access to the views of the fragment_reading_word_list layout, whose root is a
 * RelativeLayout holding five required child views. Both inflate overloads end in bind, which
 * fetches each child by ID, casts it to the field's type and hands all of them with the root to
 * the private constructor. The first lookup that comes back null stops the process with a
 * NullPointerException naming that ID.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.AppUtils;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentReadingWordListBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAdd;

  @NonNull
  public final AppCompatCheckBox chkAll;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentReadingWordListBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAdd, @NonNull AppCompatCheckBox chkAll,
      @NonNull SwipeRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.chkAll = chkAll;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if any, only supplies layout params
    // for the root, and attaching is done by hand below, so attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_reading_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingWordListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break here skips the return and falls through to the exception below, with id still set to
    // the lookup that failed; e.g. if chkAll is absent, buttonAdd was already found and id is
    // R.id.chkAll.
    missingId: {
      id = R.id.buttonAdd;
      ColorButton buttonAdd = (ColorButton) AppUtils.findViewByIdRecursive(id, rootView);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.chkAll;
      AppCompatCheckBox chkAll = (AppCompatCheckBox) AppUtils.findViewByIdRecursive(id, rootView);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = (SwipeRecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) AppUtils.findViewByIdRecursive(id, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = (MyToolbar) AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root really is a RelativeLayout, so bind fits only
      // views built from this layout.
      return new FragmentReadingWordListBinding((RelativeLayout) rootView, buttonAdd, chkAll,
          recycler, swipeRefresh, toolbar);
    }
    // getResourceName gives the full package:type/entry name, and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
