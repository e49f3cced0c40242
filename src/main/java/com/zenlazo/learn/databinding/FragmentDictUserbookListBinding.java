/*
 * Binds the fragment_dict_userbook_list layout to typed references for a settings image, a
 * SwipeRecyclerView, a swipe-refresh container, two text views and a toolbar. The inflate
 * overloads produce the root view and always finish in bind, which resolves the six children in a
 * fixed order. It then passes them with the root to the private constructor. A layout that lacks
 * any one of them yields no binding but a NullPointerException naming the missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentDictUserbookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textPatchAdd;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentDictUserbookListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSetting, @NonNull SwipeRecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textEdit,
      @NonNull TextView textPatchAdd, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.textEdit = textEdit;
    this.textPatchAdd = textPatchAdd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictUserbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictUserbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when asked to. The root is added to parent by hand below, so
    // the object bind receives is the root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_dict_userbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictUserbookListBinding bind(@NonNull View rootView) {
    // The labelled block works as a single exit for failures. Any null lookup breaks out to the
    // throw with id still holding the failing resource, while success returns from inside the
    // block.
    int id;
    missingId: {
      id = R.id.imageSetting;
      ImageView imageSetting = AppUtils.findViewByIdRecursive(id, rootView);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = AppUtils.findViewByIdRecursive(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = AppUtils.findViewByIdRecursive(id, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = AppUtils.findViewByIdRecursive(id, rootView);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.textPatchAdd;
      // Fifth of six lookups; if imageSetting through swipeRefresh and textEdit were found but
      // textPatchAdd was not, the message names R.id.textPatchAdd.
      TextView textPatchAdd = AppUtils.findViewByIdRecursive(id, rootView);
      if (textPatchAdd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = AppUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // All six lookups succeeded; rootView must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentDictUserbookListBinding((LinearLayout) rootView, imageSetting, recycler,
          swipeRefresh, textEdit, textPatchAdd, toolbar);
    }
    // Resolves the id to its full resource name for the message, and the failure is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
